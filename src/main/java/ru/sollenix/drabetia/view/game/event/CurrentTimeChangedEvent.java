/*
 * Immutable event carrying the exercise position and whether a touch caused it, read through two
 * getters.
 */
package ru.sollenix.drabetia.view.game.event;

/**
 * The exercise position changed, in ms; fromUserTouch tells a user's seek from playback.
 */
public class CurrentTimeChangedEvent {

    private final long currentTime;
    private final boolean fromUserTouch;

    /**
     * Takes an int and widens it to long, so positions beyond Integer.MAX_VALUE ms (about 24.8
     * days) can't be passed in.
     */
    public CurrentTimeChangedEvent(int currentTime, boolean fromUserTouch) {
        this.currentTime = currentTime;
        this.fromUserTouch = fromUserTouch;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public boolean isFromUserTouch() {
        return fromUserTouch;
    }
}
