/*
 * Immutable sample handed to PitchListener.change. The constructor takes primitives and boxes them
 * into the fields, so the getters never return null.
 */
package ru.sollenix.drabetia.sound;

/**
 * One detected pitch: frequency in Hz, the wall-clock time it was detected and the level of the
 * buffer in dB (bspl).
 */
public class Pitch {

    private final Float hz;
    private final Long ms;
    private final Float bspl;

    public Pitch(float hz, long ms, float bspl) {
        this.hz = hz;
        this.ms = ms;
        this.bspl = bspl;
    }

    public Float hz() {
        return hz;
    }

    public Long ms() {
        return ms;
    }

    public Float bspl() {
        return bspl;
    }
}
