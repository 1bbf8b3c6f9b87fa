/*
 * Tells the Moxy presenter machinery how to create and attach the fragment's only presenter.
 * getPresenterFields returns a one-entry list whose field object asks the fragment for a new
 * presenter through providePresenter, then bind casts it and stores it in the fragment's
 * yourVoicePresenter field, which the fragment uses for every later call.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class YourVoiceFragment$$PresentersBinder extends PresenterBinder<YourVoiceFragment> {
    @Override
    public List<PresenterField<? super YourVoiceFragment>> getPresenterFields() {
        // The capacity of 1 matches the single field added below.
        List<PresenterField<? super YourVoiceFragment>> target = new ArrayList<PresenterField<? super YourVoiceFragment>>(1);
        target.add(new YourVoicePresenterBinder());

        return target;
    }

    public class YourVoicePresenterBinder extends PresenterField<YourVoiceFragment> {
        public YourVoicePresenterBinder() {
            super("yourVoicePresenter", null, YourVoicePresenter.class);
        }

        @Override
        public void bind(YourVoiceFragment target, MvpPresenter presenter) {
            target.yourVoicePresenter = (YourVoicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(YourVoiceFragment target) {
            return target.providePresenter();
        }
    }
}
