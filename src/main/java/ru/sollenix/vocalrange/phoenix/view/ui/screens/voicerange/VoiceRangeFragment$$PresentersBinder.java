/*
 * Tells Moxy how to create and attach the presenter of VoiceRangeFragment. getPresenterFields
 * returns a single field binder. That binder's providePresenter asks the fragment for a new
 * presenter, and its bind method writes the presenter into the fragment's voiceRangePresenter
 * field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class VoiceRangeFragment$$PresentersBinder extends PresenterBinder<VoiceRangeFragment> {

    @Override
    public List<PresenterField<? super VoiceRangeFragment>> getPresenterFields() {
        List<PresenterField<? super VoiceRangeFragment>> originalPresenters = new ArrayList<>(1);
        originalPresenters.add(new VoiceRangePresenterBinder());
        return originalPresenters;
    }

    /**
     * Binder for presenter:
     * {@link ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeFragment#voiceRangePresenter}
     */
    public class VoiceRangePresenterBinder extends PresenterField<VoiceRangeFragment> {

        public VoiceRangePresenterBinder() {
            super("voiceRangePresenter", (String) null, VoiceRangePresenter.class);
        }

        @Override
        public void bind(VoiceRangeFragment target, MvpPresenter presenter) {
            // The cast relies on the fragment's providePresenter returning a VoiceRangePresenter,
            // and bind receives the presenter instance that Moxy supplies for this field.
            target.voiceRangePresenter = (VoiceRangePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VoiceRangeFragment target) {
            return target.providePresenter();
        }
    }

}
