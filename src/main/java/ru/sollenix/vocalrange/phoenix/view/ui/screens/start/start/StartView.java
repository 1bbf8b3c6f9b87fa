package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface StartView extends BaseView {
    /**
     * SkipStrategy: a call made while no view is attached is dropped and is not replayed on
     * attach.
     */
    @StateStrategyType(SkipStrategy.class)
    void addStartTutorialFragment(boolean firstStart);

    /**
     * AddToEndSingleStrategy: only the latest call is kept and is replayed when the view
     * reattaches, so a recreated activity also loses the start background.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void deleteWindowBackground();

    @StateStrategyType(SkipStrategy.class)
    void startAction();
}
