/*
 * Tells Moxy how to fill StartActivity's presenter field. getPresenterFields returns one field
 * descriptor: its providePresenter asks the activity for a new presenter, and its bind writes that
 * presenter into startPresenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class StartActivity$$PresentersBinder extends PresenterBinder<StartActivity> {

    public class StartPresenterBinder extends PresenterField<StartActivity> {
        public StartPresenterBinder() {
            super("startPresenter", null, StartPresenter.class);
        }

        @Override
        public void bind(StartActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the result of
            // provideDetailsPresenter, which is a StartPresenter.
            target.startPresenter = (StartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StartActivity target) {
            return target.provideDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super StartActivity>> getPresenterFields() {
        List<PresenterField<? super StartActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new StartPresenterBinder());
        return presenterFields;
    }
}
