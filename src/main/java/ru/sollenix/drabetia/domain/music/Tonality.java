/*
 * Parses key text once into a tonic, a minor flag and the trimmed original, then answers scale
 * membership and prints a short form from those three fields. A scale check reduces a note to its
 * distance from the tonic modulo 12 and looks that distance up in the major or minor step table.
 */
package ru.sollenix.drabetia.domain.music;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A key: a tonic and major or (natural) minor. Built from text such as "Am", "C#", "Eb major" or
 * "F# minor"; text that is not a key keeps Tonika.NONE and is shown as it was given.
 */
public class Tonality {

    /**
     * Semitone offsets from the tonic of the seven scale degrees: major here, natural minor below.
     */
    private static final int[] MAJOR_STEPS = {0, 2, 4, 5, 7, 9, 11};
    private static final int[] MINOR_STEPS = {0, 2, 3, 5, 7, 8, 10};
    /**
     * The flag makes both the letter and the mode word case-insensitive, which is why "m" is
     * tested case-sensitively below: "Am" is minor, "AM" major. Spaces and one hyphen may separate
     * tonic and mode, as in "C# - minor".
     */
    private static final Pattern KEY = Pattern.compile(
            "([A-Ha-h])([#\u266fb\u266d]?)\\s*-?\\s*(m|min|minor|moll|maj|major|dur)?",
            Pattern.CASE_INSENSITIVE);

    private final Tonika tonika;
    private final boolean minor;
    private final String source;

    private Tonality(Tonika tonika, boolean minor, String source) {
        this.tonika = tonika;
        this.minor = minor;
        this.source = source;
    }

    /**
     * "B" is read as H, like NoteSign does. A lower-case "m" or a word starting with "min"/"moll"
     * makes the key minor; "M", "maj", "major", "dur" or nothing make it major. Null or other text
     * gives a tonality without tonic.
     */
    public static Tonality fromString(String text) {
        String source = text == null ? "" : text.trim();
        Matcher matcher = KEY.matcher(source);
        if (!matcher.matches()) return new Tonality(Tonika.NONE, false, source);

        String letter = matcher.group(1).toUpperCase(Locale.ROOT);
        // The gaps put each letter at its semitone: C 0, D 2, E 4, F 5, G 7, A 9, H 11.
        int semitone = letter.equals("B") ? 11 : "C D EF G A H".indexOf(letter);
        String accidental = matcher.group(2);
        // Only the letter is case-insensitive for accidentals: "b" after it is a flat.
        if (accidental.equals("#") || accidental.equals("\u266f")) semitone++;
        // C flat gives -1 and H sharp gives 12; Tonika.fromSemitone wraps them to H and C.
        if (accidental.equalsIgnoreCase("b") || accidental.equals("\u266d")) semitone--;

        String mode = matcher.group(3);
        boolean minor = mode != null
                && (mode.equals("m") || mode.toLowerCase(Locale.ROOT).startsWith("min")
                || mode.equalsIgnoreCase("moll"));
        return new Tonality(Tonika.fromSemitone(semitone), minor, source);
    }

    /**
     * Whether the note's pitch class belongs to the key's scale, in any octave. Always false
     * without a tonic.
     */
    public boolean hasNote(NoteSign note) {
        if (tonika == Tonika.NONE || note == null || note == NoteSign.UNDEFINED) return false;
        // E_4 (64) in A minor: 64 - 9 = 55, and 55 mod 12 = 7, a minor step, so true; G_SHARP_4
        // (68) gives 11, not a minor step, so false.
        int fromTonic = Math.floorMod(note.getMidi() - tonika.semitone(), 12);
        for (int step : minor ? MINOR_STEPS : MAJOR_STEPS) {
            if (step == fromTonic) return true;
        }
        return false;
    }

    /**
     * The key as "C#m" (minor) or "E" (major); the text given when it was not a key.
     */
    @Override
    public String toString() {
        if (tonika == Tonika.NONE) return source;
        return tonika.noteName() + (minor ? "m" : "");
    }
}
