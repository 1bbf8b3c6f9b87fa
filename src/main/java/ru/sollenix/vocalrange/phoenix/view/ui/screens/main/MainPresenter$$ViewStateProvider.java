/*
 * Lets Moxy obtain MainPresenter's view state, the object that carries the presenter's commands to
 * MainView.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Each call returns a new MainView$$State.
 */
public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainView$$State();
    }
}
