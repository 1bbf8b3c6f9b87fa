/*
 * Declares the song filter screen's own view calls on top of BaseView: updating the adapter's
 * current filter, replayed latest-only to late views, and closing the dialog, delivered only to
 * views attached at the time.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocalrange.phoenix.view.base.BaseView;
import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

public interface SongFilterView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void changeCurrentFilterInAdapter(SongFilterType songFilterType);

    @StateStrategyType(SkipStrategy.class)
    void dismissDialog();
}
