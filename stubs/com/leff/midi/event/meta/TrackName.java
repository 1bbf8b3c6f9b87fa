// Stand-in for android-midi-lib's TrackName (com.leff.midi is not served by any registry here).
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

import java.nio.charset.StandardCharsets;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiMessage;

/**
 * Sequence/Track Name meta event (type 0x03), UTF-8.
 */
public class TrackName extends MidiEvent {

    public static final int META_TYPE = 0x03;

    private String name;

    public TrackName(long tick, long delta, String name) {
        super(tick, delta);
        this.name = name;
    }

    public String getTrackName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public MidiMessage toMidiMessage() throws InvalidMidiDataException {
        final byte[] data = name.getBytes(StandardCharsets.UTF_8);
        return new MetaMessage(META_TYPE, data, data.length);
    }
}
