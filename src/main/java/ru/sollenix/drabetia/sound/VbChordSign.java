/*
 * Parses chord symbols into a root Tonika and a ChordMode, transposes them and compares them by
 * value. fromString matches CHORD, turns the letter into a semitone through a lookup string, and
 * adjusts it for a sharp or flat. It then checks the suffix for the minor mark. plusSemitones
 * shifts that semitone and builds the new root through Tonika.fromSemitone.
 */
package ru.sollenix.drabetia.sound;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.sollenix.drabetia.domain.music.Tonika;

/**
 * A chord name: its root and whether it is major or minor. Two signs are equal when both parts
 * are.
 */
public class VbChordSign {

    /**
     * Root letter (B read as H), optional sharp or flat, then the rest of the chord symbol.
     */
    private static final Pattern CHORD = Pattern.compile("([A-Ha-h])([#\u266fb\u266d]?)(.*)");

    private final Tonika tonika;
    private final ChordMode mode;

    public VbChordSign(Tonika tonika, ChordMode mode) {
        this.tonika = tonika;
        this.mode = mode;
    }

    /**
     * Reads symbols such as "C", "F#m", "Bb", "Am7" or "Hdim": an "m" right after the root (not
     * "maj") makes the chord minor; any other suffix (7, sus4 ...) leaves it major. Text that is
     * not a chord gives Tonika.NONE and ChordMode.UNDEFINED.
     */
    public static VbChordSign fromString(String text) {
        // Null or blank text cannot match, since the pattern needs a root letter, and so yields
        // the undefined sign.
        final Matcher matcher = CHORD.matcher(text == null ? "" : text.trim());
        if (!matcher.matches()) {
            return new VbChordSign(Tonika.NONE, ChordMode.UNDEFINED);
        }
        final String letter = matcher.group(1).toUpperCase(Locale.ROOT);
        // The index in "C D EF G A H" is the semitone above C: C 0, D 2, E 4, F 5, G 7, A 9, H 11.
        // B is not in that string, so it is mapped to 11 directly.
        int semitone = letter.equals("B") ? 11 : "C D EF G A H".indexOf(letter);
        final String accidental = matcher.group(2);
        // A sharp adds one and a flat takes one away: "F#" gives 6 and "Bb" gives 10. A lower-case
        // "b" right after the letter is always read as a flat, so "Cb" gives -1, which is passed
        // on unchanged.
        if (accidental.equals("#") || accidental.equals("\u266f")) semitone++;
        if (accidental.equals("b") || accidental.equals("\u266d")) semitone--;
        final String suffix = matcher.group(3);
        // Only the start of the suffix is checked: "m7" and "min" make the chord minor, while
        // "maj7" and "dim" do not.
        final boolean minor = suffix.startsWith("m") && !suffix.startsWith("maj");
        return new VbChordSign(Tonika.fromSemitone(semitone), minor ? ChordMode.MINOR : ChordMode.MAJOR);
    }

    /**
     * The same chord transposed; a sign without root stays as it is.
     */
    public VbChordSign plusSemitones(int semitones) {
        // A sign without a root has no semitone to shift, so the same object is returned.
        if (tonika == Tonika.NONE) {
            return this;
        }
        // The sum may leave 0..11, for example H plus 2 gives 13; Tonika.fromSemitone receives it
        // as is.
        return new VbChordSign(Tonika.fromSemitone(tonika.semitone() + semitones), mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VbChordSign that = (VbChordSign) o;
        return tonika == that.tonika && mode == that.mode;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal signs hash alike.
        return 31 * tonika.hashCode() + mode.hashCode();
    }
}
