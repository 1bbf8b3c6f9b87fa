/*
 * Turns the main screen's clicks, app bar scrolling, range data and purchase results into commands
 * on MainView's view state. It keeps three pieces of state: the last range (for the share screen),
 * the last sort order and which sheet page is open. The two filter-button handlers read and update
 * the page flag together with the sheet state the view passes in. The interactor subscription
 * lasts from construction until onDestroy.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.AnalyzeMode;
import ru.sollenix.vocalrange.phoenix.view.utils.BottomSheetBehaviorState;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

/**
 * Presenter of the main screen: the range summary cards, the tabs, the analyse bottom sheet with
 * its two filter pages, the pro button and the screens opened from the header (manual range,
 * share). Clicks that concern the analyse tab are passed on through MainInteractor; as one of its
 * listeners this presenter follows the analyse mode and the chosen sort order.
 */
public class MainPresenter extends BasePresenter<MainView> implements MainInteractor.MainInteractorListener {

    private static final String TAG = "VocalRange_MainPresenter";

    /**
     * Share of the app bar's collapse by which the cards are pushed down, so they move up at half
     * the speed of the bar (parallax).
     */
    private static final float CARDS_PARALLAX_FACTOR = 0.5f;

    @Inject
    Context context;

    @Inject
    SharedPrefs sharedPrefs;

    @Inject
    Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogicObservable;

    @Inject
    ArtistsStorage artistsStorage;

    @Inject
    MainInteractor mainInteractor;

    /**
     * The range last shown in the cards, handed to the share screen.
     */
    private VbVocalRange vbVocalRange;

    /**
     * Sort order last chosen in the range filter page; the analyse tab starts with range width.
     */
    private RangeFilterType rangeFilterType = RangeFilterType.RANGE_BANDWIDTH;

    /**
     * Which page the analyse sheet shows: the range filter (page 0) or the general filter (page 1).
     */
    private boolean isRangeFilterShown = true;

    /**
     * Fields are injected by BasePresenter's constructor, so mainInteractor is set here. onDestroy
     * unsubscribes again.
     */
    public MainPresenter() {
        // From here on the interactor can call the listener methods below, possibly before any
        // view is attached, so they work only through getViewState().
        mainInteractor.subscribe(this);
    }

    @Override
    protected void inject() {
        // BasePresenter calls this to fill the @Inject fields from the application component.
        applicationComponent().inject(this);
    }

    /**
     * Sets up both pagers, opens the sheet on the range filter page with the artists list, and
     * asks the view for the tab button height.
     */
    @Override
    protected void onFirstViewAttach() {
        // Moxy calls this once in the presenter's lifetime, not on every re-attach of a view.
        getViewState().setupFragments();
        getViewState().setupAnalyzeFragments();
        // The stored value is passed rather than a fixed default, so a sort order that the
        // interactor reported before the first attach is shown.
        getViewState().setRangeFilter(rangeFilterType);
        getViewState().setPerformersFilter();
        getViewState().calculateButtonsHeight();
    }

    /**
     * Fills the three summary cards: voice type, lowest and highest note, and the span in octaves
     * (one decimal, device locale) and semitones, e.g. MIDI 48 to 67 gives "1.6" and "19".
     */
    public void onResume(VbVocalRange vbVocalRange) {
        // Until the first call this field is null, and handleButtonShareClicked would pass null to
        // the share screen.
        this.vbVocalRange = vbVocalRange;

        NoteSign lowNote = vbVocalRange.getLowNote();
        NoteSign highNote = vbVocalRange.getHighNote();
        // MIDI numbers go up by one per semitone, so the plain difference is the span in
        // semitones.
        int semitones = highNote.getMidi() - lowNote.getMidi();
        // Twelve semitones make one octave. The default locale picks the decimal mark, so the text
        // can read 1.6 or 1,6.
        String octaves = String.format(Locale.getDefault(), "%.1f", semitones / 12f);

        getViewState().setTypeOfVoice(vbVocalRange.humanRangeTextIndicatorRes());
        getViewState().setRange(lowNote.fullName(), highNote.fullName());
        getViewState().setDifference(octaves, String.valueOf(semitones));
    }

    void handleButtonAnalyzeClicked() {
        // Only the view switches tabs here; the interactor is not told.
        getViewState().setAnalyzeMode();
    }

    void handleButtonYourVoiceClicked() {
        getViewState().setYourVoiceMode();
    }

    void handleButtonSetManuallyClicked() {
        // The manual screen gets no argument, hence null.
        getViewState().addScreen(BaseActivity.Screen.MANUALLY, null);
    }

    void handleButtonShareClicked() {
        getViewState().addScreen(BaseActivity.Screen.SHARE, vbVocalRange);
    }

    /**
     * The view's highlight follows in notifyAnalyzeModeChanged, which the interactor calls on
     * every listener, this one included.
     */
    void handleButtonAnalyzePerformersClicked() {
        mainInteractor.notifyAnalyzeModeChanged(AnalyzeMode.ARTISTS);
    }

    void handleButtonAnalyzeSongsClicked() {
        mainInteractor.notifyAnalyzeModeChanged(AnalyzeMode.SONGS);
    }

