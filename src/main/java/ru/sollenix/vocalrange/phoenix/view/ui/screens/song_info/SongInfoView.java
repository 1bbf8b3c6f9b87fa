/*
 * Declares the song info dialog's view contract on top of BaseView. Each method's
 * StateStrategyType tells Moxy whether the call is replayed to views that attach later
 * (AddToEndSingle) or dropped when none is attached (Skip).
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;

public interface SongInfoView extends BaseView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initSongYoutubeView(List<String> videoIds);

    @StateStrategyType(SkipStrategy.class)
    void dismissDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInfo(final String bandName, String songName, String highNote, String lowNote,
                 String octaves, String semitones, String tempo, String tonality);
}
