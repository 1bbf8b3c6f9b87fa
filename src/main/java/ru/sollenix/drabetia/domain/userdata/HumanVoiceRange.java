/*
 * Maps a singer's measured low and high notes to one of six fixed voice types, each holding a note
 * range, a display string resource and a storage name. byNoteRange picks a candidate list by
 * gender and returns the type whose range has the smallest diff from the measured range. The
 * string "male" selects BARITONE, BASS and TENOR, and any other value selects the three higher
 * types. byDbName turns a stored name back into a constant, and closeEnough treats a type and its
 * direct neighbours in range order as matching.
 */
package ru.sollenix.drabetia.domain.userdata;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.enums.Gender;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;

public enum HumanVoiceRange {
    SOPRANO(new NoteRange(NoteSign.C_4, NoteSign.C_6), R.string.soprano, "SOPRANO"),
    MEZZO_SOPRANO(new NoteRange(NoteSign.A_3, NoteSign.A_5), R.string.mezzo_soprano, "MEZZO-SOPRANO"),
    CONTRALTO(new NoteRange(NoteSign.F_3, NoteSign.F_5), R.string.contralto, "CONTRALTO"),
    TENOR(new NoteRange(NoteSign.C_3, NoteSign.C_5), R.string.tenor, "TENOR"),
    BARITONE(new NoteRange(NoteSign.A_2, NoteSign.A_4), R.string.baritone, "BARITONE"),
    BASS(new NoteRange(NoteSign.E_2, NoteSign.E_4), R.string.bass, "BASS"),
    ;


    private NoteRange vocalRange;

    private int stringRes;

    private String dbName;

    HumanVoiceRange(NoteRange vocalRange, int stringRes, String dbName) {
        this.vocalRange = vocalRange;
        this.stringRes = stringRes;
        this.dbName = dbName;
    }

    public NoteRange getNoteRange() {
        return vocalRange;
    }

    public int getStringRes() {
        return stringRes;
    }

    public static HumanVoiceRange byNoteRange(NoteSign lowNote, NoteSign highNote) {
        // An empty stored gender is replaced with the male title before delegating to the
        // three-argument overload.
        String selectedGender = SharedPreferenceManager.getInstance().getSelectedGender();
        if (selectedGender.isEmpty()) {selectedGender = Gender.MALE.getTitle();}
        return byNoteRange(lowNote, highNote, selectedGender);
    }

    public static HumanVoiceRange byNoteRange(NoteSign lowNote, NoteSign highNote, String gender){
        final NoteRange noteRange = new NoteRange(lowNote, highNote);
        // The check is exact and case-sensitive, so "Male", an empty string or any other text
        // selects the female list, and a null gender throws at trim. Both lists always hold three
        // entries, so the orElse(null) branch is never reached.
        return Stream.ofNullable(gender.trim().equals("male") ? getMaleListVoice() : getFemaleListVoice())
                .min((f, s) -> compareDiff(f, s, noteRange))
                .orElse(null);
    }

    public static List<HumanVoiceRange> getMaleListVoice(){
        List<HumanVoiceRange> list = new ArrayList<>();
        list.add(BARITONE);
        list.add(BASS);
        list.add(TENOR);
        return list;
    }

    public static List<HumanVoiceRange> getFemaleListVoice(){
        List<HumanVoiceRange> list = new ArrayList<>();
        list.add(SOPRANO);
        list.add(MEZZO_SOPRANO);
        list.add(CONTRALTO);
        return list;
    }

    /**
     * Matching ignores case, so "mezzo-soprano" resolves to MEZZO_SOPRANO; the stored name uses a
     * hyphen where the constant uses an underscore. An unknown name returns null.
     */
    public static HumanVoiceRange byDbName(String dbName){
        return Stream.ofNullable(values())
                .filter(val -> val.dbName.equalsIgnoreCase(dbName))
                .findFirst()
                .orElse(null);
    }

    /**
     * Orders two voices by how far each range's diff is from the measured range; the smaller diff
     * sorts first, so min picks the closest voice.
     */
    private static int compareDiff(HumanVoiceRange voice, HumanVoiceRange other, NoteRange actual){
        final Integer myDiff = voice.getNoteRange().diff(actual);
        final Integer otherDiff = other.getNoteRange().diff(actual);
        return myDiff.compareTo(otherDiff);
    }

    /**
     * The relation is symmetric and never crosses the male and female lists, so BARITONE matches
     * BASS and TENOR, but TENOR never matches CONTRALTO.
     */
    public boolean closeEnough(HumanVoiceRange voice) {
        if (voice == this) return true;
        switch (this){
            case BARITONE: {
                return voice == BASS || voice == TENOR;
            }
            case CONTRALTO: {
                return voice == MEZZO_SOPRANO;
            }
            case BASS:{
                return voice == BARITONE;
            }
            case SOPRANO:{
                return voice == MEZZO_SOPRANO;
            }
            case TENOR:{
                return voice == BARITONE;
            }
            case MEZZO_SOPRANO:{
                return voice == SOPRANO || voice == CONTRALTO;
            }
            default: return false;
        }
    }
}
