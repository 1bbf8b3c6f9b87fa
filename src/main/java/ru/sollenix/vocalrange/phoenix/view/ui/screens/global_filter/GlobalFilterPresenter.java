/*
 * Holds the current gender, voice type and language selections and turns them into label text for
 * the filter screen. The selections start as every gender, every voice type and the list from
 * localeUtil. MainInteractor replaces them through the on...FiltersChanged listener methods, and
 * each replacement rebuilds all three labels via notifyViewFilterChanged. Button clicks open a
 * filter screen and pass along the current selection, and search text goes to the interactor. The
 * presenter subscribes to the interactor when it is constructed and unsubscribes in onDestroy.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.AnalyzeMode;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class GlobalFilterPresenter extends BasePresenter<GlobalFilterView> implements MainInteractor.MainInteractorListener {

    @Inject
    MainInteractor mainInteractor;
    @Inject
    ArtistsStorage artistsStorage;
    @Inject
    Context context;
    @Inject
    LocaleUtil localeUtil;

    /**
     * Starting with every value selected makes these labels read the all string until a narrower
     * choice arrives.
     */
    private List<VocalType> vocalTypeFilters = Arrays.asList(VocalType.values());
    private List<Artist.Gender> genderFilters = Arrays.asList(Artist.Gender.values());
    private List<String> selectedLanguages = localeUtil.getDefaultLocaleAndEnglish();

    GlobalFilterPresenter() {
        mainInteractor.subscribe(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Fills all three labels once, when the first view attaches. Later changes arrive through
        // the listener methods.
        notifyViewFilterChanged();
    }

    @Override
    protected void inject() {
        App.instance()
                .getApplicationComponent()
                .inject(this);
    }

    void handleButtonGenderFilterClicked() {
        // Each of the three button handlers passes its current selection list, together with the
        // screen id, to addScreen.
        getViewState().addScreen(BaseActivity.Screen.GENDER_FILTER, genderFilters);
    }

    void handleButtonTypeOfVoiceFilterClicked() {
        getViewState().addScreen(BaseActivity.Screen.VOICE_FILTER, vocalTypeFilters);
    }

    void handleButtonLanguagesFilterClicked() {
        getViewState().addScreen(BaseActivity.Screen.LANGUAGE_FILTER, selectedLanguages);
    }

    void handleSearchLayoutClicked() {
        // In response the fragment focuses the search field and asks for the keyboard.
        getViewState().requestFocusOnSearchEditText();
    }

    @Override
    public void onTypeOfVoiceFiltersChanged(List<VocalType> vocalTypeFilters) {
        // The list is stored as given and may be null. The formatting methods accept null through
        // Stream.ofNullable and treat it as empty.
        this.vocalTypeFilters = vocalTypeFilters;
        notifyViewFilterChanged();
    }

    @Override
    public void onGenderFiltersChanged(List<Artist.Gender> genderFilters) {
        this.genderFilters = genderFilters;
        notifyViewFilterChanged();
    }

    @Override
    public void onLanguagesFiltersChanged(List<String> selectedLanguages) {
        this.selectedLanguages = selectedLanguages;
        notifyViewFilterChanged();
    }

    private void notifyViewFilterChanged() {
        // Rebuilds all three labels, not just the one that changed, so any single change refreshes
        // the whole screen.
        notifyTypeOfVoiceChanged();
        notifyGenderFilterChanged();
        notifyLanguageFilterChanged();
    }

    private void notifyTypeOfVoiceChanged() {
        List<String> list = Stream.ofNullable(vocalTypeFilters).map((value) -> context.getString(value.getStringRes())).toList();
        // The label becomes the all string when the count equals the number of VocalType
        // constants. Otherwise the names are joined with a comma and a space, so two selected
        // types named A and B give "A, B", and an empty list gives an empty label.
        String join = list.size() == VocalType.values().length ? context.getString(R.string.all) : TextUtils.join(", ", list);
        getViewState().setSelectedTypeOfVoiceFilters(join);
    }

    private void notifyGenderFilterChanged() {
        List<String> list = Stream.ofNullable(genderFilters).map(gender -> context.getString(gender.getStringRes())).toList();
        // Follows the same rule as voice types, compared against the count of Artist.Gender
        // constants.
        String join = list.size() == Artist.Gender.values().length ? context.getString(R.string.all) : TextUtils.join(", ", list);
        getViewState().setSelectedGenderFilters(join);
    }

    private void notifyLanguageFilterChanged() {
        Map<String, String> languages = artistsStorage.getLanguages();
        // Without a language map nothing is sent, so the language label keeps its previous text.
        if (languages == null) {
            return;
        }

        // Codes are turned into display names through the map. A selected code with no entry is
        // dropped and counts toward neither the label nor the all comparison.
        List<String> list = Stream.ofNullable(selectedLanguages)
                .map(languages::get)
                .filterNot(lang -> lang == null)
                .toList();
        // The all string appears only when the resolved names match the map size. For example, 3
        // of 3 known languages show the all string, while 2 of 3 show the two names joined.
        String join = list.size() == languages.size() ? context.getString(R.string.all) : TextUtils.join(", ", list);
        getViewState().setSelectedLanguagesFilters(join);
    }

    void handleSearchTextChanged(Editable editable) {
        // No search state is kept here; the text is passed straight on as a String.
        mainInteractor.onSearchInputChanged(editable.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes after the base cleanup, so the interactor stops calling this presenter once
        // it is destroyed.
        mainInteractor.unsubscribe(this);
    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseSuccess(String productId) {

    }

    @Override
    protected void handlePurchaseError(String productId, Exception error) {

    }

    @Override
    public void handlePurchasePaid(String productId) {

    }

    @Override
    public void handlePurchaseUnpaid(String productId) {

    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable exception) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    public void notifySongFilterClicked(SongFilterType songFilterType) {

    }

    @Override
    public void notifyAnalyzeModeChanged(AnalyzeMode currentAnalyzeMode) {

    }

    @Override
    public void notifyAppBarOffsetChanged(int verticalOffset, int totalScrollRange) {

    }

    @Override
    public void onSearchInputChanged(String searchInput) {}

    @Override
    public void onRangeTypeFilterChanged(RangeFilterType rangeFilterType) {}

    @Override
    public void notifyButtonHeightCalculated(int buttonHeight) {}
}
