/*
 * Supplies Moxy with the view state for the voice range presenter, creating a new
 * VoiceRangeTutorialView$$State on each call.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VoiceRangePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VoiceRangeTutorialView$$State();
    }
}
