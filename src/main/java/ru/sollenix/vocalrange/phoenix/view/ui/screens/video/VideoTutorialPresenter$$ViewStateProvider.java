/*
 * Gives Moxy the view state for VideoTutorialPresenter, a fresh VideoTutorialView$$State that
 * records view commands for replay to attached views.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VideoTutorialPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        VideoTutorialView$$State viewState = new VideoTutorialView$$State();
        return viewState;
    }
}
