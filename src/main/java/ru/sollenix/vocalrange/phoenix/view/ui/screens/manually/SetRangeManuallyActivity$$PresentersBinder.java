/*
 * Tells Moxy how to fill the activity's one presenter field: getPresenterFields returns a single
 * PresenterField whose providePresenter delegates to the activity's own providePresenter, and
 * whose bind casts the result and writes it straight into setRangeManuallyPresenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.manually;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SetRangeManuallyActivity$$PresentersBinder extends PresenterBinder<SetRangeManuallyActivity> {

    public class SetRangeManuallyPresenterBinder extends PresenterField<SetRangeManuallyActivity> {
        public SetRangeManuallyPresenterBinder() {
            super("setRangeManuallyPresenter", null, SetRangeManuallyPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(SetRangeManuallyActivity setRangeManuallyActivity, MvpPresenter mvpPresenter) {
            // The cast holds because the activity's providePresenter always returns a new
            // SetRangeManuallyPresenter; the direct field write is why that field cannot be
            // private.
            setRangeManuallyActivity.setRangeManuallyPresenter = (SetRangeManuallyPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter<?> providePresenter(SetRangeManuallyActivity setRangeManuallyActivity) {
            return setRangeManuallyActivity.providePresenter();
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super SetRangeManuallyActivity>> getPresenterFields() {
        ArrayList presenterFields = new ArrayList(1);
        presenterFields.add(new SetRangeManuallyPresenterBinder());
        return presenterFields;
    }
}
