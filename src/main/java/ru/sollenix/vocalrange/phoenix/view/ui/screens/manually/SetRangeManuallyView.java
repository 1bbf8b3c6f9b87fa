/*
 * Declares the one call this screen adds to BaseView; under SkipStrategy, the generated state
 * drops it when no view is attached.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface SetRangeManuallyView extends BaseView {
    @StateStrategyType(SkipStrategy.class)
    void addVoiceRangeTutorialFragment(VbVocalRange result);
}
