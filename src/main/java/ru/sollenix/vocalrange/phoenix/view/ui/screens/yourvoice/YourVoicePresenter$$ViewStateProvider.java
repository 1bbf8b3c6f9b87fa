/*
 * Gives Moxy a new YourVoiceView$$State for YourVoicePresenter; that view state relays and keeps
 * the commands the presenter sends to its view.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class YourVoicePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new YourVoiceView$$State();
	}
}
