/*
 * Represents one performer row, or the app user, as raw strings and converts them on demand: note
 * columns become NoteSign values, gender becomes an enum and the id is parsed to an integer at
 * each read. The literal "NULL" stands for a missing value in the note, gender and vocal type
 * checks. The performer constructor checks gender against vocal type and only logs a mismatch,
 * while userInstance builds a USER entry without that check. diffFromUserRange scores this
 * artist's range against the user's and keeps the score for getDiff.
 */
package ru.sollenix.vocalrange.phoenix.view.model.artists;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.utils.UserVocalRangeMatcher;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalRange;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class Artist {

    private final String id;
    private final String name;
    private final String band;
    private final String photoStorageUrl;
    private final String lang;
    private final String vocalType;
    private final String gender;
    /**
     * Stays -1 until diffFromUserRange runs, then holds its last score.
     */
    private int diff = -1;
    private String lowNote;
    private String highNote;
    private Type artistType;

    private Artist(
            String id,
            String name,
            String band,
            String photoStorageUrl,
            String vocalType,
            String gender,
            String lowNote,
            String highNote,
            String lang,
            Artist.Type artistType
    ) {
        this.id = id;
        this.name = name;
        this.band = band;
        this.photoStorageUrl = photoStorageUrl;
        this.vocalType = vocalType;
        this.gender = gender;
        this.lowNote = lowNote;
        this.highNote = highNote;
        this.lang = lang;
        this.artistType = artistType;
    }

    Artist(
            String id,
            String name,
            String band,
            String photoStorageUrl,
            String vocalType,
            String gender,
            String lowNote,
            String highNote,
            String lang
    ) {
        // Rows built here are always PERFORMER; validation never rejects or alters the artist, it
        // only logs.
        this(id, name, band, photoStorageUrl, vocalType, gender, lowNote, highNote, lang, Type.PERFORMER);
        validateGenderAndVocalType();
    }

    public int getDiff() {
        return diff;
    }

    private void validateGenderAndVocalType() {
        // The "NULL" test here is case-sensitive, unlike the note getters, which use
        // equalsIgnoreCase.
        if (vocalType == null || gender == null || vocalType.equals("NULL") || gender.equals("NULL")) {
            return;
        }

        try {
            VocalType vocalTypeEnum = VocalType.byStringRepresentation(vocalType);
            // valueOf needs the exact constant name, so "male" throws IllegalArgumentException and
            // lands in the catch below.
            Gender genderEnum = Gender.valueOf(gender);

            if (vocalTypeEnum == null || genderEnum == null) {
                return;
            }
            if (!isValidGenderVocalTypeCombination(genderEnum, vocalTypeEnum)) {
                android.util.Log.e("DATA_VALIDATION",
                    String.format("Invalid gender-vocalType combination for artist '%s' (id=%s): gender=%s, vocalType=%s",
                        name, id, gender, vocalType));
            }
        } catch (IllegalArgumentException e) {
            android.util.Log.e("DATA_VALIDATION",
                String.format("Invalid gender or vocalType value for artist '%s' (id=%s): gender=%s, vocalType=%s",
                    name, id, gender, vocalType));
        }
    }

    /**
     * Allows only the three female voice types for FEMALE and the three male ones for MALE; MALE
     * with SOPRANO yields false and a log entry.
     */
    private static boolean isValidGenderVocalTypeCombination(Gender gender, VocalType vocalType) {
        if (gender == Gender.FEMALE) {
            return vocalType == VocalType.SOPRANO ||
                   vocalType == VocalType.MEZZO_SOPRANO ||
                   vocalType == VocalType.CONTRALTO;
        } else if (gender == Gender.MALE) {
            return vocalType == VocalType.TENOR ||
                   vocalType == VocalType.BARITONE ||
                   vocalType == VocalType.BASS;
        }
        return false;
    }

    public static Artist userInstance(VbVocalRange range, Context context) {
        // The id "0" makes getId return 0; notes come from the range's full names, while gender,
        // vocal type, band and language stay null.
        return new Artist("0",
                context.getString(R.string.you),
                null,
                null,
                null,
                null,
                range.getLowNote().fullName(),
                range.getHighNote().fullName(),
                null,
                Type.USER);
    }

    /**
     * Parsed on every call; a non-numeric id throws NumberFormatException.
     */
    public Integer getId() {
        return Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }

    public String getBand() {
        return band;
    }

    public String getPhotoStorageUrl() {
        return photoStorageUrl;
    }

    public String getLang() {
        return lang;
    }

    public NoteSign getLowNote() {
        // Null or "NULL" in any case gives UNDEFINED instead of reaching fromNoteName; getHighNote
        // follows the same rule.
        if (lowNote == null || lowNote.equalsIgnoreCase("NULL")) {
            return NoteSign.UNDEFINED;
        }
        return NoteSign.fromNoteName(lowNote);
    }

    public NoteSign getHighNote() {
        if (highNote == null || highNote.equalsIgnoreCase("NULL")) {
            return NoteSign.UNDEFINED;
        }
        return NoteSign.fromNoteName(highNote);
    }

    public Gender getGender() {
        // A missing gender defaults to MALE, but an unknown string throws here because this getter
        // has no catch.
        if (gender == null || gender.equals("NULL")) {
            return Gender.MALE;
        }
        return Gender.valueOf(gender);
    }

    public Type getArtistType() {
        return artistType;
    }

    public void setArtistType(Type artistType) {
        this.artistType = artistType;
    }

    public VocalType getVocalType() {
        return VocalType.byStringRepresentation(vocalType);
    }

    public Integer diffFromUserRange(NoteRange userRange) {
        NoteRange range = new NoteRange(getLowNote(), getHighNote());

        // The user range goes first and the artist's range second; the score is saved in diff as a
        // side effect before being returned.
        diff = (int) new UserVocalRangeMatcher()
                .calculateMatch(
                        new VocalRange(userRange.low(), userRange.high()),
                        new VocalRange(range.low(), range.high()));
        return diff;
    }

    public String songSearchQuery() {

        // Band is added unless it equals the name after trimming and lowercasing: name "Solo" with
        // band "Duo" gives "Solo+Duo+official+music+video", while band " solo " gives
        // "Solo+official+music+video".
        if (getBand() == null || getName() == null || !(getName().trim().toLowerCase().equals(getBand().trim().toLowerCase()))) {
            return changeAllSpacesToPluses(getName() + " " + getBand() + " official music video");
        } else {
            return changeAllSpacesToPluses(getName() + " official music video");
        }
    }

    private String changeAllSpacesToPluses(String s) {
        // replaceAll treats " " as a regex matching one space, so two adjacent spaces become "++".
        return s.replaceAll(" ", "+");
    }

    public boolean hasSearchString(String queryString) {
        // An empty query matches every artist; otherwise the query must be a case-insensitive
        // substring of "name band", so "lo du" matches name "Solo" with band "Duo".
        if (queryString.equals("")) return true;

        String artistName = String.format("%s %s", name, band);

        return artistName.toLowerCase().contains(queryString.toLowerCase());
    }

    /**
     * Only the raw string changes; the note getters reparse it on each call, and diff is not
     * recomputed.
     */
    public void setLowNote(String lowNote) {
        this.lowNote = lowNote;
    }

    public void setHighNote(String highNote) {
        this.highNote = highNote;
    }

    public enum Type {
        USER,
        PERFORMER
    }

    public enum Gender {

        MALE(R.string.male),
        FEMALE(R.string.female);

        private final int stringRes;

        Gender(int stringRes) {
            this.stringRes = stringRes;
        }

        public int getStringRes() {
            return stringRes;
        }

        /**
         * Returns the first gender whose resource id equals res; get() throws when none matches.
         */
        public static Gender byStringRes(int res) {
            return Stream.ofNullable(Gender.values())
                    .filter(v -> v.getStringRes() == res)
                    .findFirst()
                    .get();
        }
    }
}
