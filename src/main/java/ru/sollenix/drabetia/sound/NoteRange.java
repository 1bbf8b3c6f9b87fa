/*
 * Immutable pair of NoteSign ends. size, indexOf, middleNote and distanceFrom work on getMidi
 * values, while contains and freqInHzInRange defer to NoteSign.inRange. makeWidther grows a range
 * to cover another, and diff scores how close two ranges are.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * The notes from low to high, both included. Either end may be UNDEFINED, meaning "no range".
 */
public class NoteRange {

    private final NoteSign low;
    private final NoteSign high;

    public NoteRange(NoteSign low, NoteSign high) {
        this.low = low;
        this.high = high;
    }

    public NoteSign low() {
        return low;
    }

    public NoteSign high() {
        return high;
    }

    /**
     * Number of notes, both ends counted: C_4..C_5 gives 13.
     */
    public int size() {
        // The ends are not checked for order: if high lies below low, the result is 0 or negative.
        return high.getMidi() - low.getMidi() + 1;
    }

    /**
     * Position of the note counted from low, which is 0. Notes outside the range continue the
     * count: one semitone below low gives -1.
     */
    public int indexOf(NoteSign note) {
        return note.getMidi() - low.getMidi();
    }

    public boolean contains(NoteSign note) {
        // A null note counts as outside the range rather than as an error.
        return note != null && note.inRange(low, high);
    }

    /**
     * Whether the pitch, rounded to its nearest note, lies in the range.
     */
    public boolean freqInHzInRange(float frequencyHz) {
        return NoteSign.fromFrequency(frequencyHz).inRange(low, high);
    }

    /**
     * The note halfway between the ends, rounded down: C_4..D_4 gives C_SHARP_4.
     */
    public NoteSign middleNote() {
        // Integer division: midi 60 and 62 give 61, and 60 and 63 also give 61, the lower of the
        // two middle notes.
        return NoteSign.fromMidiNumber((low.getMidi() + high.getMidi()) / 2);
    }

    /**
     * Semitones to shift the range by so that it just reaches the note: negative when the note is
     * below low, positive when it is above high, 0 when the range already contains it.
     */
    public int distanceFrom(NoteSign note) {
        // For a range at midi 60..72, a note at 57 gives 57 - 60 = -3 and a note at 74 gives 74 -
        // 72 = 2.
        if (note.lower(low)) return note.getMidi() - low.getMidi();
        if (note.higher(high)) return note.getMidi() - high.getMidi();
        return 0;
    }

    /**
     * How far another range is from this one: the semitones between the low ends plus those
     * between the high ends. 0 for the same range.
     */
    public Integer diff(NoteRange other) {
        // Adds the two diffInSemitones results as NoteSign reports them; the sum is boxed as
        // Integer.
        return low.diffInSemitones(other.low) + high.diffInSemitones(other.high);
    }

    /**
     * The smallest range holding both this one and the other: the lower of the low ends to the
     * higher of the high ends.
     */
    public NoteRange makeWidther(NoteRange other) {
        // On a tie this range's end is kept. The result is a new object, and neither input
        // changes.
        NoteSign newLow = other.low.lower(low) ? other.low : low;
        NoteSign newHigh = other.high.higher(high) ? other.high : high;
        return new NoteRange(newLow, newHigh);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteRange that = (NoteRange) o;
        // Ends are compared by reference with ==; hashCode uses the same two ends, so equal ranges
        // hash alike.
        return low == that.low && high == that.high;
    }

    @Override
    public int hashCode() {
        // Null-safe, although size, indexOf and the other arithmetic methods throw on a null end.
        int result = low != null ? low.hashCode() : 0;
        result = 31 * result + (high != null ? high.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoteRange{low=" + low + ", high=" + high + '}';
    }
}
