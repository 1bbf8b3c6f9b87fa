/*
 * Gives Moxy the view state for MultiSelectFilterPresenter: a MultiSelectFilterView$$State that
 * records view commands and applies them to attached views.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MultiSelectFilterPresenter$$ViewStateProvider extends ViewStateProvider {
  public MultiSelectFilterPresenter$$ViewStateProvider() {
    super();
  }

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MultiSelectFilterView$$State();
  }
}
