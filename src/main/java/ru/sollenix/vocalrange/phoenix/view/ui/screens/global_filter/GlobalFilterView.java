/*
 * Declares the global filter screen's view calls for three filter strings and search focus; each
 * annotation picks the Moxy replay strategy, which GlobalFilterView$$State mirrors, and the other
 * calls come through BaseView.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface GlobalFilterView extends BaseView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectedGenderFilters(String filters);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectedTypeOfVoiceFilters(String filters);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSelectedLanguagesFilters(String filters);

    @StateStrategyType(SkipStrategy.class)
    void requestFocusOnSearchEditText();

}
