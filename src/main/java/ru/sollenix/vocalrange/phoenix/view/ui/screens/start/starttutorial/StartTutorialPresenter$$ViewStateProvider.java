/*
 * Gives Moxy a new StartTutorialView$$State for the presenter; getViewState() commands reach the
 * fragment through this object.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StartTutorialPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StartTutorialView$$State();
    }
}
