/*
 * Declares the calls the tutorial start screen's presenter makes in addition to those inherited
 * from BaseView. Each call uses AddToEndSingleStrategy, so only the latest call per tag is kept
 * for replay.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface StartTutorialView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initViewPager();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setBackButtonVisibility(boolean isVisible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNextButtonText(String text);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNextButtonEnabled(boolean isEnabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCurrentViewPagerItem(int item);

    /**
     * The show and dismiss calls have separate tags, so both stay queued and replay in call order.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showDeviceIsNotSupported();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void dismissDeviceIsNotSupportedDialog();
}
