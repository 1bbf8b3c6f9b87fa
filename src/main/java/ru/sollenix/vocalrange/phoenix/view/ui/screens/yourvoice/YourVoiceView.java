/*
 * Declares the calls a presenter makes on this screen's view; the four declared here use
 * AddToEndSingleStrategy, so only the latest of each is kept and replayed to a newly attached
 * view, while the messages, toasts, billing and navigation calls come through BaseView.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;

public interface YourVoiceView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateArtists(List<Artist> artists, boolean needLockArtists, int artistsLockedAfter);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSongs(List<Artist> artists, List<Song> songs, boolean needLockSongs, int songsLockedAfter);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changeCurrentSongFilter(int stringRes);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean isLoading);

}
