/*
 * Pairs a vocal note's start tick with its text so the text can become a midi Text meta event
 * placed where the note begins.
 */
package ru.sollenix.drabetia.sound;

import com.leff.midi.event.meta.Text;

import ru.sollenix.drabetia.domain.userdata.VbNote;

/**
 * A vocal note together with the lyric text sung on it, and the midi tick the note starts at, so
 * the text can be written back as a lyric event of the "words" track.
 */
public class VbNoteWithText {

    private final long tick;
    private final VbNote vbNote;
    private final VbText vbText;

    public VbNoteWithText(long tick, VbNote vbNote, VbText vbText) {
        this.tick = tick;
        this.vbNote = vbNote;
        this.vbText = vbText;
    }

    /**
     * A Text event at the note's start tick holding the text with its line, block or word marker.
     */
    public Text toMidiText() {
        // The 0 is the event's delta; the absolute start tick carries the position.
        return new Text(tick, 0, vbText.midiTextStr());
    }
}
