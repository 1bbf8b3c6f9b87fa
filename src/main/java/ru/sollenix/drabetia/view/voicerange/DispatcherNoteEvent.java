/*
 * Immutable event wrapping one Pitch; getVbNoteHz and getCurrentTimeMs read its frequency and time
 * straight from the pitch on each call.
 */
package ru.sollenix.drabetia.view.voicerange;

import ru.sollenix.drabetia.sound.Pitch;

/**
 * Carries one pitch from the dispatcher to the screens over the event bus.
 */
public class DispatcherNoteEvent {

    private final Pitch pitch;

    public DispatcherNoteEvent(Pitch pitch) {
        this.pitch = pitch;
    }

    public Pitch getPitch() {
        return pitch;
    }

    public float getVbNoteHz() {
        return pitch.hz();
    }

    /**
     * The time the pitch was detected.
     */
    public long getCurrentTimeMs() {
        return pitch.ms();
    }
}
