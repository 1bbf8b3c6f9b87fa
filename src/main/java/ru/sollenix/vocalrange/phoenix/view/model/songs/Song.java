/*
 * Holds one song row together with artist attributes copied into it, and compares the song's note
 * span with a user's vocal range. Ids and notes are kept as strings and parsed on each access, so
 * a malformed value fails only when it is read. Two squared-distance scores rank songs around the
 * user's middle note: one at its real octave and one at whichever octave fits best. Other methods
 * build a plus-joined search query and do case-insensitive text matching.
 */
package ru.sollenix.vocalrange.phoenix.view.model.songs;

import android.content.Context;

import java.util.Locale;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.music.Tonality;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class Song {
    /**
     * Kept as the strings read from the data rows; getId and getArtistId parse them on every call,
     * so a non-numeric id throws NumberFormatException there.
     */
    private final String id;
    private final String artistId;
    private final String name;
    private final String lang;
    private final String tonality;
    /**
     * Note names that are turned into NoteSign on demand by the getters and the scoring methods.
     */
    private final String lowNote;
    private final String highNote;
    private final String tempo;
    private final Artist.Type artistType;
    private final Artist.Gender artistGender;
    private final String artistName;
    private final String artistBand;
    private final VocalType artistVocalType;

    public Song(String id, String artistId, String name, String lang, String tonality,
                String lowNote, String highNote, String tempo, Artist.Type artistType,
                Artist.Gender artistGender, String artistName, String artistBand, VocalType artistVocalType) {
        this.id = id;
        this.artistId = artistId;
        this.name = name;
        this.lang = lang;
        this.tonality = tonality;
        this.lowNote = lowNote;
        this.highNote = highNote;
        this.tempo = tempo;
        this.artistType = artistType;
        this.artistGender = artistGender;
        this.artistName = artistName;
        this.artistBand = artistBand;
        this.artistVocalType = artistVocalType;
    }

    /**
     * Builds a pseudo-song for the user: ids "0", the localized "you" label as name, the user's
     * low and high note names, type USER and a fixed MALE gender, with all other text fields null.
     */
    public static Song userInstance(VbVocalRange range, Context context) {
        return new Song("0", "0", context.getString(R.string.you), null, null, range.getLowNote().fullName(), range.getHighNote().fullName(), null, Artist.Type.USER, Artist.Gender.MALE, null, null, null);
    }

    public Integer getId() {
        return Integer.valueOf(id);
    }

    public Integer getArtistId() {
        return Integer.valueOf(artistId);
    }

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public Tonality getTonality() {
        return Tonality.fromString(tonality);
    }

    public NoteSign getLowNote() {
        return NoteSign.fromNoteName(lowNote);
    }

    public NoteSign getHighNote() {
        return NoteSign.fromNoteName(highNote);
    }

    /**
     * Calls NoteRange.diff with the user range as receiver; SongsStorage.sortByComfort orders
     * songs ascending by this value.
     */
    public Integer diffFromUserRange(NoteRange userNoteRange) {
        NoteRange songRange = new NoteRange(getLowNote(), getHighNote());
        return userNoteRange.diff(songRange);
    }

    /**
     * Prefers the band and falls back to the artist name only when band is null. For example, band
     * "The Band" and song "My Song" give "The+Band+My+Song".
     */
    public String songSearchQuery(Artist artist) {
        return
                changeAllSpacesToPluses(
                        String.format(Locale.getDefault(), "%s %s",
                                artist.getBand() == null ? artist.getName() : artist.getBand(),
                                getName()));
    }

    private String changeAllSpacesToPluses(String baseString) {
        return baseString.replaceAll(" ", "+");
    }

    public String getTempo() {
        return tempo;
    }

    public Artist.Type getArtistType() {
        return artistType;
    }

    public Artist.Gender getArtistGender() {
        return artistGender;
    }

    /**
     * An empty query matches every song. Otherwise this is a case-insensitive substring test over
     * name, artist name and band joined by spaces, where a null field appears as the text "null".
     */
    public boolean hasSearchString(String str) {
        if (str.equals("")) return true;
        String songInfo = String.format("%s %s %s", name, artistName, artistBand);
        return songInfo.toLowerCase().contains(str.toLowerCase());
    }

    /**
     * Sum of squared semitone distances from the user's middle note to the song's low note and to
     * its high note; lower means the song sits closer around the user's middle. Distances of 3 and
     * 5 give 9 + 25 = 34.
     */
    public Integer originTonalitySortScore(VbVocalRange range) {
        NoteSign userMiddleNote = NoteSign.fromMidiNumber(range.middleNoteMidiNumber());
        NoteSign songLowNote = NoteSign.fromNoteName(lowNote);
        NoteSign songHighNote = NoteSign.fromNoteName(highNote);
        Integer semitonesFromUserMiddleToLowNote = userMiddleNote.diffInSemitones(songLowNote);
        Integer semitoneFromUserMiddleToHighNote = userMiddleNote.diffInSemitones(songHighNote);

        return semitonesFromUserMiddleToLowNote * semitonesFromUserMiddleToLowNote
                + semitoneFromUserMiddleToHighNote * semitoneFromUserMiddleToHighNote;
    }

    /**
     * Same squared-distance score, but the user's middle note may sit in any octave, so only its
     * pitch class matters and the best octave is searched.
     */
    public Integer tonalitySortScore(VbVocalRange range) {
        NoteSign songLowNote = NoteSign.fromNoteName(lowNote);
        NoteSign songHighNote = NoteSign.fromNoteName(highNote);

        NoteSign userMiddleNote = NoteSign.fromMidiNumber(range.middleNoteMidiNumber());
        // Lowest note of the same pitch class, where the upward octave scan starts.
        NoteSign minUserMiddleNote = minMiddleNote(userMiddleNote);

        // Shift the middle note up octave by octave while the score keeps improving
        int octavesUp = 0;
        Integer score = null;
        while (minUserMiddleNote.getMidi() + octavesUp * 12 <= NoteSign.maxMidi()) {
            NoteSign currentUserNote = minUserMiddleNote.someHigher(octavesUp * 12);
            Integer semitonesFromUserMiddleToLowNote = currentUserNote.diffInSemitones(songLowNote);
            Integer semitoneFromUserMiddleToHighNote = currentUserNote.diffInSemitones(songHighNote);

            Integer scoreForCurrentMiddleNote = semitonesFromUserMiddleToLowNote * semitonesFromUserMiddleToLowNote
                    + semitoneFromUserMiddleToHighNote * semitoneFromUserMiddleToHighNote;
            // The score is a sum of squares of linear shifts, so once it stops falling it can only
            // rise. A tie also stops the scan and keeps the earlier, lower octave; for example 40
            // then 40 returns 40.
            if (score != null && score <= scoreForCurrentMiddleNote) return score;
            score = scoreForCurrentMiddleNote;

            octavesUp++;
            // Limits the scan to eight octaves.
            if (octavesUp == 8) return score;
        }
        // Reached when the next octave would pass NoteSign.maxMidi(); it stays null only if even
        // the starting note is above that limit.
        return score;
    }

    /**
     * Puts the note's pitch class just above NoteSign.minMidi(). A MIDI number of 62 gives 62 % 12
     * = 2, so the result is minMidi() + 2.
     */
    private NoteSign minMiddleNote(NoteSign someMiddleNote) {
        return NoteSign.fromMidiNumber(
                NoteSign.minMidi() + someMiddleNote.getMidi() % 12);
    }

    /**
     * The song's span in semitones from its low note to its high note, measured with
     * diffInSemitones.
     */
    public Integer range() {
        return NoteSign.fromNoteName(lowNote).diffInSemitones(NoteSign.fromNoteName(highNote));
    }

    public VocalType getArtistVocalType() {
        return artistVocalType;
    }

    public NoteRange toNoteRange() {
        return new NoteRange(NoteSign.fromNoteName(lowNote), NoteSign.fromNoteName(highNote));
    }
}
