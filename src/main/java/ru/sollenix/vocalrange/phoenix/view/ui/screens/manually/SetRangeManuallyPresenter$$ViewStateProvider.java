/*
 * Gives Moxy this presenter's view state: a new SetRangeManuallyView$$State on each call, which
 * records and forwards view commands.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SetRangeManuallyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new SetRangeManuallyView$$State();
    }
}
