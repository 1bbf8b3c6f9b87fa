// Stand-in for android-midi-lib's NoteOff (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import javax.sound.midi.ShortMessage;

/**
 * Note off with its release velocity.
 */
public class NoteOff extends ChannelEvent {

    public NoteOff(long tick, int channel, int note, int velocity) {
        this(tick, 0, channel, note, velocity);
    }

    public NoteOff(long tick, long delta, int channel, int note, int velocity) {
        super(tick, delta, ShortMessage.NOTE_OFF, channel, note, velocity);
    }

    public int getNoteValue() {
        return data1;
    }

    public void setNoteValue(int note) {
        data1 = note;
    }

    public int getVelocity() {
        return data2;
    }

    public void setVelocity(int velocity) {
        data2 = velocity;
    }
}
