/*
 * Gives Moxy a new StartView$$State, the command queue that sits between StartPresenter and its
 * attached views.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StartPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StartView$$State();
    }
}
