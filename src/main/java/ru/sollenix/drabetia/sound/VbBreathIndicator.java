/*
 * Immutable breath marker placed in time and tied to the vocal note it comes before.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.userdata.VbNote;

/**
 * A place to take a breath in an exercise: its start and duration in milliseconds, and the vocal
 * note it comes before.
 */
public class VbBreathIndicator {

    private final Long startMs;
    private final Long durationMs;
    private final VbNote nearestNote;

    public VbBreathIndicator(Long startMs, Long durationMs, VbNote nearestNote) {
        this.startMs = startMs;
        this.durationMs = durationMs;
        this.nearestNote = nearestNote;
    }

    public Long startMs() {
        return startMs;
    }

    /**
     * For example, a start of 1000 and a duration of 300 gives 1300; a marker of no duration
     * ends where it starts.
     */
    public Long endMsInclusive() {
        // Both values are boxed Long; if either was passed as null, this unboxing throws
        // NullPointerException.
        return startMs + durationMs;
    }

    /**
     * The first vocal note starting at or after the breath.
     */
    public VbNote getNearestNote() {
        return nearestNote;
    }
}
