/*
 * Immutable pitch-and-time pair; VoiceRangeView keeps these in arrival order and uses ms to age
 * them and drop them.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

/**
 * A sung pitch in Hz at a time in ms, drawn as a dot on the VoiceRangeView.
 */
public class VoiceInMs {

    private final float hz;
    private final long ms;

    public VoiceInMs(float hz, long ms) {
        this.hz = hz;
        this.ms = ms;
    }

    public float hz() {
        return hz;
    }

    public long ms() {
        return ms;
    }
}
