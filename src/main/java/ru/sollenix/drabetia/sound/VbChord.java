/*
 * Immutable chord placement in time; withDuration returns a changed copy and leaves the original
 * as it is.
 */
package ru.sollenix.drabetia.sound;

/**
 * A chord shown over the exercise from startMs for durationMs.
 */
public class VbChord {

    private final VbChordSign sign;
    private final long durationMs;
    private final long startMs;

    public VbChord(VbChordSign sign, long durationMs, long startMs) {
        this.sign = sign;
        this.durationMs = durationMs;
        this.startMs = startMs;
    }

    public VbChordSign sign() {
        return sign;
    }

    public long startMs() {
        return startMs;
    }

    /**
     * Start plus duration, like VbNote.endMsInclusive().
     */
    public long endTickInclusive() {
        // Start and duration are both in ms, so the sum is a time in ms: a start of 2000 with a
        // duration of 500 gives 2500.
        return startMs + durationMs;
    }

    /**
     * The same chord with another duration.
     */
    public VbChord withDuration(long durationMs) {
        return new VbChord(sign, durationMs, startMs);
    }
}
