/*
 * Supplies RangePresenter's view state: each call returns a new RangeView$$State that records and
 * forwards RangeView commands.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RangePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RangeView$$State();
    }
}
