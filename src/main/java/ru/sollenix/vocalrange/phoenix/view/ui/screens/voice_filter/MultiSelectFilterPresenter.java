/*
 * Keeps the selection for one filter category and translates between the displayed labels and the
 * values MainInteractor expects. The constructor takes the initially chosen values and the
 * FilterType; for languages it first turns those values into display names. On first view attach
 * it builds filters, an ordered map from each label to a string resource id (or to a position, for
 * languages), sends the map's keys to the view and shows the selection. Clicks toggle labels in
 * selectedFilters. On dismissal, notifyFilterChanged maps the labels back through filters or
 * through the language map and hands them to MainInteractor.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import android.content.Context;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.MapUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.VocalType;

public class MultiSelectFilterPresenter extends BasePresenter<MultiSelectFilterView> {

    @Inject
    MainInteractor mainInteractor;
    @Inject
    Context context;
    @Inject
    ArtistsStorage artistsStorage;
    @Inject
    MapUtils mapUtils;

    private final FilterType filterType;
    /**
     * Labels currently checked; every click, every reset and the final notification work on this
     * list in place.
     */
    private List<String> selectedFilters;
    /**
     * Maps each label to its string resource id for genders and voice types, and to its position
     * for languages. Insertion order gives the list order, and equal labels collapse into one
     * entry.
     */
    private Map<String, Integer> filters;

    MultiSelectFilterPresenter(List<String> selectedFilters, FilterType filterType) {
        this.selectedFilters = selectedFilters;
        this.filterType = filterType;
        this.filters = new LinkedHashMap<>();
        isLanguageFilter();
    }

    private void isLanguageFilter() {
        if (filterType.isLanguageFilter()) {
            // Each passed value is looked up as a key in the returned map and replaced by its
            // value, so the selection holds display names, like the list does. A value with no
            // entry in the map becomes null.
            Map<String, String> languages = artistsStorage.getLanguages(selectedFilters);
            if (languages != null) {
                selectedFilters = Stream.ofNullable(selectedFilters)
                        .map(languages::get)
                        .toList();
            } else {
                selectedFilters = new ArrayList<>();
            }
        }
    }

    @Override
    protected void inject() {
        App.instance().getApplicationComponent().inject(this);
    }

    @Override
    protected void handlePermissionsGrantedSuccessfully(String... permissions) {

    }

    @Override
    protected void handlePermissionsGrantedError(Throwable throwable) {

    }

    @Override
    protected void handlePermissionsDenied() {

    }

    @Override
    protected void onFirstViewAttach() {
        // Order matters: initFilters makes the view create its adapter, and changeSelectedFilters
        // then updates that adapter.
        getViewState().setTitle(filterType.getStringRes());
        initFilters();
        getViewState().changeSelectedFilters(selectedFilters);
    }

    private void initFilters() {
        artistsStorage.initialize();

        switch (filterType) {
            case GENDER: {
                Stream.ofNullable(Artist.Gender.values())
                        .forEach(v -> filters.put(context.getString(v.getStringRes()), v.getStringRes()));
                break;
            }
            case LANGUAGE: {
                Map<String, String> languages = artistsStorage.getLanguages();
                if (languages != null) {
                    Stream.ofNullable(languages.values())
                            .forEachIndexed((i, v) -> {
                                filters.put(v, i);
                            });
                }
                break;
            }
            // Covers VOICE_TYPE and any other type not listed above.
            default: {
                Stream.ofNullable(VocalType.values())
                        .forEach(v -> filters.put(context.getString(v.getStringRes()), v.getStringRes()));
                break;
            }
        }
        getViewState().initFiltersList(new ArrayList<>(filters.keySet()));
    }

    void handleFilterClicked(String filter) {
        // Toggle: a checked label is removed and any other label is added, so two clicks on one
        // label restore the previous state.
        if (selectedFilters.contains(filter)) {
            selectedFilters.remove(filter);
        } else {
            selectedFilters.add(filter);
        }
        getViewState().changeSelectedFilters(selectedFilters);
    }

    @Override
    protected void handleInventoryLoaded() {

    }

    @Override
    protected void handlePurchaseSuccess(String sku) {

    }

    @Override
    protected void handlePurchaseError(String sku, Exception e) {

    }

    @Override
    public void handlePurchasePaid(String sku) {

    }

    @Override
    public void handlePurchaseUnpaid(String sku) {

    }

    void handleDialogDismiss() {
        notifyFilterChanged();
    }

    private void notifyFilterChanged() {
        switch (filterType) {
            case GENDER: {
                List<Artist.Gender> gendersIds = Stream.ofNullable(selectedFilters)
                        .map(selected -> filters.get(selected))
                        .map(Artist.Gender::byStringRes)
                        .toList();
                mainInteractor.onGendersFiltersChanged(gendersIds);
                break;
            }
            case VOICE_TYPE:{
                List<VocalType> vocalTypes = Stream.ofNullable(selectedFilters)
                        .map(selected -> filters.get(selected))
                        .map(VocalType::byStringRes)
                        .toList();
                mainInteractor.onTypeOfVoiceFiltersChanged(vocalTypes);
                break;
            }
            case LANGUAGE: {
                Map<String, String> languages = artistsStorage.getLanguages();
                // If the language map is unavailable, an empty list is still sent.
                List<String> ids = new ArrayList<>();
                if (languages != null) {
                    ids = Stream.ofNullable(selectedFilters)
                            .filter(s -> s!=null)
                            .map(selectedName -> mapUtils.getKey(languages, selectedName))
                            .toList();
                }
                mainInteractor.onLanguagesFiltersChanged(ids);
                break;
            }
        }
    }

    void handleButtonCloseClicked() {
        getViewState().dismissDialog();
    }

    void handleButtonResetFilterClicked() {
        // Only the view is refreshed; MainInteractor learns of the cleared selection when the
        // dialog is dismissed.
        selectedFilters.clear();
        getViewState().changeSelectedFilters(selectedFilters);
    }
}
