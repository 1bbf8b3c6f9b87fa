/*
 * Holds the voice-setup state: the detected speaking note, the low and high bounds of the vocal
 * range, and the chosen gender. The constructor preloads the bounds from stored user data.
 * setVoiceNote replaces them with a range around the detected note and publishes the note's name
 * through LiveData, and saveVoiceNote stores the range as JSON. The getters fall back to C_3 and
 * C_4 when a bound is unset.
 */
package ru.sollenix.drabetia.view.setting_voice_note;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class SettingVoiceViewModel extends AndroidViewModel {

    private NoteSign voiceNote;
    /**
     * Null means no bound has been stored or detected yet; saveVoiceNote and the getters treat
     * this case separately.
     */
    private NoteSign lowNote = null;
    private NoteSign highNote = null;
    private String gender = "male";
    private MutableLiveData<String> liveNameDefineNote;

    public SettingVoiceViewModel(@NonNull Application application) {
        super(application);

        VbUserData vbUserData = SharedPreferenceManager.getInstance().getVbUserDataValue();
        if (vbUserData != null) {
            lowNote = vbUserData.getVocalRange().getLowNote();
            highNote = vbUserData.getVocalRange().getHighNote();
        }

        liveNameDefineNote  = new MutableLiveData<>();
    }

    public void setVoiceNote(NoteSign voiceNote) {
        this.voiceNote = voiceNote;

        if (null != voiceNote) {
            // The new range is derived from the detected note with someLower(4) and
            // someHigher(16), overwriting any preloaded bounds.
            setLowNote(voiceNote.someLower(4));
            setHighNote(voiceNote.someHigher(16));
        }
        AnalyticEvents.getInstance().setSpeakingNote(voiceNote);
        if (null != voiceNote) {
            // postValue lets this run off the main thread; observers receive the localized note
            // name.
            liveNameDefineNote.postValue(LibApp.context().getResources().getString(voiceNote.nameResId()));
        }
    }

    /**
     * Stores the gender in this model, saves it to preferences and reports it to analytics.
     */
    public void setGender(String gender) {
        this.gender = gender;
        saveGender(gender);
        AnalyticEvents.getInstance().setGender(gender);
    }

    public String getGender() {
        return gender;
    }

    private void saveGender(String selectedGender) {
        SharedPreferenceManager.getInstance().saveSelectedGender(selectedGender);
    }


    /**
     * When neither bound is known, saves the C_3 to C_4 default without clearing the range-not-set
     * flag or sending the analytics event. Otherwise it marks the range as set and reports it
     * before saving.
     */
    public void saveVoiceNote() {
        if (lowNote == null && highNote == null) {
            lowNote  = NoteSign.C_3;
            highNote = NoteSign.C_4;
        } else {
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(new VbVocalRange(lowNote, highNote));
        }
        setUserData(lowNote, highNote);
    }

    /**
     * Builds the range, applies swapToNormal, wraps it in VbUserData, serializes that to JSON and
     * stores it. Returns the JSON, or null if building or saving throws.
     */
    public String setUserData(NoteSign lowNote, NoteSign highNote) {
        VbVocalRange vocalRange = new VbVocalRange(lowNote, highNote);
        VbUserData vbUserData = new VbUserData(vocalRange.swapToNormal());
        try {
            Gson gson = new Gson();
            String userData = gson.toJson(vbUserData);
            SharedPreferenceManager.getInstance().setVbUserData(userData);
            return userData;
        } catch (Exception e) {
            Log.e("SettingVoiceViewModel", "Ошибка при сохраннении данных пользователя");
            return null;
        }
    }

    public LiveData<String> getLiveNameDefineNote() {
        return liveNameDefineNote;
    }

    public void setLowNote(NoteSign lowNote) {
        this.lowNote = lowNote;
    }

    public void setHighNote(NoteSign highNote) {
        this.highNote = highNote;
    }

    /**
     * Returns the default without storing it, so saveVoiceNote still sees the bound as unset.
     */
    public NoteSign getHighNote() {
        return highNote == null ? NoteSign.C_4 : highNote;
    }

    public NoteSign getLowNote() {
        return lowNote == null ? NoteSign.C_3 : lowNote;
    }

    public NoteSign getVoiceNote() {
        return voiceNote;
    }
}
