/*
 * Loads the song catalogue once from a bundled TSV resource and joins each row with its artist
 * from ArtistsStorage. Songs whose artist is unknown are dropped. An index by artist is then
 * built, and artists with a vocal type but no low note get a range derived from their songs.
 * Initialization is lazy and synchronized: getSongs and findSongById trigger it, and everything
 * shares the one loaded list.
 */
package ru.sollenix.vocalrange.phoenix.view.model.songs;

import android.content.Context;
import android.util.Log;

import com.univocity.parsers.tsv.TsvParser;
import com.univocity.parsers.tsv.TsvParserSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;

import static java.util.Objects.isNull;
import static ru.sollenix.drabetia.domain.music.NoteSign.UNDEFINED;

public class SongsStorage {

    private static final String TAG = "VocalRange_SongsStorage";

    /**
     * One shared list built in initialize(); getSongs returns this same list object.
     */
    private List<Song> songs;
    /**
     * Per-artist lookup used by getArtistsRangeBySongs; it is null until initialize() has built
     * it.
     */
    private SongIndex songIndex;
    /**
     * Volatile so that isInitialized() can read the flag without the lock; it is set only after
     * the songs, the index and the artist ranges are all filled.
     */
    private volatile boolean isInitialized = false;
    @Inject Context context;
    @Inject ArtistsStorage artistsStorage;

    /**
     * The application component fills context and artistsStorage during construction, so both are
     * set before any method runs.
     */
    public SongsStorage() {
        App.instance().getApplicationComponent().inject(this);
    }

