/*
 * Declares the start-screen view: BaseView plus one call that asks the view to show the tutorial
 * fragment.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface RangeView extends BaseView {

    /**
     * Not kept for replay, so the tutorial request reaches only views attached when it is made.
     */
    @StateStrategyType(SkipStrategy.class)
    void addStartTutorialFragment(boolean showColdStart);
}
