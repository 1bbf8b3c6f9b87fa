/*
 * Tells Moxy how to supply and inject the single presenter of SongInfoFragmentDialog. The
 * presenter is built through the fragment's providePresenter method and then assigned to its
 * songInfoPresenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SongInfoFragmentDialog$$PresentersBinder extends PresenterBinder<SongInfoFragmentDialog> {

	@Override
	public List<PresenterField<? super SongInfoFragmentDialog>> getPresenterFields() {
		List<PresenterField<? super SongInfoFragmentDialog>> list = new ArrayList<PresenterField<? super SongInfoFragmentDialog>>(1);
		list.add(new SongInfoPresenterBinder());
		return list;
	}

	public class SongInfoPresenterBinder extends PresenterField<SongInfoFragmentDialog>
	{
		public SongInfoPresenterBinder() {
			super("songInfoPresenter", null, SongInfoPresenter.class);
		}

		@Override
		public void bind(SongInfoFragmentDialog target, MvpPresenter presenter) {
			target.songInfoPresenter = (SongInfoPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SongInfoFragmentDialog target) {
			// Delegates creation to the fragment so the presenter receives the song id read from
			// the fragment's arguments.
			return target.providePresenter();
		}
	}

}
