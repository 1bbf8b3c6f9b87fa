package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Called by Moxy when instantiating a view state (MvpViewState)
public class SongFilterPresenter$$ViewStateProvider extends ViewStateProvider {
	/**
	 * Returns a new instance on each call, so presenters never share command history.
	 */
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SongFilterView$$State();
	}
}
