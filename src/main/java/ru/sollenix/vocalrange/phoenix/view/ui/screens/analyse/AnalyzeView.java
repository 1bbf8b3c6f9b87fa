/*
 * View contract for the analyse screen, adding list, blur, margin and loading updates to the
 * shared BaseView calls; each is annotated AddToEndSingleStrategy so a reattached view receives
 * only the latest value per method.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.model.songs.Song;

public interface AnalyzeView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateArtistsOrSongs(List<Artist> artists, List<Song> songs);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setupBlur(boolean needToBlur);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setProButtonMargins(int adSize);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(boolean isLoading);
}
