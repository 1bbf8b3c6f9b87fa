/*
 * Loads every artist from a bundled tab-separated resource once and serves views of that data.
 * initialize fills three structures under a lock: the artist list in file order, a map from
 * language code to localized name, and an index from numeric id to artist. findArtistById and
 * getArtistsWithNotesByPreferredLang call initialize themselves, while getArtists,
 * getArtistsWithNotes and getLanguages read the fields as they are and need initialize to have run
 * first. Language-filtered lists are computed once per language and cached for the object's
 * lifetime.
 */
package ru.sollenix.vocalrange.phoenix.view.model.artists;

import android.content.Context;
import android.util.Log;

import com.univocity.parsers.tsv.TsvParser;
import com.univocity.parsers.tsv.TsvParserSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.enums.LocaleEntryValues;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;

public class ArtistsStorage {

    private static final String TAG = "VocalRange_ArtistsStorage";

    @Inject
    Context context;

    private List<Artist> artists;
    private HashMap<String, String> languages;
    private Map<Integer, Artist> artistById;
    /**
     * volatile lets isInitialized() on another thread see the flag, which turns true only after
     * fillStorage has finished.
     */
    private volatile boolean isInitialized = false;
    private final Map<String, List<Artist>> withNotesByPreferredLangCache = new ConcurrentHashMap<>();

    public ArtistsStorage() {
        App.instance().getApplicationComponent().inject(this);
    }

