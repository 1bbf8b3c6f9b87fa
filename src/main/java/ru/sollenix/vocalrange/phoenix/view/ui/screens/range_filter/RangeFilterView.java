/*
 * The commands the presenter sends to the range filter screen, on top of BaseView's: select a
 * range or song filter and switch the list's sort mode. Each uses AddToEndSingleStrategy, so a
 * reattached view receives the latest value of each.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;
import ru.sollenix.vocalrange.phoenix.view.utils.SortMode;

public interface RangeFilterView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCurrentFilter(RangeFilterType rangeFilterType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCurrentFilter(SongFilterType songFilterType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changeSortMode(SortMode sortMode);

}
