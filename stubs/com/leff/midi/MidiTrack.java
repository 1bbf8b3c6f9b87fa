// Stand-in for android-midi-lib's MidiTrack (com.leff.midi is not served by any registry here).
package com.leff.midi;

import com.leff.midi.event.MidiEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeSet;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Track;

/**
 * One track of a MIDI file: its events sorted by tick, and how far after the last event the track
 * ends (the end-of-track delta).
 */
public class MidiTrack {

    /**
     * "MThd", chunk length and the three 2-byte header fields.
     */
    private static final int FILE_HEADER_LENGTH = 14;

    private final TreeSet<MidiEvent> events = new TreeSet<>();
    private long endOfTrackDelta = 0;

    public MidiTrack() {
    }

    /**
     * The live, sorted set of events; use insertEvent and removeEvent to change it.
     */
    public TreeSet<MidiEvent> getEvents() {
        return events;
    }

    public int getEventCount() {
        return events.size();
    }

    /**
     * Adds the event at its tick; its delta and that of the event after it are set.
     */
    public void insertEvent(MidiEvent event) {
        events.add(event);
        final MidiEvent before = events.lower(event);
        event.setDelta(before == null ? event.getTick() : event.getTick() - before.getTick());
        final MidiEvent after = events.higher(event);
        if (after != null) {
            after.setDelta(after.getTick() - event.getTick());
        }
    }

    public boolean removeEvent(MidiEvent event) {
        final MidiEvent before = events.lower(event);
        final MidiEvent after = events.higher(event);
        final boolean removed = events.remove(event);
        if (removed && after != null) {
            after.setDelta(before == null ? after.getTick() : after.getTick() - before.getTick());
        }
        return removed;
    }

    public void setEndOfTrackDelta(long delta) {
        endOfTrackDelta = delta;
    }

    /**
     * Tick of the last event plus the end-of-track delta.
     */
    long getLengthInTicks() {
        return (events.isEmpty() ? 0 : events.last().getTick()) + endOfTrackDelta;
    }

    /**
     * Writes the track as an "MTrk" chunk, ending with the end-of-track event.
     */
    public void writeToFile(OutputStream out) throws IOException {
        try {
            final Sequence sequence = new Sequence(Sequence.PPQ, 480);
            final Track track = sequence.createTrack();
            for (MidiEvent event : events) {
                track.add(new javax.sound.midi.MidiEvent(event.toMidiMessage(), event.getTick()));
            }
            // The track always ends with its end-of-track event; move it to the track's length.
            track.get(track.size() - 1).setTick(getLengthInTicks());
            final ByteArrayOutputStream file = new ByteArrayOutputStream();
            MidiSystem.write(sequence, 0, file);
            final byte[] bytes = file.toByteArray();
            out.write(bytes, FILE_HEADER_LENGTH, bytes.length - FILE_HEADER_LENGTH);
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
    }
}
