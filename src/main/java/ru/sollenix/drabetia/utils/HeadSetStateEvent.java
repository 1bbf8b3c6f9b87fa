/*
 * Holds one of two states, fixed at construction, so each plug change needs a new event.
 */
package ru.sollenix.drabetia.utils;

/**
 * EventBus event posted when headphones are plugged in or out.
 */
public class HeadSetStateEvent {

    public enum State {
        PLUGGED,
        UNPLUGGED
    }

    private final State state;

    public HeadSetStateEvent(State state) {
        this.state = state;
    }
}
