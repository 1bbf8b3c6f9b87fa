// Stand-in for android-midi-lib's ChannelEvent (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.ShortMessage;

/**
 * A channel voice message (note, controller, program, pitch bend ...): command, channel 0..15 and
 * up to two data bytes.
 */
public class ChannelEvent extends MidiEvent {

    private final int command;
    private final int channel;
    protected int data1;
    protected int data2;

    public ChannelEvent(long tick, long delta, int command, int channel, int data1, int data2) {
        super(tick, delta);
        this.command = command;
        this.channel = channel;
        this.data1 = data1;
        this.data2 = data2;
    }

    public int getChannel() {
        return channel;
    }

    @Override
    public MidiMessage toMidiMessage() throws InvalidMidiDataException {
        return new ShortMessage(command, channel, data1, data2);
    }
}
