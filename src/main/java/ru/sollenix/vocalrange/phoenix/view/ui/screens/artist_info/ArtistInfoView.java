/*
 * Declares the artist-info screen's own view calls on top of BaseView: the YouTube video list, the
 * top and low notes, the octave and semitone values each with a difference text and
 * DifferenceType, the performer name, and dismissing a dialog. Each @StateStrategyType tells Moxy
 * whether a call is kept for replay (AddToEndSingleStrategy keeps the latest) or dropped while no
 * view is attached (SkipStrategy).
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType;

public interface ArtistInfoView extends BaseView{

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initArtistYoutubeView(List<String> videoId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTopNote(String topNote, String difference, DifferenceType differenceType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setLowNote(String lowNote, String difference, DifferenceType differenceType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setOctave(String octave, String difference, DifferenceType differenceType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSemitones(String semitones, String difference, DifferenceType differenceType);

    @StateStrategyType(SkipStrategy.class)
    void dismissDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformerName(String performerName);
}
