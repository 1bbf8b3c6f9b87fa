/*
 * Gives Moxy a new ShareView$$State whenever it needs the view state for a SharePresenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SharePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ShareView$$State();
  }
}
