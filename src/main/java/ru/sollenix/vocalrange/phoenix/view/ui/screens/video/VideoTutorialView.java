/*
 * Declares the video tutorial screen's own view operations on top of BaseView. Each of the six
 * uses AddToEndSingleStrategy, so the state class keeps only the newest call per method and
 * replays it to a view that attaches later.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface VideoTutorialView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVideoPlayerSource(int resource);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTitleAndDescription(String title, String description);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCheckboxChecked(boolean isChecked);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfPlayButton(boolean isVisible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setVisibilityOfShadow(boolean isVisible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changePlayerPlaying(boolean isPlaying);
}
