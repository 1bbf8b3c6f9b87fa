/*
 * Holds the selected range filter and passes filter choices between the screen and the shared
 * MainInteractor. The constructor injects dependencies, starts with RANGE_BANDWIDTH and subscribes
 * to the interactor. onDestroy unsubscribes. Clicks are reported to the interactor first and then
 * sent to the view state. Analyze-mode changes from the interactor switch the list's sort mode.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.utils.AnalyzeMode;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SortMode;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class RangeFilterPresenter extends BasePresenter<RangeFilterView> implements MainInteractor.MainInteractorListener {

    @Inject
    MainInteractor mainInteractor;

    private RangeFilterType currentRangeFilterType;

    /**
     * inject must run first: mainInteractor stays null until then, and the subscribe call below
     * would fail.
     */
    RangeFilterPresenter() {
        inject();
        currentRangeFilterType = RangeFilterType.RANGE_BANDWIDTH;
        mainInteractor.subscribe(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Shows the stored filter when the first view attaches. Views that attach later get it
        // replayed from the view state.
        getViewState().setCurrentFilter(currentRangeFilterType);
    }

    void handleRangeFilterClicked(RangeFilterType rangeFilterType) {
        // The field is updated before the interactor is notified, so the presenter already holds
        // the new filter when listeners react.
        currentRangeFilterType = rangeFilterType;
        mainInteractor.onRangeTypeFilterChanged(currentRangeFilterType);
        getViewState().setCurrentFilter(currentRangeFilterType);
    }

    @Override
    protected void inject() {
        App.instance().getApplicationComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainInteractor.unsubscribe(this);
    }

    @Override
    public void notifyAnalyzeModeChanged(AnalyzeMode currentAnalyzeMode) {
        // ARTISTS selects the RANGE_FILTER sort mode and SONGS selects SONG_FILTER. Any other mode
        // leaves the view's sort mode as it was.
        switch (currentAnalyzeMode) {
            case ARTISTS:
                getViewState().changeSortMode(SortMode.RANGE_FILTER);
                break;
            case SONGS:
                getViewState().changeSortMode(SortMode.SONG_FILTER);
                break;
        }
    }

    void handleSongFilterClicked(SongFilterType songFilterType) {
        // Unlike the range filter, the song filter choice is not stored here. Only the view
        // state's queued command keeps it for a reattached view.
        mainInteractor.notifySongFilterClicked(songFilterType);
        getViewState().setCurrentFilter(songFilterType);
    }

    /**
     * BasePresenter's purchase, inventory and permission hooks have empty bodies in this
     * presenter.
     */
    @Override
    protected void handlePurchaseError(String productType, Exception error) {}

    @Override
    protected void handlePurchaseSuccess(String productType) {}

    @Override
    protected void handleInventoryLoaded() {}

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {}

    @Override
    protected void handlePermissionsGrantedError(Throwable throwable) {}

    @Override
    protected void handlePermissionsDenied() {}

    @Override
    public void handlePurchasePaid(String productType) {}

    @Override
    public void handlePurchaseUnpaid(String productType) {}

    /**
     * These MainInteractor listener callbacks are accepted but ignored, including song filter and
     * range type changes the presenter itself triggers.
     */
    @Override
    public void onSearchInputChanged(String characters) {}

    @Override
    public void notifySongFilterClicked(SongFilterType songFilterType) {}

    @Override
    public void onRangeTypeFilterChanged(RangeFilterType rangeFilterType) {}

    @Override
    public void onGenderFiltersChanged(List<Artist.Gender> genderFilters) {}

    @Override
    public void onTypeOfVoiceFiltersChanged(List<VocalType> typeOfVocalDtoFilters) {}

    @Override
    public void onLanguagesFiltersChanged(List<String> languagesFilters) {}

    @Override
    public void notifyButtonHeightCalculated(int height) {}

    @Override
    public void notifyAppBarOffsetChanged(int dy, int currentTopPosition) {}
}
