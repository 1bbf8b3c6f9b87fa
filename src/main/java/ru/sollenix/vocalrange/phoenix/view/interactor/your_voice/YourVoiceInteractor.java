/*
 * Passes song filter changes to each subscribed listener in subscription order, on the calling
 * thread.
 */
package ru.sollenix.vocalrange.phoenix.view.interactor.your_voice;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocalrange.phoenix.view.utils.SongFilterType;

public class YourVoiceInteractor {

    /**
     * Unlike the other interactors this field isn't final, though nothing here reassigns it;
     * duplicates are kept, so double subscription means double calls.
     */
    private List<YourVoiceInteractorListener> listeners = new ArrayList<>();

    public void subscribe(YourVoiceInteractorListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(YourVoiceInteractorListener listener) {
        listeners.remove(listener);
    }

    public void onSongFilterChanged(SongFilterType filterType) {
        Stream.ofNullable(listeners)
                .forEach(l -> l.onSongFilterChanged(filterType));
    }

    public interface YourVoiceInteractorListener {
        void onSongFilterChanged(SongFilterType filterType);
    }

}
