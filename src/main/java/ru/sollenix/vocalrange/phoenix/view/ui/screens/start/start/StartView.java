package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseActivity;
import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface StartView extends BaseView {
    /**
     * OneExecutionStateStrategy: a call made while no view is attached (the load ends while the
     * screen is stopped) is kept and runs once on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void addStartTutorialFragment(boolean firstStart);

    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void addScreen(BaseActivity.Screen screen, Object object);

    /**
     * AddToEndSingleStrategy: only the latest call is kept and is replayed when the view
     * reattaches, so a recreated activity also loses the start background.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void deleteWindowBackground();

    @StateStrategyType(SkipStrategy.class)
    void startAction();
}
