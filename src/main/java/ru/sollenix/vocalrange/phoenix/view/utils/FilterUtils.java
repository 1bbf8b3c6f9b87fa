/*
 * Filters and orders the song and artist catalogs from the injected storages against a user's
 * vocal range. The public sortArtists and sortSongs apply list-based filters first, append an
 * entry built from the user's range, and then dispatch on the chosen sort type to a comparator or
 * a scoring pass. Comfort sorts score each artist once by distance from the user's note range,
 * then keep one artist per getDiff value. Song lists by preferred language are memoized per
 * language key.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.enums.Gender;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public class FilterUtils {
    private static final String TAG = "VocalRange_FilterUtils";

    @Inject
    ArtistsStorage artistsStorage;
    @Inject
    SongsStorage songsStorage;
    @Inject
    Context context;

    /**
     * Maps a language key to its filtered song list. Each key is computed once and then reused for
     * the life of this instance, and callers all receive that same list object.
     */
    private final Map<String, List<Song>> songsByPreferredLangCache = new ConcurrentHashMap<>();

    {
        // The instance initializer runs before any constructor body, so the storages and context
        // are set as soon as construction ends.
        App.instance().getApplicationComponent().inject(this);
    }

    public List<Song> getSongsByPreferredLang(String preferredLang) {
        Log.d(TAG, "getSongsByPreferredLang() called with preferredLang: " + preferredLang);
        // A null language becomes the empty key, so it shares one cache entry and matches only
        // English songs.
        String key = preferredLang != null ? preferredLang : "";
        List<Song> result = songsByPreferredLangCache.computeIfAbsent(key, lang -> {
            Log.d(TAG, "Cache miss for songs language '" + lang + "', computing...");
            List<Song> allSongs = songsStorage.getSongs();
            List<Song> filteredSongs = new ArrayList<>(allSongs.size());
            for (Song song : allSongs) {
                String songlang = song.getLang();
                if (songlang == null) {
                    continue;
                }
                // Songs without a language are skipped. English songs are always kept. For
                // example, key "ru" keeps songs tagged "ru" and "en" but drops "de".
                if (songlang.equals(key) || songlang.equals("en")) {
                    filteredSongs.add(song);
                }
            }
            Log.d(TAG, String.format("Filtered to %d songs for language '%s'", filteredSongs.size(), lang));
            return filteredSongs;
        });
        Log.d(TAG, String.format("getSongsByPreferredLang() returning %d songs", result.size()));
        return result;
    }

    public List<Artist> sortArtists(VbVocalRange userRange,
                                    List<VocalType> vocalTypes,
                                    List<Artist.Gender> genders,
                                    RangeFilterType rangeFilterType,
                                    List<String> languageTypes,
                                    String searchString) {
        Log.d(TAG, String.format("sortArtists() called with filters - vocalTypes: %d, genders: %d, languages: %d, search: '%s'", 
            vocalTypes.size(), genders.size(), languageTypes.size(), searchString));
        
        // The storage list is copied so the filtering below works on its own list.
        List<Artist> artists = new ArrayList<>(artistsStorage.getArtistsWithNotes());
        Log.d(TAG, "sortArtists() got " + artists.size() + " artists from storage");
        
        // An artist stays only if its vocal type, gender and language each appear in the given
        // lists. An empty list therefore removes every artist.
        artists = Stream.ofNullable(artists)
                .filter(artist -> vocalTypes.contains(artist.getVocalType()))
                .filter(artist -> genders.contains(artist.getGender()))
                .filter(artist -> languageTypes.contains(artist.getLang()))
                .filter(artist -> artist.hasSearchString(searchString))
                .toList();
        
        Log.d(TAG, "sortArtists() after filtering: " + artists.size() + " artists");
        
        // The user entry is added after filtering, so it always appears in the sorted result.
        artists.add(Artist.userInstance(userRange, context));
        Log.d(TAG, "sortArtists() added user instance, total: " + artists.size());

        List<Artist> result = sortArtists(artists, rangeFilterType, userRange);
        Log.d(TAG, "sortArtists() returning " + result.size() + " sorted artists");
        return result;
    }

    private List<Artist> sortArtists(List<Artist> artists, RangeFilterType rangeFilterType, VbVocalRange userRange) {
        // Any range filter type other than the three handled cases sorts by range width.
        switch (rangeFilterType) {
            case LOW_NOTE:
                return sortArtistsByLowNote(artists);
            case HIGH_NOTE:
                return sortArtistsByHighNote(artists);
            case PROXIMITY_TO_USER:
                return sortByComfort(artists, userRange);
        }
        return sortArtistsByRange(artists);
    }

    private List<Artist> sortArtistsByRange(List<Artist> artists) {
        return Stream.ofNullable(artists)
                .sorted((a1, a2) -> {
                    // Widest span comes first. An artist spanning MIDI 40 to 72 (32) sorts before
                    // one spanning 45 to 70 (25).
                    int a1Range = a1.getHighNote().getMidi() - a1.getLowNote().getMidi();
                    int a2Range = a2.getHighNote().getMidi() - a2.getLowNote().getMidi();
                    return a2Range - a1Range;
                })
                .toList();
    }

    /**
     * Lowest bottom note comes first.
     */
    private List<Artist> sortArtistsByLowNote(List<Artist> artists) {
        return Stream.ofNullable(artists)
                .sorted((a1, a2) -> a1.getLowNote().getMidi() - a2.getLowNote().getMidi())
                .toList();
    }

    /**
     * Highest top note comes first.
     */
    private List<Artist> sortArtistsByHighNote(List<Artist> artists) {
        return Stream.ofNullable(artists)
                .sorted((a1, a2) -> a2.getHighNote().getMidi() - a1.getHighNote().getMidi())
                .toList();
    }

    public List<Artist> sortByComfort(List<Artist> artists, VbVocalRange userRange) {
        NoteRange userNoteRange = new NoteRange(userRange.getLowNote(), userRange.getHighNote());

        final String selectedGender = SharedPreferenceManager.getInstance().getSelectedGender();
        // When no gender is stored, the male title is used. An artist is kept when its gender
        // constant name equals that title, ignoring case.
        final String genderForComfortSort = selectedGender.isEmpty() ?
                Gender.MALE.getTitle() : selectedGender;

        // filter list by selected gender
        List<Artist> selectedUserArtists = Stream.ofNullable(artists)
                .filter(artist -> artist.getGender().name().equalsIgnoreCase(genderForComfortSort))
                .toList();

        // Each distance is computed once before sorting, so the comparator only reads the map.
        Map<Artist, Integer> diffs = new HashMap<>(selectedUserArtists.size());

        for (Artist artist : selectedUserArtists) {
            diffs.put(artist, artist.diffFromUserRange(userNoteRange));
        }

        // Artists are sorted by ascending distance. distinctBy then keeps only the first artist
        // for each getDiff value and drops the rest.
        return Stream.of(selectedUserArtists)
                .sorted(Comparator.comparing(diffs::get))
                .distinctBy(Artist::getDiff)
                .toList();
    }


    public List<Song> sortSongs(VbVocalRange userRange,
                                SongFilterType songFilterType,
                                List<VocalType> vocalTypes,
                                List<Artist.Gender> genders,
                                List<String> languageTypes,
                                String searchString) {
        Log.d(TAG, String.format("sortSongs() called with filters - vocalTypes: %d, genders: %d, languages: %d, search: '%s'", 
            vocalTypes.size(), genders.size(), languageTypes.size(), searchString));
        
        List<Song> songs = new ArrayList<>(songsStorage.getSongs());
        Log.d(TAG, "sortSongs() got " + songs.size() + " songs from storage");
        
        // This uses the same membership filters as sortArtists, applied to the song's artist vocal
        // type, gender and language.
        songs = Stream.ofNullable(songs)
                .filter(song -> vocalTypes.contains(song.getArtistVocalType()))
                .filter(song -> genders.contains(song.getArtistGender()))
                .filter(song -> languageTypes.contains(song.getLang()))
                .filter(song -> song.hasSearchString(searchString))
                .toList();
        
        Log.d(TAG, "sortSongs() after filtering: " + songs.size() + " songs");
        
        songs.add(Song.userInstance(userRange, context));
        Log.d(TAG, "sortSongs() added user instance, total: " + songs.size());

        List<Song> result = sortSongs(songs, songFilterType, userRange);
        Log.d(TAG, "sortSongs() returning " + result.size() + " sorted songs");
        return result;
    }

    /**
     * This sorts the full stored catalog with no filters and no user entry.
     */
    public List<Song> sortSongs(SongFilterType songFilterType, VbVocalRange userRange) {
        List<Song> songs = songsStorage.getSongs();
        return sortSongs(songs, songFilterType, userRange);
    }

    public List<Song> getSongs() {
        return songsStorage.getSongs();
    }

    public List<Song> sortSongs(List<Song> songs, SongFilterType songFilterType, VbVocalRange userRange) {
        // Any other filter type returns the input list unchanged.
        switch (songFilterType) {
            case RANGE_ONLY:
                return sortSongsWithCache(songs, song -> song.range());
            case ORIGINAL_TONALITY:
                return sortSongsWithCache(songs, song -> song.tonalitySortScore(userRange));
            case ORIGINAL_TONALITY_AND_OCTAVE:
                return sortSongsWithCache(songs, song -> song.originTonalitySortScore(userRange));
            default:
                return songs;
        }
    }

    /**
     * Each song is scored once, and then songs are ordered by ascending score. Songs that are
     * equal as map keys share one score.
     */
    private List<Song> sortSongsWithCache(List<Song> songs, Function<Song, Integer> sortFunction) {
        Map<Song, Integer> scores = new HashMap<>(songs.size());
        for (Song song : songs) {
            scores.put(song, sortFunction.apply(song));
        }
        return Stream.of(songs)
                .sorted(Comparator.comparing(scores::get))
                .toList();
    }


    public List<Artist> sortByComfortAndVocalRange(List<Artist> artists, VbVocalRange range) {
        NoteRange userNoteRange = new NoteRange(range.getLowNote(), range.getHighNote());
        HumanVoiceRange userHumanRange = HumanVoiceRange.byNoteRange(range.getLowNote(), range.getHighNote());

        // An artist is kept when the vocal range named like its vocal type is close enough to the
        // range derived from the user's notes. This needs each vocal type name to be one that
        // HumanVoiceRange.valueOf accepts.
        List<Artist> selectedUserArtists = Stream.ofNullable(artists)
                .filter(artist -> this.closeToUserVocalType(artist.getVocalType().name(), userHumanRange))
                .toList();

        Map<Artist, Integer> diffs = new HashMap<>(selectedUserArtists.size());

        for (Artist artist : selectedUserArtists) {
            diffs.put(artist, artist.diffFromUserRange(userNoteRange));
        }

        // Like sortByComfort, this orders by ascending distance and keeps the first artist per
        // getDiff value.
        return Stream.of(selectedUserArtists)
                .sorted(Comparator.comparing(diffs::get))
                .distinctBy(Artist::getDiff)
                .toList();
    }

    private boolean closeToUserVocalType(String vocalType, HumanVoiceRange userVoiceRange) {
        HumanVoiceRange artistVoiceRange = HumanVoiceRange.valueOf(vocalType);
        return userVoiceRange.closeEnough(artistVoiceRange);
    }

}
