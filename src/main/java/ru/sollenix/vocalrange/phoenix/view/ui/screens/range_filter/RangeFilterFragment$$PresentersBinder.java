/*
 * Tells Moxy how to fill the presenter field of RangeFilterFragment. getPresenterFields returns a
 * single PresenterField. Its providePresenter builds a new RangeFilterPresenter, and its bind
 * stores that presenter in the fragment's presenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RangeFilterFragment$$PresentersBinder extends moxy.PresenterBinder<RangeFilterFragment> {
    @Override
    public List<PresenterField<? super RangeFilterFragment>> getPresenterFields() {
        List<PresenterField<? super RangeFilterFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<RangeFilterFragment> {
        public PresenterBinder() {
            super("presenter", null, RangeFilterPresenter.class);
        }

        @Override
        public void bind(RangeFilterFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter in this binder only ever returns a
            // RangeFilterPresenter.
            target.presenter = (RangeFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RangeFilterFragment target) {
            return new RangeFilterPresenter();
        }
    }
}
