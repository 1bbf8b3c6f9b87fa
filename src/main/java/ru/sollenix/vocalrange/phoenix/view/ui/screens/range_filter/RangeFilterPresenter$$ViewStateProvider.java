/*
 * Gives Moxy a new RangeFilterView$$State, the object that records and replays view commands for
 * RangeFilterPresenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RangeFilterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RangeFilterView$$State();
    }
}
