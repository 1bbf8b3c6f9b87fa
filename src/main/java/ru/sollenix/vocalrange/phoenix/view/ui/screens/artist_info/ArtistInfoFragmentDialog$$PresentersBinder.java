/*
 * Moxy presenter binder for ArtistInfoFragmentDialog: it lists the dialog's one presenter field,
 * obtains the presenter through the dialog's providePresenter method and writes it into the
 * artistInfoPresenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ArtistInfoFragmentDialog$$PresentersBinder extends PresenterBinder<ArtistInfoFragmentDialog> {


    public class ArtistInfoPresenterBinder extends PresenterField<ArtistInfoFragmentDialog> {

        public ArtistInfoPresenterBinder() {
            super("artistInfoPresenter", null, ArtistInfoPresenter.class);
        }

        @Override
        public void bind(ArtistInfoFragmentDialog target, MvpPresenter presenter) {
            // The presenter Moxy supplies for this field is cast to the field's type.
            target.artistInfoPresenter = (ArtistInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ArtistInfoFragmentDialog delegateTarget) {
            return delegateTarget.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super ArtistInfoFragmentDialog>> getPresenterFields() {
        // Capacity 1 matches the single binder added.
        ArrayList<PresenterField<? super ArtistInfoFragmentDialog>> list = new ArrayList<PresenterField<? super ArtistInfoFragmentDialog>>(1);
        list.add(new ArtistInfoPresenterBinder());
        return list;
    }

}