    /**
     * Runs at most once per instance under the object lock. Artists must be loaded before
     * fillStorage looks them up, and the index must exist before fillRanges reads it through
     * getArtistsRangeBySongs.
     */
    public synchronized void initialize() {
        if (!isInitialized) {
            Log.i(TAG, "initialize() started");
            long startTime = System.currentTimeMillis();
            
            artistsStorage.initialize();
            Log.d(TAG, "ArtistsStorage initialized, now loading songs");
            
            songs = fillStorage();
            Log.d(TAG, "Songs loaded, building index");
            
            songIndex = new SongIndex(songs);
            Log.d(TAG, "Song index built, filling ranges");
            
            fillRanges(artistsStorage.getArtists());
            isInitialized = true;
            
            long duration = System.currentTimeMillis() - startTime;
            Log.i(TAG, String.format("initialize() completed in %dms, loaded %d songs", duration, songs.size()));
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Only artists with an undefined low note and a known vocal type get a range; all others keep
     * what was loaded.
     */
    private void fillRanges(List<Artist> artists) {

        int size = artists.size();
        for (int i = 0; i < size; i++) {

            Artist artist = artists.get(i);
            if (artist.getLowNote() == NoteSign.UNDEFINED
                    && artist.getVocalType() != null) {
                enrichWithNoteRange(artist);
            }
        }
    }

    /**
     * Writes the derived range back into the shared Artist objects as full note names; nothing is
     * written when the range is undefined.
     */
    private void enrichWithNoteRange(Artist artist) {
        NoteRange actualArtistsRange = artistRange(
                artist.getId(),
                artist.getVocalType().getStringRepresentation()
        );
        if (actualArtistsRange.low() != NoteSign.UNDEFINED) {
            artist.setLowNote(actualArtistsRange.low().fullName());
            artist.setHighNote(actualArtistsRange.high().fullName());
        }
    }

    /**
     * Takes the span of notes across the artist's songs and passes the vocal type's range to it
     * through makeWidther. The result is undefined when no song has a usable note, or when
     * makeWidther's result equals the songs-only span.
     */
    private NoteRange artistRange(Integer artistsId, String vocalType) {
        NoteRange artistsNotesFromSongs = getArtistsRangeBySongs(artistsId);
        if (artistsNotesFromSongs.low() == NoteSign.UNDEFINED)
            return artistsNotesFromSongs;
        NoteRange artistsNotes = artistsNotesFromSongs
                .makeWidther(HumanVoiceRange.byDbName(vocalType).getNoteRange());
        if (artistsNotes.equals(artistsNotesFromSongs))
            return new NoteRange(NoteSign.UNDEFINED, NoteSign.UNDEFINED);
        return artistsNotes;
    }

    /**
     * Reads the resource row by row with newline separators. Columns are, in order: id, artist id,
     * name, language, tonality, low note, high note and tempo.
     */
    private List<Song> fillStorage() {
        Log.d(TAG, "fillStorage() started");
        List<Song> songs = new ArrayList<>(1024);
        
        TsvParserSettings settings = new TsvParserSettings();
        settings.getFormat().setLineSeparator("\n");
        TsvParser parser = new TsvParser(settings);

        Log.d(TAG, "Opening songs_release resource");
        parser.beginParsing(context.getResources()
                .openRawResource(R.raw.songs_release));

        String[] row;
        boolean isFirstRow = true;
        while ((row = parser.parseNext()) != null) {

            // Skip the header row
            if (isFirstRow) {
                isFirstRow = false;
                continue;
            }

            String id = row[0];
            String artistId = row[1];
            String name = row[2];
            String lang = row[3];
            String tonality = row[4];
            String lowNote = row[5];
            String highNote = row[6];
            String tempo = row[7];

            // Each song copies its artist's type, gender, name, band and vocal type. Rows with an
            // unknown artist id are skipped, and a non-numeric artist id throws.
            Artist artist = artistsStorage.findArtistById(Integer.valueOf(artistId));
            if (artist == null) continue;

            songs.add(new Song(id, artistId, name, lang, tonality,
                    lowNote, highNote, tempo,
                    artist.getArtistType(),
                    artist.getGender(),
                    artist.getName(),
                    artist.getBand(),
                    artist.getVocalType()));
        }
        // Ends parsing and releases the resource input.
        parser.stopParsing();
        Log.d(TAG, String.format("fillStorage() completed, parsed %d songs", songs.size()));
        return songs;
    }

    /**
     * Initializes on first call. It returns the stored list itself, so a caller that sorts or
     * edits it changes it for every other caller.
     */
    public synchronized List<Song> getSongs() {
        Log.d(TAG, "getSongs() called");
        if (!isInitialized) {
            Log.d(TAG, "getSongs() triggering initialization");
            initialize();
        }
        Log.d(TAG, "getSongs() returning " + (songs != null ? songs.size() : "null") + " songs");
        return this.songs;
    }

    /**
     * Linear search that initializes the storage first if needed; returns null when no song has
     * the id. Each comparison parses the song's string id.
     */
    public Song findSongById(Integer id) {
        synchronized (this) {
            if (!isInitialized) initialize();
            int size = songs.size();
            for (int i = 0; i < size; i++) {
                Song song = songs.get(i);
                if (song.getId().equals(id)) return song;
            }
            return null;
        }
    }

    /**
     * Sorts the given list in place, ascending by diffFromUserRange against the user's low and
     * high notes, and returns that same list.
     */
    public List<Song> sortByComfort(List<Song> songs, VbVocalRange vbVocalRange) {
        NoteRange userRange =
                new NoteRange(vbVocalRange.getLowNote(), vbVocalRange.getHighNote());
        songs.sort((o1, o2) -> {
            Integer diff1 = o1.diffFromUserRange(userRange);
            Integer diff2 = o2.diffFromUserRange(userRange);
            return diff1.compareTo(diff2);
        });
        return songs;
    }

    /**
     * Needs the index built in initialize(). Only this artist's songs are scanned, and songs with
     * a null or undefined low note are skipped; with no songs, or none usable, an undefined pair
     * is returned.
     */
    public NoteRange getArtistsRangeBySongs(Integer artistId) {
        NoteSign low = UNDEFINED;
        NoteSign high = UNDEFINED;
        List<Song> songs = songIndex.get(artistId);

        if (Objects.isNull(songs) || songs.isEmpty()) return new NoteRange(low, high);

        int songSize = songs.size();
        for (int i = 0; i < songSize; i++) {

            Song song = songs.get(i);
            NoteSign songFRange = song.getLowNote();
            if (isNull(songFRange) || songFRange == UNDEFINED) continue;
            NoteSign songHRange = song.getHighNote();

            // Keeps the lowest low note and the highest high note seen. Songs spanning C3–G4 and
            // A2–E4 give A2–G4.
            if (low == UNDEFINED
                    || songFRange.getMidi() < low.getMidi()) low = songFRange;
            if (high == UNDEFINED
                    || songHRange.getMidi() > high.getMidi()) high = songHRange;
        }
        return low == UNDEFINED || high == UNDEFINED
                ? new NoteRange(UNDEFINED, UNDEFINED)
                : new NoteRange(low, high);
    }
}
