/*
 * Hands Moxy the view-state for SongInfoPresenter, building a fresh SongInfoView$$State on each
 * getViewState call.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SongInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SongInfoView$$State();
    }
}
