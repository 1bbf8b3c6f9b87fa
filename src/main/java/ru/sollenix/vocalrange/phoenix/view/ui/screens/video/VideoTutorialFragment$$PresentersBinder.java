/*
 * Tells Moxy which presenter field the fragment holds. A single PresenterField entry creates the
 * presenter through the fragment's own providePresenter method, then writes the instance back into
 * the videoTutorialPresenter field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class VideoTutorialFragment$$PresentersBinder extends PresenterBinder<VideoTutorialFragment> {
    @Override
    public List<PresenterField<? super VideoTutorialFragment>> getPresenterFields() {
        // Sized for one entry, since the fragment has exactly one injected presenter field.
        ArrayList list = new ArrayList<>(1);
        list.add(new VideoTutorialPresenterBinder());
        return list;
    }

    /**
     * Binder for field videoTutorialPresenter of class VideoTutorialFragment
     */
    public class VideoTutorialPresenterBinder extends PresenterField<VideoTutorialFragment> {
        public VideoTutorialPresenterBinder() {
            super("videoTutorialPresenter",  null, VideoTutorialPresenter.class);
        }

        @Override
        public void bind(VideoTutorialFragment target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the presenter this binder created; any other type
            // would throw ClassCastException.
            target.videoTutorialPresenter = (VideoTutorialPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VideoTutorialFragment target) {
            return target.providePresenter();
        }
    }
}
