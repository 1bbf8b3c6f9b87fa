// Part of the stand-in for android-midi-lib (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import javax.sound.midi.MidiMessage;

/**
 * Any other event of a file (system exclusive, meta events without a class of their own), kept
 * as read so that it is written back unchanged.
 */
public class RawEvent extends MidiEvent {

    private final MidiMessage message;

    public RawEvent(long tick, long delta, MidiMessage message) {
        super(tick, delta);
        this.message = message;
    }

    @Override
    public MidiMessage toMidiMessage() {
        return (MidiMessage) message.clone();
    }
}
