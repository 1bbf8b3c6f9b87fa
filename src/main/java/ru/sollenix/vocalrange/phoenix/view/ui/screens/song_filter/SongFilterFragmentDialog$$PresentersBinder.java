/*
 * Tells the presenter framework that SongFilterFragmentDialog has one presenter field,
 * songFilterPresenter, how to obtain the presenter instance and how to store it back into the
 * dialog.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SongFilterFragmentDialog$$PresentersBinder extends PresenterBinder<SongFilterFragmentDialog> {
	@Override
	public List<PresenterField<? super SongFilterFragmentDialog>> getPresenterFields() {
	// The capacity of 1 matches the single presenter field listed below.
	List<PresenterField<? super SongFilterFragmentDialog>> presenterFields = new ArrayList<>(1);

		presenterFields.add(new SongFilterPresenterBinder());

		return presenterFields;
	}

	/**
		* Binds presenter for songFilterPresenter of class ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterPresenter
		*/
	public class SongFilterPresenterBinder extends PresenterField<SongFilterFragmentDialog> {
		public SongFilterPresenterBinder() {
			super("songFilterPresenter", null, SongFilterPresenter.class);
		}

		@Override
		public void bind(SongFilterFragmentDialog target, MvpPresenter presenter) {
			// Assigns the presenter to the dialog's package-private field; the cast fails if a
			// presenter of another class is supplied.
			target.songFilterPresenter = (SongFilterPresenter ) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SongFilterFragmentDialog target) {
			// Delegates to the dialog's @ProvidePresenter method, so the presenter is built from
			// the dialog's arguments.
			return target.providePresenter();
		}
	}
}
