/*
 * Broadcasts start-flow events (a chosen vocal range, the tutorial video opt-out flag and the
 * tutorial fragment having loaded) to every subscribed listener, synchronously and in subscription
 * order. Listeners sit in an unsynchronized list, are added without a duplicate check and are
 * removed by first match.
 */
package ru.sollenix.vocalrange.phoenix.view.interactor.start;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;

public class StartInteractor {

    private final List<StartInteractorListener> listeners = new ArrayList<>();

    public void subscribe(StartInteractorListener interactorListener) {
        listeners.add(interactorListener);
    }

    public void unsubscribe(StartInteractorListener interactorListener) {
        listeners.remove(interactorListener);
    }

    public void onRangeSet(VbVocalRange range) {
        Stream.ofNullable(listeners).forEach(listener -> listener.onRangeSet(range));
    }

    public void onDontShowAgainTutorialVideoSet(boolean isChecked) {
        Stream.ofNullable(listeners)
                .forEach(listener -> listener.onDontShowAgainTutorialVideoSet(isChecked));
    }

    public void onStartTutorialFragmentLoaded() {
        // This event carries no argument, so a method reference calls each listener's no-arg
        // callback directly.
        Stream.ofNullable(listeners).forEach(StartInteractorListener::onStartTutorialFragmentLoaded);
    }

    public interface StartInteractorListener {

        void onRangeSet(VbVocalRange range);
        void onDontShowAgainTutorialVideoSet(boolean isChecked);
        void onStartTutorialFragmentLoaded();
    }
}
