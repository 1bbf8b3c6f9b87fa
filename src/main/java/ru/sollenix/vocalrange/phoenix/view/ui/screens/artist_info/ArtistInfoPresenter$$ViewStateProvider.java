/*
 * Supplies Moxy with a fresh ArtistInfoView$$State for each ArtistInfoPresenter, creating a new
 * one on every getViewState call.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Provides {@link MvpViewState} to {@link ArtistInfoPresenter} instances.
 *
 */
public class ArtistInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ArtistInfoView$$State();
    }

}
