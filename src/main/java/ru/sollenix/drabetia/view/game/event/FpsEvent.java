/*
 * Immutable value holding one frames-per-second count, read through value().
 */
package ru.sollenix.drabetia.view.game.event;

/**
 * Frames drawn during the last second.
 */
public class FpsEvent {

    private final long value;

    public FpsEvent(long value) {
        this.value = value;
    }

    public long value() {
        return value;
    }
}