    /**
     * A second click on the range filter button while the sheet is open on that page closes the
     * sheet; otherwise the sheet switches to the range filter page and opens.
     */
    void handleButtonSortFilterClicked(int sheetState) {
        // Example: the sheet is open on the general page, so isRangeFilterShown is false. This
        // click then switches to the range page instead of collapsing the sheet.
        if (isRangeFilterShown && BottomSheetBehaviorState.fromState(sheetState).isExpanded()) {
            getViewState().collapseBottomSheet();
            return;
        }
        isRangeFilterShown = true;
        getViewState().setRangeFilter(rangeFilterType);
        getViewState().expandBottomSheet();
    }

    /**
     * Same as handleButtonSortFilterClicked, for the general filter page.
     */
    void handleButtonGeneralFilterClicked(int sheetState) {
        if (!isRangeFilterShown && BottomSheetBehaviorState.fromState(sheetState).isExpanded()) {
            getViewState().collapseBottomSheet();
            return;
        }
        // With the flag false, onRangeTypeFilterChanged no longer pushes the range page while the
        // general page is shown.
        isRangeFilterShown = false;
        getViewState().setGeneralFilter();
        getViewState().expandBottomSheet();
    }

    /**
     * The analyse tab places its pro button from this height.
     */
    void handleButtonHeightCalculated(int height) {
        mainInteractor.notifyButtonHeightCalculated(height);
    }

    /**
     * Called by the activity for every app bar move. verticalOffset is 0 when the bar is expanded
     * and -appBarLayoutTotalRange when collapsed; the cards are pushed down by half of the
     * collapsed distance, e.g. -150 gives a top padding of 75. The interactor's
     * notifyAppBarStateChanged is not called from here, because it calls this method back.
     */
    @Override
    public void notifyAppBarOffsetChanged(int verticalOffset, int appBarLayoutTotalRange) {
        // appBarLayoutTotalRange is not used, because the push-down depends only on the distance
        // already collapsed.
        getViewState().setOffsetForCards((int) (Math.abs(verticalOffset) * CARDS_PARALLAX_FACTOR));
    }

    @Override
    public void notifyAnalyzeModeChanged(AnalyzeMode analyzeMode) {
        // Any other AnalyzeMode matches no case and leaves the filter page as it is.
        switch (analyzeMode) {
            case ARTISTS:
                getViewState().setPerformersFilter();
                break;
            case SONGS:
                getViewState().setSongsFilter();
                break;
        }
    }

    /**
     * Kept so that reopening the range filter page passes the current choice.
     */
    @Override
    public void onRangeTypeFilterChanged(RangeFilterType rangeFilterType) {
        this.rangeFilterType = rangeFilterType;
        // The push is skipped while the general page is open, because setRangeFilter is also the
        // call that brings up the range page.
        if (isRangeFilterShown) {
            getViewState().setRangeFilter(rangeFilterType);
        }
    }

    /**
     * Filter changes that only the analyse list uses.
     */
    @Override
    public void onTypeOfVoiceFiltersChanged(List<VocalType> tags) {
    }

    @Override
    public void onGenderFiltersChanged(List<Artist.Gender> genders) {
    }

    @Override
    public void onLanguagesFiltersChanged(List<String> languageKeyList) {
    }

    @Override
    public void onSearchInputChanged(String s) {
    }

    @Override
    public void notifySongFilterClicked(SongFilterType filterType) {
    }

    /**
     * This presenter sends the height; it does not use it.
     */
    @Override
    public void notifyButtonHeightCalculated(int height) {
    }

    /**
     * Every lock logic emitted triggers a purchase check for its in-app id; the result comes back
     * as handlePurchasePaid or handlePurchaseUnpaid.
     */
    @Override
    protected void handleInventoryLoaded() {
        // disposeOnDestroy ties the subscription to the presenter's life. An error is only logged,
        // and under RxJava rules it ends the subscription.
        disposeOnDestroy(vocalRangeFeatureLockLogicObservable
                .subscribe(vocalRangeFeatureLockLogic ->
                                getViewState().checkPurchase(vocalRangeFeatureLockLogic.getInAppId(), true),
                        throwable -> Log.e(TAG, "error: " + throwable)));
    }

    /**
     * Pro users get no pro button; everyone else sees it.
     */
    @Override
    public void handlePurchasePaid(String purchase) {
        // The purchase argument is not used; any paid result hides the button.
        getViewState().setProButtonVisibility(false);
    }

    @Override
    public void handlePurchaseUnpaid(String purchase) {
        getViewState().setProButtonVisibility(true);
    }

    @Override
    protected void handlePurchaseSuccess(String purchase) {
        // A purchase completed on this screen hides the button at once, without a new check.
        getViewState().setProButtonVisibility(false);
    }

    @Override
    protected void handlePurchaseError(String purchase, Exception e) {
        // When the exception has no localized message, showMessage receives null.
        getViewState().showMessage(e.getLocalizedMessage());
    }

    /**
     * Permission results play no part on this screen.
     */
    @Override
    protected void handlePermissionsDenied() {
        // no-op
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {
        // no-op
    }

    @Override
    protected void handlePermissionsGrantedError(Throwable throwable) {
        // no-op
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unsubscribing, the interactor would keep calling a destroyed presenter.
        mainInteractor.unsubscribe(this);
    }
}
