/*
 * Gives Moxy the view state for GlobalFilterPresenter. Each call returns a new
 * GlobalFilterView$$State, and the presenter's view commands reach the attached view through it.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GlobalFilterPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GlobalFilterView$$State();
  }
}
