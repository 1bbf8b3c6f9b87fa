// Stand-in for android-midi-lib's NoteOn (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import javax.sound.midi.ShortMessage;

/**
 * Note on; velocity 0 ends the note like a NoteOff.
 */
public class NoteOn extends ChannelEvent {

    public NoteOn(long tick, int channel, int note, int velocity) {
        this(tick, 0, channel, note, velocity);
    }

    public NoteOn(long tick, long delta, int channel, int note, int velocity) {
        super(tick, delta, ShortMessage.NOTE_ON, channel, note, velocity);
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
