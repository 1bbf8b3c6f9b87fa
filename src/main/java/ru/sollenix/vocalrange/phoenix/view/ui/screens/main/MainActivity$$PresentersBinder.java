/*
 * Connects MainActivity to the Moxy presenter machinery with a single field entry. The entry
 * creates the presenter through the activity's providePresenter and, once the instance exists,
 * writes it into the activity's presenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MainActivity$$PresentersBinder extends moxy.PresenterBinder<MainActivity> {
    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        List<PresenterField<? super MainActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<MainActivity> {
        public PresenterBinder() {
            super("presenter", null, MainPresenter.class);
        }

        @Override
        public void bind(ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity target, MvpPresenter presenter) {
            // The cast relies on the instance coming from providePresenter below, which returns
            // only MainPresenter objects.
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegate) {
            return delegate.providePresenter();
        }
    }
}
