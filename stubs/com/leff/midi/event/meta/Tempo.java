// Stand-in for android-midi-lib's Tempo (com.leff.midi is not served by any registry here).
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiMessage;

/**
 * Set Tempo meta event (type 0x51). Files store microseconds per quarter note; bpm is
 * 60,000,000 divided by it.
 */
public class Tempo extends MidiEvent {

    public static final int META_TYPE = 0x51;

    private float bpm;

    public Tempo(long tick, long delta, int microsecondsPerQuarterNote) {
        super(tick, delta);
        this.bpm = 60000000f / microsecondsPerQuarterNote;
    }

    public float getBpm() {
        return bpm;
    }

    public void setBpm(float bpm) {
        this.bpm = bpm;
    }

    @Override
    public MidiMessage toMidiMessage() throws InvalidMidiDataException {
        final int mpqn = Math.round(60000000f / bpm);
        final byte[] data = {(byte) (mpqn >> 16), (byte) (mpqn >> 8), (byte) mpqn};
        return new MetaMessage(META_TYPE, data, data.length);
    }
}
