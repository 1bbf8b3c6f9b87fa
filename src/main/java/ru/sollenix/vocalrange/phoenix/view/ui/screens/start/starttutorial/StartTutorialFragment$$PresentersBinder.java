/*
 * Tells the Moxy library how to create and attach the fragment's single presenter.
 * getPresenterFields returns a one-entry list. That entry asks the fragment to build the
 * presenter, then writes the result back into the fragment's field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class StartTutorialFragment$$PresentersBinder extends PresenterBinder<StartTutorialFragment> {
    @Override
    public List<PresenterField<? super StartTutorialFragment>> getPresenterFields() {
        List<PresenterField<? super StartTutorialFragment>> presenters = new ArrayList<>(1);
        presenters.add(new StartTutorialPresenterBinder());
        return presenters;
    }

    public class StartTutorialPresenterBinder extends PresenterField<StartTutorialFragment> {
        public StartTutorialPresenterBinder() {
            super(
                    "startTutorialPresenter",
                    null,
                    StartTutorialPresenter.class
            );
        }

        @Override
        public void bind(StartTutorialFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the fragment's own
            // StartTutorialPresenter; the field written here is the same one the fragment returns
            // from getPresenter.
            target.startTutorialPresenter = (StartTutorialPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StartTutorialFragment target) {
            return target.provideStartTutorialPresenter();
        }
    }
}
