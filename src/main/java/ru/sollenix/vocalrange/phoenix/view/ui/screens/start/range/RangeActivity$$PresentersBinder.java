/*
 * Tells the MVP framework which presenter field RangeActivity holds and how to fill it.
 * getPresenterFields returns a one-entry list with a StartPresenterBinder. That binder names the
 * field "startPresenter", creates a new RangePresenter when the framework needs one, and writes
 * the presenter it is handed back into that field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RangeActivity$$PresentersBinder extends PresenterBinder<RangeActivity> {
    @Override
    public List<PresenterField<? super RangeActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field that RangeActivity declares.
        List<PresenterField<? super RangeActivity>> list = new ArrayList<>(1);
        list.add(new StartPresenterBinder());
        return list;
    }

    /**
     * Binder for presenter:
     * {@link RangeActivity#startPresenter}
     */
    public class StartPresenterBinder extends PresenterField<RangeActivity> {
        public StartPresenterBinder() {
            super("startPresenter", null, RangePresenter.class);
        }

        @Override
        public void bind(RangeActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates only RangePresenter instances for
            // this field.
            target.startPresenter = (RangePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RangeActivity target) {
            return new RangePresenter();
        }
    }
}