    /**
     * Concurrent callers wait on the lock and only the first loads; if fillStorage throws, the
     * flag stays false and the next call starts over.
     */
    public synchronized void initialize() {
        if (!isInitialized) {
            Log.i(TAG, "initialize() started");
            long startTime = System.currentTimeMillis();
            fillStorage();
            isInitialized = true;
            long elapsed = System.currentTimeMillis() - startTime;
            Log.i(TAG, String.format("initialize() completed in %dms, loaded %d artists", elapsed, artists.size()));
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    private void setArtistsType() {
        for (int i = 0; i < artists.size(); i++) {
            artists.get(i).setArtistType(Artist.Type.PERFORMER);
        }
    }

    private void fillStorage() {
        Log.d(TAG, "fillStorage() started");
        Set<String> tempLanguages = new TreeSet<>();
        artists = new ArrayList<>();

        TsvParserSettings tsvParserSettings = new TsvParserSettings();

        tsvParserSettings.getFormat().setLineSeparator("\n");
        TsvParser parser = new TsvParser(tsvParserSettings);

        Log.d(TAG, "Opening artists_release resource");
        parser.beginParsing(context.getResources().openRawResource(R.raw.artists_release));
        String[] row;
        // The first row is always skipped as a header, whatever it contains.
        boolean header = false;
        while ((row = parser.parseNext()) != null) {
            if (!header) {
                header = true;
                continue;
            }

            Artist artist = createArtist(row);
            artists.add(artist);

            // Column 8 holds the language code; the TreeSet keeps codes sorted and unique, so
            // "ru", "en", "ru" become ["en", "ru"].
            String language = row[8];
            if (language != null) {
                tempLanguages.add(language);
            }
        }
        parser.stopParsing();

        Log.d(TAG, String.format("Parsed %d artists, %d unique languages", artists.size(), tempLanguages.size()));
        setArtistsType();
        languages = getLanguages(new ArrayList<>(tempLanguages));

        // Build index for fast artist lookup by ID
        artistById = new HashMap<>(Math.max(artists.size() * 2, 16));
        // A repeated id keeps the later row in the index, and a non-numeric id throws from getId
        // and aborts the whole load.
        for (Artist artist : artists) {
            artistById.put(artist.getId(), artist);
        }
        Log.d(TAG, "fillStorage() completed, artistById index built");
    }

    /**
     * Fixed column order: id, name, band, photo URL, vocal type, gender, low note, high note,
     * language.
     */
    private Artist createArtist(String[] row) {
        String id = row[0];
        String name = row[1];
        String band = row[2];
        String photoStorageUrl = row[3];
        String vocalType = row[4];
        String gender = row[5];
        String lowNote = row[6];
        String highNote = row[7];
        String lang = row[8];
        return new Artist(id, name, band, photoStorageUrl, vocalType, gender, lowNote, highNote, lang);
    }

    /**
     * Pairs localized names with codes by index while walking the locale list, so the
     * LinkedHashMap follows that list's order, not the keys' order, and codes with no locale entry
     * are dropped; keys ["en", "xx"] with "en" at locale index 2 yield {"en" → entries[2]}.
     */
    public HashMap<String, String> getLanguages(List<String> keys) {

        List<String> entries = getLocaleEntries();
        List<String> values = LocaleEntryValues.getLocaleEntriesValues();

        HashMap<String, String> languages = new LinkedHashMap<>(keys.size());

        for (int i = 0; i < values.size(); i++) {
            String description = entries.get(i);
            String key = values.get(i);

            for (int j = 0; j < keys.size(); j++) {
                String currentKey = keys.get(j);

                // Null keys are skipped, and break stops at the first equal key, so each locale
                // value is added at most once.
                if (currentKey != null && currentKey.equals(key)) {

                    languages.put(currentKey, description);
                    break;
                }
            }
        }

        return languages;
    }

    /**
     * Kept in the order of getLocaleEntries, because getLanguages pairs these names with the code
     * list by index.
     */
    private List<String> getLocaleEntries() {

        List<String> entries = new ArrayList<>();

        for (Integer id : LocaleEntryValues.getLocaleEntries()) {
            entries.add(context.getString(id));
        }

        return entries;
    }

    private List<String> getStringArray(int id) {
        return Arrays.asList(context.getResources().getStringArray(id));
    }

    /**
     * Does not initialize; returns null before initialize has run.
     */
    public List<Artist> getArtists() {
        Log.d(TAG, "getArtists() called, returning " + (artists != null ? artists.size() : "null") + " artists");
        return artists;
    }

    /**
     * Recomputed on each call: drops artists missing either note, then keeps only the first artist
     * per exact band string, while artists with no band are all kept; A and B in band "Duo" plus C
     * with no band give [A, C].
     */
    public List<Artist> getArtistsWithNotes() {
        Log.d(TAG, "getArtistsWithNotes() called");

        List<Artist> artistsWithNotes = new ArrayList<>();
        Set<String> uniqueBands = new LinkedHashSet<>();

        for (Artist artist : artists) {
            if (artist.getHighNote() == NoteSign.UNDEFINED || artist.getLowNote() == NoteSign.UNDEFINED) {
                continue;
            }

            String currentArtistBand = artist.getBand();
            if (currentArtistBand != null) {
                if (uniqueBands.add(currentArtistBand)) {
                    artistsWithNotes.add(artist);
                }
            } else {
                artistsWithNotes.add(artist);
            }
        }

        Log.d(TAG, String.format("getArtistsWithNotes() returning %d artists (from %d total)", 
                artistsWithNotes.size(), artists.size()));
        return artistsWithNotes;
    }

    public List<Artist> getArtistsWithNotesByPreferredLang(String language) {
        Log.d(TAG, "getArtistsWithNotesByPreferredLang() called with preferredLang: " + language);
        initialize();

        // ConcurrentHashMap rejects null keys, so a null language is cached under "".
        final String cacheKey = language == null ? "" : language;

        // Computed once per key; every caller then gets the same cached list instance, so changing
        // it changes later results.
        List<Artist> filteredArtists = withNotesByPreferredLangCache.computeIfAbsent(cacheKey, lang -> {
            Log.d(TAG, "Cache miss for language '" + lang + "', computing...");
            List<Artist> result = getArtistsWithNotes();
            List<Artist> filtered = new ArrayList<>(result.size());

            for (Artist artist : result) {
                String artistLang = artist.getLang();
                if (artistLang == null) {
                    continue;
                }

                // Keeps the requested language plus "en": "ru" gives ru and en artists, "en" gives
                // en only; artists with no language are never included.
                if (artistLang.equals(lang) || artistLang.equals("en")) {
                    filtered.add(artist);
                }
            }

            Log.d(TAG, String.format("Filtered to %d artists for language '%s'", filtered.size(), lang));
            return filtered;
        });

        Log.d(TAG, String.format("getArtistsWithNotesByPreferredLang() returning %d artists", filteredArtists.size()));
        return filteredArtists;
    }

    public Artist findArtistById(Integer id) {
        // After loading this is a hash-map lookup; an unknown id returns null.
        initialize();
        return artistById.get(id);
    }

    /**
     * Does not initialize; null until initialize has run.
     */
    public HashMap<String, String> getLanguages() {
        return languages;
    }
}
