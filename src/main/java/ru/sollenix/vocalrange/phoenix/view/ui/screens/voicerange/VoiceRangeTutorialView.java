package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

/**
 * Every method declared here except showInterstitialAd uses AddToEndSingleStrategy. Only the
 * latest call of each method is kept, and it is replayed to a view that attaches later. Earlier
 * calls of that method are dropped. showInterstitialAd is delivered once and not replayed.
 */
public interface VoiceRangeTutorialView extends BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void addVoiceToVoiceRangeView(VoiceInMs voiceInMs);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setVoiceRangeIndicatorText(int voiceRangeIndicatorTextRes);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setVoiceRange(VbVocalRange vbVocalRange);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setLowNoteToView(NoteSign lowNote);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setHighNoteToView(NoteSign highNote);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showInterstitialAd(Runnable onAdDismissed);
}
