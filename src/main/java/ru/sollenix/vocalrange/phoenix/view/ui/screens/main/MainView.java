/*
 * Declares the calls a presenter makes on the main screen, each marked with AddToEndSingleStrategy
 * so that only the latest call of each method is kept for replay to a newly attached view.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.utils.RangeFilterType;

/**
 * Extends BaseView, which supplies the message, toast, purchase, navigation and permission calls
 * that MainView$$State also implements.
 */
interface MainView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setOffsetForCards(int offset);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setYourVoiceMode();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAnalyzeMode();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTypeOfVoice(int typeOfVoiceResId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setRange(String lowNote, String highNote);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setDifference(String octave, String semitone);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setupFragments();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setupAnalyzeFragments();

    /**
     * Takes a boxed Boolean, so callers may pass null through to the view.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setProButtonVisibility(Boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformersFilter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSongsFilter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setRangeFilter(RangeFilterType rangeFilterType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setGeneralFilter();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void calculateButtonsHeight();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void expandBottomSheet();

    /**
     * Expand and collapse are separate methods, so both can be kept and the one called later is
     * replayed last.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void collapseBottomSheet();

}
