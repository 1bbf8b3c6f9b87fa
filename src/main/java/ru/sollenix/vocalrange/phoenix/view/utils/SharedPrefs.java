/*
 * Persists small user settings in one private SharedPreferences file named SHARED_SETTINGS: a
 * dont-show-again flag, whether a vocal range was set, the low and high notes, and a locale. Each
 * setter writes with apply, so the value is visible in memory at once and saved to disk in the
 * background. Each getter supplies its own default when its key is absent.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.settings.Preferences;
import ru.sollenix.vocalrange.phoenix.view.App;

public class SharedPrefs {

    @Inject Context context;

    private final SharedPreferences sharedPreferences;
    private final LocaleUtils localeUtils;

    private static final String DONT_SHOW_AGAIN = "DONT_SHOW_AGAIN";
    private static final String VOCALRANGE_WASNT_SET = "VOCALRANGE_WASNT_SET";

    private static final String LOW_NOTE = "LOW_NOTE";
    private static final String HIGH_NOTE = "HIGH_NOTE";

    public SharedPrefs(LocaleUtils localeUtils) {
        this.localeUtils = localeUtils;
        // Injection must come before the next line, because context stays null until the component
        // fills it.
        App.instance().getApplicationComponent().inject(this);
        sharedPreferences = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    }

    public boolean dontShowAgain(){
        return sharedPreferences.getBoolean(DONT_SHOW_AGAIN, false);
    }

    public void setDontShowAgain(boolean dontShow){
        sharedPreferences.edit().putBoolean(DONT_SHOW_AGAIN, dontShow).apply();
    }

    public void setVocalRangeWasntSet(boolean value){
        sharedPreferences.edit().putBoolean(VOCALRANGE_WASNT_SET, value).apply();
    }

    public boolean vocalRangeWasntSet(){
        // Defaults to true, so when nothing has been stored the range reports as not yet set.
        return sharedPreferences.getBoolean(VOCALRANGE_WASNT_SET, true);
    }

    public void setVocalRange(VbVocalRange vbVocalRange){
        String lowNote = vbVocalRange.getLowNote().name();
        String highNote = vbVocalRange.getHighNote().name();
        // Both note names go into one editor and one apply, so the pair is saved together.
        sharedPreferences.edit().putString(LOW_NOTE, lowNote)
                                .putString(HIGH_NOTE, highNote)
                                .apply();
    }

    public VbVocalRange getVocalRange(){
        String lowNote = sharedPreferences.getString(LOW_NOTE, "");
        String highNote = sharedPreferences.getString(HIGH_NOTE, "");

        // If either note is missing, the range counts as unset. A stored name that matches no
        // NoteSign constant makes valueOf throw IllegalArgumentException.
        if (lowNote.isEmpty() || highNote.isEmpty()) return null;

        return new VbVocalRange(NoteSign.valueOf(lowNote), NoteSign.valueOf(highNote));
    }

    public VbVocalRange vocalRange(){
        VbVocalRange vbVocalRange = getVocalRange();
        // Falls back to C_3 through C_4 when nothing is stored, so this method never returns null.
        if (vbVocalRange == null) vbVocalRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_4);
        return vbVocalRange;
    }

    public void saveLocale(String localeHeader) {
        // The key is the lower-cased name of Preferences.LOCALE; getLocale builds the same key to
        // read it back.
        sharedPreferences.edit().putString(Preferences.LOCALE.name().toLowerCase(), localeHeader).apply();
    }

    public String getLocale() {
        // With no saved value, the default is computed by localeUtils on each read instead of
        // being stored.
        return sharedPreferences.getString(Preferences.LOCALE.name().toLowerCase(), localeUtils.getCurrentLocale());
    }
}
