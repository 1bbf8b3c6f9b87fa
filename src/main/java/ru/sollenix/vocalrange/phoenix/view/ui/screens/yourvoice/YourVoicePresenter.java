/*
 * Drives the your-voice screen from a vocal range. It loads the artists for the preferred language
 * and sorts them against that range. It keeps only the songs whose artist was loaded, sorts them
 * by the chosen filter, and sends both lists to the Moxy view state. Loads run as a Single on the
 * computation scheduler and deliver results on the Android main thread; one disposable is tracked,
 * so starting a load cancels the one still running. Purchase and filter callbacks lead to reloads
 * or view commands, and the injected lock-logic stream supplies the in-app id and the cards delay
 * value. initData must run first, because refreshArtistAndUpdate does nothing until a range is
 * set.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import moxy.InjectViewState;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.settings.LocaleManager;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

@InjectViewState
public class YourVoicePresenter extends BasePresenter<YourVoiceView> implements YourVoiceInteractor.YourVoiceInteractorListener {

    private static final String TAG = "VocalRange_YourVoicePresenter";

    @Inject
    ArtistsStorage artistsStorage;

    @Inject
    SongsStorage songsStorage;

    @Inject
    Observable<VocalRangeFeatureLockLogic> lockLogic;

    @Inject
    YourVoiceInteractor yourVoiceInteractor;

    @Inject
    Context context;

    @Inject
    FilterUtils filterUtils;

    /**
     * Range from the latest initData call. initData compares it with equals to skip a repeat load,
     * and refreshArtistAndUpdate requires it to be non-null.
     */
    private VbVocalRange vbVocalRange;
    /**
     * Artists sorted against vbVocalRange; each successful load replaces it on the main thread.
     */
    private List<Artist> artistsSorted;
    /**
     * Set by getPreferredLang on first use and never reset, so a later locale change does not
     * affect this presenter.
     */
    private String lang;
    /**
     * Song sort mode read by refreshArtistAndUpdate on its background thread; it starts at
     * ORIGINAL_TONALITY and changes only through onSongFilterChanged.
     */
    private SongFilterType currentSongFilterType = SongFilterType.ORIGINAL_TONALITY;
    /**
     * Only the latest load is held. Starting a new load disposes this one if it is still running,
     * so the old callbacks never reach the view.
     */
    private Disposable currentLoadDisposable;
    /**
     * Set true by either successful load; together with an equal range it turns initData into a
     * no-op.
     */
    private boolean isDataInitialized = false;

    /**
     * Carries one background load to the main thread: the artists sorted by range, the same
     * artists in storage order, and the songs sorted by the current filter.
     */
    private static class DataResult {
        final List<Artist> artists;
        final List<Artist> allArtists;
        final List<Song> songs;

        DataResult(List<Artist> artists, List<Artist> allArtists, List<Song> songs) {
            this.artists = artists;
            this.allArtists = allArtists;
            this.songs = songs;
        }
    }

    /**
     * Registers as the interactor's listener, and onDestroy removes it. yourVoiceInteractor has no
     * initializer, so it must already be injected when this body runs; otherwise this line throws
     * a NullPointerException.
     */
    YourVoicePresenter() {
        yourVoiceInteractor.subscribe(this);
    }


    /**
     * The first call reads the default locale from context and later calls reuse it. The loads
     * also call it from the computation thread.
     */
    private String getPreferredLang() {
        if (lang == null) {
            lang = LocaleManager.getDefaultLocale(context);
        }
        return lang;
    }

    /**
     * Loads artists for the range, then runs refreshArtistAndUpdate to load songs as well and send
     * both lists to the view. A second call with an equal range after a success returns at once. A
     * different range, or the same range before the first success, restarts the load.
     */
    public void initData(final VbVocalRange vbVocalRange) {
        Log.d(TAG, "initData called with: " + vbVocalRange + ", isDataInitialized: " + isDataInitialized);

        // Проверяем, нужно ли загружать данные заново
        if (isDataInitialized && this.vbVocalRange != null && this.vbVocalRange.equals(vbVocalRange)) {
            Log.d(TAG, "Data already initialized with same range, skipping reload");
            return;
        }

        this.vbVocalRange = vbVocalRange;

        // Cancel previous loading if it's still in progress
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            Log.d(TAG, "Cancelling previous initData load");
            currentLoadDisposable.dispose();
            currentLoadDisposable = null;
        }

        getViewState().showLoading(true);

        // Storage reads and sorting run on the computation scheduler, and results are observed on
        // the main thread, so every view call below happens there.
        currentLoadDisposable = Single.fromCallable(() -> {
            try {
                List<Artist> artists = artistsStorage.getArtistsWithNotesByPreferredLang(getPreferredLang());
                List<Artist> sortedArtists = filterUtils.sortByComfortAndVocalRange(artists, vbVocalRange);

                Log.d(TAG, "initData loaded " + sortedArtists.size() + " artists");
                return sortedArtists;
            } catch (Exception e) {
                Log.e(TAG, "Error in initData background task", e);
                // Rethrown after logging so the Single fails. The error consumer then hides the
                // loading state, reports to Firebase Crash and shows a message.
                throw e;
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        artistsSorted -> {
                            this.artistsSorted = artistsSorted;
                            isDataInitialized = true;
                            // Starts a second, animated load with a cards delay of 100. It reloads
                            // artists, also loads songs, and replaces currentLoadDisposable.
                            refreshArtistAndUpdate(true, 100);
                            getViewState().showLoading(false);
                        },
                        error -> {
                            getViewState().showLoading(false);
                            Log.e(TAG, "Error loading artists", error);
                            FirebaseCrash.report(error);
                            getViewState().showMessage("Failed to load artists: " + error.getMessage());
                        }
                );

        disposeOnDestroy(currentLoadDisposable);
    }

    @Override
    protected void inject() {
        // Fields come from the your-voice component, which onDestroy clears.
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable error) {

    }

    @Override
    protected void handleInventoryLoaded() {
        // Each call adds a new subscription to the lock-logic stream. For every emitted value, the
        // view is asked to check the purchase of that value's in-app id.
        disposeOnDestroy(
                lockLogic.subscribe(
                        vocalRangeFeatureLockLogic -> {
                            String artistUpgradeId = vocalRangeFeatureLockLogic.getInAppId();
                            getViewState().checkPurchase(artistUpgradeId, true);
                        },
                        error -> Log.e("YourVoicePresenter", "error: " + error)
                )
        );
    }

    void handleSongCardClicked(Integer songId) {
        getViewState().addScreen(BaseActivity.Screen.SONG_DIALOG, songId);
    }

    @Override
    public void handlePurchasePaid(String inAppId) {
        // Reloads without animation and with a cards delay of 0.
        refreshArtistAndUpdate(false, 0);
    }

    @Override
    protected void handlePurchaseSuccess(String inAppId) {

    }


    /**
     * Reloads artists and songs for the current vbVocalRange and song filter, then passes both
     * lists to the view with the given animation flag and delay. It returns at once if initData
     * has not yet set a range.
     */
    private void refreshArtistAndUpdate(final boolean withAnimation, final int cardsDeltaDelay) {
        Log.d(TAG, "refreshArtistAndUpdate called");

        if (vbVocalRange == null) {
            Log.w(TAG, "refreshArtistAndUpdate called with null vbVocalRange");
            return;
        }

        // Cancel previous loading if it's still in progress
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            Log.d(TAG, "Cancelling previous refreshArtistAndUpdate load");
            currentLoadDisposable.dispose();
            currentLoadDisposable = null;
        }

        getViewState().showLoading(true);

        currentLoadDisposable = Single.fromCallable(() -> {
            try {
                String lang = getPreferredLang();

                // Load artists in background
                final List<Artist> artists = artistsStorage.getArtistsWithNotesByPreferredLang(lang);
                final List<Artist> sortedArtists = filterUtils.sortByComfortAndVocalRange(artists, vbVocalRange);

                // Create set of artist IDs
                final Set<Integer> artistsIdSet = new HashSet<>(artists.size());
                for (Artist artist : artists) {
                    artistsIdSet.add(artist.getId());
                }

                // Load and filter songs in background
                final List<Song> songsList = filterUtils.getSongsByPreferredLang(lang);
                final List<Song> songsWithArtist = new ArrayList<>(songsList.size());

                // Example: artists with ids 3 and 7, and songs with artist ids 3, 5 and 7, leave
                // only the songs of artists 3 and 7.
                for (Song song : songsList) {
                    if (artistsIdSet.contains(song.getArtistId())) {
                        songsWithArtist.add(song);
                    }
                }

                // currentSongFilterType is read here on the background thread, so a filter changed
                // after the load has started applies only to the next load.
                final List<Song> sortedSongs = filterUtils.sortSongs(songsWithArtist, currentSongFilterType, vbVocalRange);

                Log.d(TAG, String.format("refreshArtistAndUpdate loaded: %d artists, %d songs",
                        sortedArtists.size(), sortedSongs.size()));

                // The sorted list comes first and the storage-order list second, matching the
                // DataResult constructor.
                return new DataResult(sortedArtists, artists, sortedSongs);

            } catch (Exception e) {
                Log.e(TAG, "Error in refreshArtistAndUpdate background task", e);
                throw e;
            }
        })
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            result -> {
                Log.d(TAG, String.format("refreshArtistAndUpdate: updating UI on thread %s with %d artists, %d songs",
                        Thread.currentThread().getName(), result.artists.size(), result.songs.size()));

                // An exception from a view call is logged here and skips the calls after it,
                // including showLoading(false); it never reaches the error consumer.
                try {
                    // Update data in presenter
                    this.artistsSorted = result.artists;
                    this.isDataInitialized = true;

                    // Update views with the result on main thread
                    Log.d(TAG, "Calling updateArtists with " + result.artists.size() + " artists");
                    // updateArtists receives the sorted artists, while updateSongs receives the
                    // artists in storage order together with the filtered, sorted songs.
                    getViewState().updateArtists(result.artists, withAnimation, cardsDeltaDelay);

                    Log.d(TAG, "Calling updateSongs with " + result.songs.size() + " songs");
                    getViewState().updateSongs(result.allArtists, result.songs, withAnimation, cardsDeltaDelay);

                    getViewState().showLoading(false);
                    Log.d(TAG, "refreshArtistAndUpdate: UI update completed");
                } catch (Exception e) {
                    Log.e(TAG, "Error updating view in refreshArtistAndUpdate", e);
                }
            },
            error -> {
                getViewState().showLoading(false);
                Log.e(TAG, "Error refreshing data", error);
                FirebaseCrash.report(error);
                getViewState().showMessage("Failed to refresh data: " + error.getMessage());
            }
        );

        disposeOnDestroy(currentLoadDisposable);
    }

    private List<Artist> getAllArtists() {
        final String lang = getPreferredLang();
        return artistsStorage.getArtistsWithNotesByPreferredLang(lang);
    }

    @Override
    public void handlePurchaseUnpaid(String inAppId) {
        // Each call subscribes to the lock-logic stream. For every value, it runs an animated
        // reload that uses that value's getArtistsLockedAfter as the cards delay.
        disposeOnDestroy(
                lockLogic.subscribe(
                        vocalRangeFeatureLockLogic -> {
                            final int cardsDeltaDelay = vocalRangeFeatureLockLogic.getArtistsLockedAfter();
                            refreshArtistAndUpdate(true, cardsDeltaDelay);
                        },
                        error -> Log.e("YourVoicePresenter", "error: " + error)
                )
        );
    }

    /**
     * Opens the artist dialog with an ordered list: the artist id first, then the current range,
     * which is null before initData.
     */
    void handleArtistCardClicked(Integer artistId) {
        final List<Object> params = new ArrayList<>();
        params.add(artistId);
        params.add(vbVocalRange);
        getViewState().addScreen(BaseActivity.Screen.ARTIST_DIALOG, params);
    }

    void handleProButtonClicked() {
        // For each lock-logic value, starts a purchase of its in-app id with the type string
        // "inapp"; stream errors go to Firebase Crash.
        disposeOnDestroy(
                lockLogic.subscribe(
                        vocalRangeFeatureLockLogic -> {
                            final String inAppId = vocalRangeFeatureLockLogic.getInAppId();
                            final String iapType = "inapp";
                            getViewState().purchase(inAppId, iapType);
                        },
                        FirebaseCrash::report
                )
        );
    }

    @Override
    protected void handlePurchaseError(String inAppId, Exception e) {
        getViewState().showMessage(e.getLocalizedMessage());
    }

    void handleButtonSongFilterClicked() {
        getViewState().addScreen(BaseActivity.Screen.SONG_FILTER, currentSongFilterType);
    }

    /**
     * Stores the new filter and updates the label without reloading; songs are re-sorted the next
     * time refreshArtistAndUpdate runs. handleInventoryLoaded then adds another lock-logic
     * subscription that asks the view to check the purchase.
     */
    @Override
    public void onSongFilterChanged(SongFilterType songFilterType) {
        this.currentSongFilterType = songFilterType;
        getViewState().changeCurrentSongFilter(songFilterType.getStringRes());
        handleInventoryLoaded();
    }

    /**
     * Disposes the running load first, then lets the base presenter finish, removes this listener
     * from the interactor, and clears the component that inject() used.
     */
    @Override
    public void onDestroy() {
        // Cancel any ongoing loading operations
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            currentLoadDisposable.dispose();
        }
        super.onDestroy();
        yourVoiceInteractor.unsubscribe(this);
        InjectionManager.INSTANCE.clearYourVoiceComponent();
    }

}
