/*
 * Drives the analyse screen: it keeps the current artist and song filter settings, reloads the
 * filtered list on a background scheduler whenever any of them changes, and switches the paywall
 * blur from purchase callbacks. initPresenter must run first: it sets default filters, registers
 * with MainInteractor for filter and mode callbacks, and starts one background
 * filterUtils.getSongs() warm-up. Until that warm-up succeeds, isDataInitialized stays false and
 * updateAdapter restarts the warm-up instead of filtering. Every load is held in
 * currentLoadDisposable, so a newer load disposes the one in flight and only the latest result
 * reaches the view; onDestroy cancels it and unsubscribes.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;
import ru.sollenix.vocalrange.phoenix.view.utils.AnalyzeMode;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class AnalyzePresenter extends BasePresenter<AnalyzeView> implements MainInteractor.MainInteractorListener {

    private static final String TAG = "VocalRange_AnalyzePresenter";

    /**
     * Emits the lock logic whose in-app id is used to check an existing purchase once inventory
     * loads and to start a purchase from the Pro button.
     */
    @Inject
    Observable<VocalRangeFeatureLockLogic> lockLogicObservable;

    @Inject
    Context context;

    @Inject
    LocaleUtil localeUtil;

    @Inject
    FilterUtils filterUtils;

    @Inject
    MainInteractor mainInteractor;

    /**
     * Selected voice types; initPresenter starts it with every VocalType value and filter
     * callbacks replace the whole list.
     */
    private List<VocalType> vocalTypeFilters;

    /**
     * Selected genders; initPresenter starts it with every Artist.Gender value.
     */
    private List<Artist.Gender> genderFilters;

    /**
     * Language filter, defaulting to whatever LocaleUtil.getDefaultLocaleAndEnglish returns.
     */
    private List<String> languages;

    /**
     * Passed only to sortArtists, so it affects ARTISTS mode only.
     */
    private RangeFilterType rangeFilterType;

    /**
     * Free-text search passed to both sort calls; starts as the empty string rather than null.
     */
    private String search;

    /**
     * While this is null, updateAdapter returns before showing loading, so the list on screen is
     * left unchanged.
     */
    private VbVocalRange userVocalRange;

    /**
     * Chooses between sortArtists and sortSongs and decides which argument of updateArtistsOrSongs
     * gets the result.
     */
    private AnalyzeMode mode;

    /**
     * Passed only to sortSongs, so it affects SONGS mode only.
     */
    private SongFilterType songFilterType;

    // Флаг для отслеживания состояния инициализации
    private boolean isDataInitialized = false;

    // Подписка для возможности отмены загрузки
    private Disposable currentLoadDisposable;

    AnalyzePresenter() {
    }

    /**
     * Each call resets every filter to its default, which discards earlier user choices, then
     * either starts the warm-up or refreshes at once if data is already loaded.
     */
    public void initPresenter(VbVocalRange userVocalRange) {
        Log.d(TAG, "initPresenter called with userVocalRange: " + userVocalRange);

        this.userVocalRange = userVocalRange;
        // Arrays.asList gives a fixed-size list; the presenter never adds to it and only swaps in
        // a new list when a filter callback arrives.
        vocalTypeFilters = Arrays.asList(VocalType.values());
        genderFilters = Arrays.asList(Artist.Gender.values());
        rangeFilterType = RangeFilterType.RANGE_BANDWIDTH;
        languages = localeUtil.getDefaultLocaleAndEnglish();
        search = "";
        mode = AnalyzeMode.ARTISTS;
        songFilterType = SongFilterType.ORIGINAL_TONALITY_AND_OCTAVE;

        // Registers for the filter, search, mode and layout callbacks handled below; onDestroy
        // removes this registration.
        mainInteractor.subscribe(this);
        getViewState().initBilling();

        // Инициализируем данные только если они еще не были инициализированы
        if (!isDataInitialized) {
            // On first use the refresh is deferred: the warm-up's success handler calls
            // notifyFilterChanged once data is ready.
            initializeDataAsync();
        } else {
            // Если данные уже инициализированы, сразу обновляем UI
            notifyFilterChanged();
        }
    }

    /**
     * ARTIST_DIALOG receives a two-element list, the artist id first and then the user's vocal
     * range, in that order.
     */
    void handlePerformerClicked(Artist id) {
        List arguments = new ArrayList<>();
        arguments.add(id.getId());
        arguments.add(userVocalRange);
        getViewState().addScreen(BaseActivity.Screen.ARTIST_DIALOG, arguments);
    }

    /**
     * The song dialog receives only the song id, not the user's range.
     */
    void handleSongClicked(Song id) {
        getViewState().addScreen(BaseActivity.Screen.SONG_DIALOG, id.getId());
    }

    @Override
    protected void inject() {
        // Fills the five @Inject fields; they are all unset until this runs.
        applicationComponent().inject(this);
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {
        // no-op
    }

    @Override
    protected void handlePermissionsDenied() {
        // no-op
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable e) {
        // no-op
    }

    @Override
    protected void handleInventoryLoaded() {
        // Each inventory load adds a new subscription for the presenter's lifetime; every emitted
        // lock logic asks the view to check the purchase for its in-app id, and errors go to
        // FirebaseCrash.
        disposeOnDestroy(lockLogicObservable
                .subscribe(vocalRangeFeatureLockLogic -> {
                    getViewState().checkPurchase(vocalRangeFeatureLockLogic.getInAppId(), true);
                }, FirebaseCrash::report));
    }

    // Асинхронная инициализация данных
    private void initializeDataAsync() {
        Log.d(TAG, "initializeDataAsync starting");
        // Loading is shown here and hidden in both the success and the error branch.
        getViewState().showLoading(true);

        // Отменяем предыдущую загрузку если она есть
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            currentLoadDisposable.dispose();
        }

        // Инициализируем данные в фоновом потоке
        currentLoadDisposable = Single.fromCallable(() -> {
            // Вызываем getSongs() чтобы загрузить данные
            filterUtils.getSongs();
            Log.d(TAG, "Data initialization completed");
            // The true value is only a completion signal; an exception from getSongs reaches the
            // error branch instead.
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            // The flag is set on the main thread before the refresh, so the
                            // following updateAdapter passes its guard instead of starting the
                            // warm-up again.
                            isDataInitialized = true;
                            Log.d(TAG, "Data initialized successfully");
                            getViewState().showLoading(false);

                            // После инициализации данных, показываем результаты
                            notifyFilterChanged();
                        },
                        error -> {
                            getViewState().showLoading(false);
                            Log.e(TAG, "Error initializing data", error);
                            FirebaseCrash.report(error);
                            // isDataInitialized stays false here, so the next filter change goes
                            // through updateAdapter and retries the warm-up.
                            getViewState().showMessage("Failed to load data: " + error.getMessage());
                        }
                );

        // onDestroy also disposes this directly, so the load is cancelled even before the
        // destroy-time cleanup runs.
        disposeOnDestroy(currentLoadDisposable);
    }

    /**
     * Runs the filter for the current mode on the computation scheduler and hands the list to the
     * view on the main thread. For example, in ARTISTS mode it calls sortArtists with
     * rangeFilterType and ignores songFilterType, while SONGS mode does the reverse. Filter fields
     * are read when the callable runs, not when the load is scheduled.
     */
    private void updateAdapter() {
        // Проверяем, что данные уже инициализированы
        if (!isDataInitialized) {
            Log.w(TAG, "updateAdapter called before data initialization, reinitializing");
            // The requested refresh is not lost: the warm-up's success handler calls
            // notifyFilterChanged, which reads the latest filter values.
            initializeDataAsync();
            return;
        }

        // Проверяем, что userVocalRange установлен
        if (userVocalRange == null) {
            Log.w(TAG, "updateAdapter called with null userVocalRange");
            return;
        }

        Log.d(TAG, "updateAdapter: mode=" + mode);

        // Отменяем предыдущую загрузку если она есть
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            Log.d(TAG, "Cancelling previous load");
            currentLoadDisposable.dispose();
            currentLoadDisposable = null;
        }

        // Показываем индикатор загрузки
        getViewState().showLoading(true);

        // Выполняем вычисления в фоновом потоке
        currentLoadDisposable = Single.fromCallable(() -> {
            try {
                List<?> result;
                // A filter change on the main thread while this runs disposes this load and starts
                // a new one, so a result computed from stale fields is never delivered.
                switch (mode) {
                    case ARTISTS:
                        result = filterUtils.sortArtists(userVocalRange, vocalTypeFilters,
                                genderFilters, rangeFilterType, languages, search);
                        Log.d(TAG, "Loaded " + result.size() + " artists");
                        break;
                    case SONGS:
                        result = filterUtils.sortSongs(userVocalRange, songFilterType,
                                vocalTypeFilters, genderFilters, languages, search);
                        Log.d(TAG, "Loaded " + result.size() + " songs");
                        break;
                    default:
                        // Any other mode yields an empty list, which the success branch then
                        // passes as songs because the mode is not ARTISTS.
                        result = new ArrayList<>();
                }
                return result;
            } catch (Exception e) {
                Log.e(TAG, "Error in background filtering", e);
                // Rethrowing hands the failure to the Single, so it arrives in the error consumer
                // below; fromCallable accepts checked exceptions.
                throw e;
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // mode is read again at delivery; it matches the mode used for
                            // filtering because every mode change disposes the load in flight
                            // first.
                            Log.d(TAG, "updateAdapter: received result on thread " + Thread.currentThread().getName() + ", mode=" + mode);

                            try {
                                // Скрываем загрузку
                                getViewState().showLoading(false);

                                if (result != null) {
                                    if (mode == AnalyzeMode.ARTISTS) {
                                        // The cast matches what the ARTISTS branch produced; the
                                        // view gets the artist list and null for songs.
                                        List<Artist> artists = (List<Artist>) result;
                                        Log.d(TAG, "Calling updateArtistsOrSongs with " + artists.size() + " artists");
                                        getViewState().updateArtistsOrSongs(artists, null);
                                    } else {
                                        List<Song> songs = (List<Song>) result;
                                        Log.d(TAG, "Calling updateArtistsOrSongs with " + songs.size() + " songs");
                                        getViewState().updateArtistsOrSongs(null, songs);
                                    }
                                } else {
                                    Log.w(TAG, "updateAdapter: result is null!");
                                }
                            } catch (Exception e) {
                                // Exceptions thrown by the view are only logged; loading was
                                // already hidden before the update call.
                                Log.e(TAG, "Error updating view", e);
                            }
                        },
                        error -> {
                            getViewState().showLoading(false);
                            Log.e(TAG, "Error filtering data", error);
                            FirebaseCrash.report(error);
                            // The previous list stays on screen and the exception text is shown to
                            // the user.
                            getViewState().showMessage("Error loading data: " + error.getMessage());
                        }
                );
        disposeOnDestroy(currentLoadDisposable);
    }

    @Override
    public void onTypeOfVoiceFiltersChanged(List<VocalType> filters) {
        // Each filter callback replaces the stored value and reruns updateAdapter, which cancels
        // any load still in flight.
        this.vocalTypeFilters = filters;
        notifyFilterChanged();
    }

    @Override
    public void onGenderFiltersChanged(List<Artist.Gender> filters) {
        this.genderFilters = filters;
        notifyFilterChanged();
    }

    @Override
    public void onLanguagesFiltersChanged(List<String> filters) {
        this.languages = filters;
        notifyFilterChanged();
    }

    @Override
    public void onRangeTypeFilterChanged(RangeFilterType filterType) {
        this.rangeFilterType = filterType;
        notifyFilterChanged();
    }

    @Override
    public void onSearchInputChanged(String search) {
        this.search = search;
        notifyFilterChanged();
    }

    @Override
    public void notifyAnalyzeModeChanged(AnalyzeMode mode) {
        this.mode = mode;
        notifyFilterChanged();
    }

    @Override
    public void notifyAppBarOffsetChanged(int verticalOffset, int totalScrollRange) {
        // Gives the expanded fraction of the app bar: with verticalOffset -150 and
        // totalScrollRange 300 it is 1 - 150/300 = 0.5. The value is only logged.
        double offset = 1 - ((double) Math.abs(verticalOffset)) / totalScrollRange;

        String format = String.format("offset = %s%%", offset);

        Log.d("offset", format);
    }

    @Override
    public void notifySongFilterClicked(SongFilterType songFilterType) {
        this.songFilterType = songFilterType;
        // Same effect as notifyFilterChanged; the new song filter changes results only in SONGS
        // mode.
        updateAdapter();
    }

    @Override
    public void notifyButtonHeightCalculated(int buttonHeight) {
        int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Half the display height minus the button height: for a 1920 px display and a 160 px
        // button the margin is 960 - 160 = 800 px, negative if the button is taller than half the
        // screen.
        int margin = displayHeight / 2 - buttonHeight;
        getViewState().setProButtonMargins(margin);
    }

    /**
     * Single point through which all filter and mode changes reach updateAdapter.
     */
    private void notifyFilterChanged() {
        updateAdapter();
    }

    @Override
    public void handlePurchasePaid(String purchaseId) {
        Log.d(TAG, "handlePurchasePaid");
        // A paid purchase removes the blur and an unpaid one adds it; a purchase error below
        // leaves the blur unchanged.
        getViewState().setupBlur(false);
    }

    @Override
    public void handlePurchaseUnpaid(String purchaseId) {
        Log.d(TAG, "handlePurchaseUnpaid");
        getViewState().setupBlur(true);
    }

    @Override
    protected void handlePurchaseSuccess(String inAppId) {
        Log.d(TAG, "handlePurchaseSuccess");
        getViewState().setupBlur(false);
    }

    @Override
    protected void handlePurchaseError(String inAppId, Exception e) {
        getViewState().showMessage(e.getLocalizedMessage());
    }

    @Override
    public void onDestroy() {
        // Отменяем загрузку при уничтожении презентера
        if (currentLoadDisposable != null && !currentLoadDisposable.isDisposed()) {
            // Cancelled before the superclass cleanup so no result or error reaches the view
            // afterwards.
            currentLoadDisposable.dispose();
        }
        super.onDestroy();
        // Unsubscribing stops further filter callbacks from triggering loads on a destroyed
        // presenter.
        mainInteractor.unsubscribe(this);
    }

    void handleButtonProClicked() {
        // Each click adds a new subscription that starts an "inapp" purchase for every emitted
        // lock logic; errors are only logged.
        disposeOnDestroy(lockLogicObservable
                .subscribe(
                        vocalRangeFeatureLockLogic -> getViewState().purchase(vocalRangeFeatureLockLogic.getInAppId(),
                                "inapp"), throwable -> {
                            Log.e(TAG, "error: " + throwable);
                        }
                ));
    }

}
