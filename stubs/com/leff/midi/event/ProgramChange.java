// Stand-in for android-midi-lib's ProgramChange (com.leff.midi is not served by any registry here).
package com.leff.midi.event;

import javax.sound.midi.ShortMessage;

/**
 * Selects the instrument (program 0..127) of a channel.
 */
public class ProgramChange extends ChannelEvent {

    public ProgramChange(long tick, long delta, int channel, int program) {
        super(tick, delta, ShortMessage.PROGRAM_CHANGE, channel, program, 0);
    }

    public int getProgramNumber() {
        return data1;
    }
}
