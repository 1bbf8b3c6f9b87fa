/*
 * Carries one float, fixed at construction, from the sensitivity control to event bus subscribers,
 * which read it with getMicrophoneSensitivity.
 */
package ru.sollenix.drabetia.view.eventbus;

/**
 * Posted when the user moves the microphone sensitivity control; the value is the silence level
 * in dB.
 */
public class MicrophoneSensitivityChangedEvent {

    private final float microphoneSensitivity;

    public MicrophoneSensitivityChangedEvent(float microphoneSensitivity) {
        this.microphoneSensitivity = microphoneSensitivity;
    }

    public float getMicrophoneSensitivity() {
        return microphoneSensitivity;
    }
}
