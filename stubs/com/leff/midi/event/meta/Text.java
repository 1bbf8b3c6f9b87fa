// Stand-in for android-midi-lib's Text (com.leff.midi is not served by any registry here).
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

import java.nio.charset.StandardCharsets;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiMessage;

/**
 * Text meta event (type 0x01), UTF-8.
 */
public class Text extends MidiEvent {

    public static final int META_TYPE = 0x01;

    private final String text;

    public Text(long tick, long delta, String text) {
        super(tick, delta);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public MidiMessage toMidiMessage() throws InvalidMidiDataException {
        final byte[] data = text.getBytes(StandardCharsets.UTF_8);
        return new MetaMessage(META_TYPE, data, data.length);
    }
}
