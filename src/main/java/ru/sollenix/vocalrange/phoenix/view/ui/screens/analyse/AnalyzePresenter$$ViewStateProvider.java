/*
 * Supplies the presenter's view state by returning a new AnalyzeView$$State instance every time
 * getViewState is called.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AnalyzePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AnalyzeView$$State();
    }
}
