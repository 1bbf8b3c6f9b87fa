// Stand-in for android-midi-lib's MidiEvent (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import java.util.concurrent.atomic.AtomicLong;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiMessage;

/**
 * An event of a MIDI track at an absolute tick; delta is the distance in ticks from the event
 * before it in its track. Events sort by tick, and events at the same tick in the order they were
 * created (file order for parsed events), so no two distinct events compare equal and mutating an
 * event never changes its place in a sorted set.
 */
public abstract class MidiEvent implements Comparable<MidiEvent> {

    private static final AtomicLong SERIALS = new AtomicLong();

    private final long tick;
    private long delta;
    private final long serial = SERIALS.getAndIncrement();

    protected MidiEvent(long tick, long delta) {
        this.tick = tick;
        this.delta = delta;
    }

    public long getTick() {
        return tick;
    }

    public long getDelta() {
        return delta;
    }

    /**
     * Kept up to date by MidiTrack when events are inserted or removed.
     */
    public void setDelta(long delta) {
        this.delta = delta;
    }

    /**
     * The event as a javax.sound.midi message, for writing.
     */
    public abstract MidiMessage toMidiMessage() throws InvalidMidiDataException;

    @Override
    public int compareTo(MidiEvent other) {
        if (tick != other.tick) {
            return Long.compare(tick, other.tick);
        }
        return Long.compare(serial, other.serial);
    }
}
