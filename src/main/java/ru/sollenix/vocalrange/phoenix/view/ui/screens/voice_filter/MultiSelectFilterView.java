/*
 * Declares the filter screen's view calls on top of BaseView and picks a strategy for each. The
 * title, the filter list and the selection keep only their latest call for replay, while
 * dismissing the dialog is never queued.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface MultiSelectFilterView extends BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setTitle(int stringRes);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void initFiltersList(List<String> sourceFilters);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void changeSelectedFilters(List<String> sourceFilters);

    @StateStrategyType(value = SkipStrategy.class)
    void dismissDialog();
}
