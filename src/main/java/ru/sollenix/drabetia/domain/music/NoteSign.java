/*
 * Converts between MIDI numbers, frequencies, note names and the 84 notes, and does semitone
 * arithmetic on them. Everything runs through the midi field: the parsers reduce a frequency or a
 * name to a MIDI number, and fromMidiNumber picks the constant by its position in values().
 * Results outside C_1..H_7 become UNDEFINED, while shifts are clamped to that range.
 */
package ru.sollenix.drabetia.domain.music;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.NoteRange;

/**
 * The notes of equal temperament from C_1 to H_7, with German names (H is the note English names
 * B, the sharps are written with "#"). MIDI numbers have C_4 = 60, and A_4 = 440 Hz.
 * UNDEFINED stands for "no note": a pitch or a number outside the range, or an unknown name.
 */
public enum NoteSign {
    /**
     * Constants must stay in ascending MIDI order with no gaps, starting at 24, because
     * fromMidiNumber finds a note at index midi - 24; inserting or moving one shifts every lookup
     * after it.
     */
    C_1(24, R.string.note_c_1),
    C_SHARP_1(25, R.string.note_c_sharp_1),
    D_1(26, R.string.note_d_1),
    D_SHARP_1(27, R.string.note_d_sharp_1),
    E_1(28, R.string.note_e_1),
    F_1(29, R.string.note_f_1),
    F_SHARP_1(30, R.string.note_f_sharp_1),
    G_1(31, R.string.note_g_1),
    G_SHARP_1(32, R.string.note_g_sharp_1),
    A_1(33, R.string.note_a_1),
    A_SHARP_1(34, R.string.note_a_sharp_1),
    H_1(35, R.string.note_h_1),
    C_2(36, R.string.note_c_2),
    C_SHARP_2(37, R.string.note_c_sharp_2),
    D_2(38, R.string.note_d_2),
    D_SHARP_2(39, R.string.note_d_sharp_2),
    E_2(40, R.string.note_e_2),
    F_2(41, R.string.note_f_2),
    F_SHARP_2(42, R.string.note_f_sharp_2),
    G_2(43, R.string.note_g_2),
    G_SHARP_2(44, R.string.note_g_sharp_2),
    A_2(45, R.string.note_a_2),
    A_SHARP_2(46, R.string.note_a_sharp_2),
    H_2(47, R.string.note_h_2),
    C_3(48, R.string.note_c_3),
    C_SHARP_3(49, R.string.note_c_sharp_3),
    D_3(50, R.string.note_d_3),
    D_SHARP_3(51, R.string.note_d_sharp_3),
    E_3(52, R.string.note_e_3),
    F_3(53, R.string.note_f_3),
    F_SHARP_3(54, R.string.note_f_sharp_3),
    G_3(55, R.string.note_g_3),
    G_SHARP_3(56, R.string.note_g_sharp_3),
    A_3(57, R.string.note_a_3),
    A_SHARP_3(58, R.string.note_a_sharp_3),
    H_3(59, R.string.note_h_3),
    C_4(60, R.string.note_c_4),
    C_SHARP_4(61, R.string.note_c_sharp_4),
    D_4(62, R.string.note_d_4),
    D_SHARP_4(63, R.string.note_d_sharp_4),
    E_4(64, R.string.note_e_4),
    F_4(65, R.string.note_f_4),
    F_SHARP_4(66, R.string.note_f_sharp_4),
    G_4(67, R.string.note_g_4),
    G_SHARP_4(68, R.string.note_g_sharp_4),
    A_4(69, R.string.note_a_4),
    A_SHARP_4(70, R.string.note_a_sharp_4),
    H_4(71, R.string.note_h_4),
    C_5(72, R.string.note_c_5),
    C_SHARP_5(73, R.string.note_c_sharp_5),
    D_5(74, R.string.note_d_5),
    D_SHARP_5(75, R.string.note_d_sharp_5),
    E_5(76, R.string.note_e_5),
    F_5(77, R.string.note_f_5),
    F_SHARP_5(78, R.string.note_f_sharp_5),
    G_5(79, R.string.note_g_5),
    G_SHARP_5(80, R.string.note_g_sharp_5),
    A_5(81, R.string.note_a_5),
    A_SHARP_5(82, R.string.note_a_sharp_5),
    H_5(83, R.string.note_h_5),
    C_6(84, R.string.note_c_6),
    C_SHARP_6(85, R.string.note_c_sharp_6),
    D_6(86, R.string.note_d_6),
    D_SHARP_6(87, R.string.note_d_sharp_6),
    E_6(88, R.string.note_e_6),
    F_6(89, R.string.note_f_6),
    F_SHARP_6(90, R.string.note_f_sharp_6),
    G_6(91, R.string.note_g_6),
    G_SHARP_6(92, R.string.note_g_sharp_6),
    A_6(93, R.string.note_a_6),
    A_SHARP_6(94, R.string.note_a_sharp_6),
    H_6(95, R.string.note_h_6),
    C_7(96, R.string.note_c_7),
    C_SHARP_7(97, R.string.note_c_sharp_7),
    D_7(98, R.string.note_d_7),
    D_SHARP_7(99, R.string.note_d_sharp_7),
    E_7(100, R.string.note_e_7),
    F_7(101, R.string.note_f_7),
    F_SHARP_7(102, R.string.note_f_sharp_7),
    G_7(103, R.string.note_g_7),
    G_SHARP_7(104, R.string.note_g_sharp_7),
    A_7(105, R.string.note_a_7),
    A_SHARP_7(106, R.string.note_a_sharp_7),
    H_7(107, R.string.note_h_7),
    /**
     * UNDEFINED sits at index 84, which fromMidiNumber never reaches because its range check stops
     * at 107 - 24 = 83.
     */
    UNDEFINED(0, R.string.note_undefined);

    /**
     * Indexed by midi % 12, which is 0 for every C: 60 % 12 = 0 gives "C", 71 % 12 = 11 gives "H".
     */
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "H"};
    private static final int A4_MIDI = 69;
    private static final double A4_HZ = 440.0;
    /**
     * An upper-case letter A to H, an optional sharp or flat sign, then exactly one octave digit
     * and nothing else, since fromNoteName uses matches(); octaves above 9 never parse.
     */
    private static final Pattern NOTE_NAME = Pattern.compile("([A-H])([#\u266fb\u266d]?)(\\d)");

    private final int midi;
    private final int nameResId;

    NoteSign(int midi, int nameResId) {
        this.midi = midi;
        this.nameResId = nameResId;
    }

    public static int minMidi() {
        return C_1.midi;
    }

    public static int maxMidi() {
        return H_7.midi;
    }

    /**
     * The note whose MIDI number this is, or UNDEFINED outside C_1..H_7.
     */
    public static NoteSign fromMidiNumber(int midi) {
        // Checked first so the index stays within 0..83: 69 - 24 = 45, the position of A_4.
        if (midi < minMidi() || midi > maxMidi()) return UNDEFINED;
        return values()[midi - minMidi()];
    }

    /**
     * The nearest note: 12 * log2(f / 440) + 69, rounded to the nearest semitone. For example,
     * 445 Hz gives A_4 and 460 Hz gives A_SHARP_4. UNDEFINED for no pitch (not above 0) and for
     * pitches outside the range.
     */
    public static NoteSign fromFrequency(double frequencyHz) {
        // Written as !(f > 0) so that NaN, which fails every comparison, is rejected along with
        // zero and negative values.
        if (!(frequencyHz > 0) || Double.isInfinite(frequencyHz)) return UNDEFINED;
        // For 261.63 Hz, log2(261.63 / 440) is -0.75, and times 12 it is -9, so the MIDI number is
        // 69 - 9 = 60, C_4.
        double semitonesFromA4 = 12 * Math.log(frequencyHz / A4_HZ) / Math.log(2);
        // Math.round rounds halves up, so a pitch exactly between two notes goes to the upper one;
        // results such as 20 or 120 come back UNDEFINED.
        return fromMidiNumber((int) Math.round(semitonesFromA4 + A4_MIDI));
    }

    /**
     * Reads a name as fullName() writes it, e.g. "C4", "F#2", "H3", and also an enum constant name
     * such as "F_SHARP_2". Flats ("Eb4") are read too, and "B" is taken as H. Case and surrounding
     * spaces are ignored. Anything else, including null, gives UNDEFINED.
     */
    public static NoteSign fromNoteName(String noteName) {
        if (noteName == null) return UNDEFINED;
        String name = noteName.trim();
        // Constant names are tried first, ignoring case, so "f_sharp_2" and "undefined" match here
        // before the pattern is used.
        for (NoteSign sign : values()) {
            if (sign.name().equalsIgnoreCase(name)) return sign;
        }
        // A letter plus an octave digit needs at least two characters.
        if (name.length() < 2) return UNDEFINED;
        // Only the letter is upper-cased, so a lower-case "b" after it stays a flat sign.
        name = name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
        Matcher matcher = NOTE_NAME.matcher(name);
        if (!matcher.matches()) return UNDEFINED;
        String letter = matcher.group(1);
        // The pattern lets only A to H through, so indexOfName always finds the letter; B gets H's
        // index 11 directly because NAMES has no B.
        int index = "B".equals(letter) ? 11 : indexOfName(letter);
        String accidental = matcher.group(2);
        // A sign may push the index to 12 or -1, and the MIDI formula then crosses the octave:
        // "H#3" gives 4 * 12 + 12 = 60 (C_4), and "Cb4" gives 5 * 12 - 1 = 59 (H_3).
        if (accidental.equals("#") || accidental.equals("\u266f")) index++;
        if (accidental.equals("b") || accidental.equals("\u266d")) index--;
        // The group is a single digit, so parsing cannot fail.
        int octave = Integer.parseInt(matcher.group(3));
        // Octave n starts at MIDI (n + 1) * 12: "A4" gives 5 * 12 + 9 = 69, while "C8" gives 108,
        // which is UNDEFINED.
        return fromMidiNumber((octave + 1) * 12 + index);
    }

    /**
     * All notes from low to high, both included, in ascending order. Empty when high is below
     * low or either is UNDEFINED.
     */
    public static List<NoteSign> notesInRange(NoteSign low, NoteSign high) {
        List<NoteSign> notes = new ArrayList<>();
        // Without this check, UNDEFINED's midi 0 would start the loop 24 numbers early and fill
        // the list with UNDEFINED entries.
        if (low == UNDEFINED || high == UNDEFINED) return notes;
        // Both ends are included, so C_4 to E_4 yields five notes; when high is below low, the
        // loop runs zero times.
        for (int m = low.midi; m <= high.midi; m++) {
            notes.add(fromMidiNumber(m));
        }
        return notes;
    }

    /**
     * Every note except UNDEFINED, from C_1 up.
     */
    public static List<NoteSign> validValues() {
        return notesInRange(C_1, H_7);
    }

    /**
     * The note a semitone below, or the same note at C_1.
     */
    public static NoteSign getLastNote(NoteSign note) {
        return note.plus(-1);
    }

    /**
     * The note a semitone above, or the same note at H_7.
     */
    public static NoteSign getNextNote(NoteSign note) {
        return note.plus(1);
    }

    /**
     * Widens low..high until it spans at least minSemitones: one semitone down, then one up, and
     * so on. At an end of the note range the other side takes the rest. A range already wide
     * enough is returned as it is.
     */
    public static NoteRange pairNoteRangeNotLessThan(NoteSign low, NoteSign high, int minSemitones) {
        // Example: C_4 (60) to D_4 (62) with 5 semitones steps through 59..62, 59..63 and 58..63,
        // giving A_SHARP_3 to D_SHARP_4.
        int lowMidi = low.midi;
        int highMidi = high.midi;
        boolean down = true;
        // The second condition ends the loop once both ends sit at the limits, so a minSemitones
        // above 83 cannot loop forever.
        while (highMidi - lowMidi < minSemitones && (lowMidi > minMidi() || highMidi < maxMidi())) {
            // At the top limit the step always goes down, and a down step at the bottom limit goes
            // up instead; the direction still flips, so C_1 (24) to D_1 (26) with 5 moves only the
            // high end, to 29.
            if ((down && lowMidi > minMidi()) || highMidi >= maxMidi()) {
                lowMidi--;
            } else {
                highMidi++;
            }
            down = !down;
        }
        return new NoteRange(fromMidiNumber(lowMidi), fromMidiNumber(highMidi));
    }

    private static int indexOfName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i;
        }
        return -1;
    }

    public Integer getMidi() {
        return midi;
    }

    /**
     * 440 * 2^((midi - 69) / 12), e.g. 261.63 for C_4. 0 for UNDEFINED.
     */
    public Double getFrequencyHz() {
        if (this == UNDEFINED) return 0.0;
        // Dividing by 12.0 keeps the exponent fractional: A_5 (81) gives 440 * 2^1 = 880, and each
        // semitone up multiplies by about 1.0595.
        return A4_HZ * Math.pow(2, (midi - A4_MIDI) / 12.0);
    }

    /**
     * The name without octave: "C", "C#", ... "A#", "H". Empty for UNDEFINED.
     */
    public String getNoteName() {
        if (this == UNDEFINED) return "";
        return NAMES[midi % 12];
    }

    /**
     * The name with octave, e.g. "C4" or "F#2"; fromNoteName reads it back. Empty for UNDEFINED.
     */
    public String fullName() {
        if (this == UNDEFINED) return "";
        // Integer division gives the octave: 60 / 12 - 1 = 4 for C_4, and 59 / 12 - 1 = 3 for H_3.
        return getNoteName() + (midi / 12 - 1);
    }

    /**
     * The string resource with the note's display name, octave included.
     */
    public int nameResId() {
        return nameResId;
    }

    /**
     * Distance to the other note in semitones, whichever is higher: C_4 and E_4 give 4 both ways.
     */
    public Integer diffInSemitones(NoteSign other) {
        return Math.abs(midi - other.midi);
    }

    /**
     * How many semitones this note is above the other one; negative when it is below.
     */
    public Integer moreThanInSemitones(NoteSign other) {
        return midi - other.midi;
    }

    /**
     * The note the given number of semitones away (up for a positive count), kept within
     * C_1..H_7. UNDEFINED stays UNDEFINED.
     */
    public NoteSign plus(int semitones) {
        if (this == UNDEFINED) return UNDEFINED;
        // Clamped before the lookup, so G_7 (103) plus 10 gives 113, cut to 107 (H_7); a downward
        // shift stops at 24 the same way.
        int target = Math.max(minMidi(), Math.min(maxMidi(), midi + semitones));
        return fromMidiNumber(target);
    }

    public NoteSign someHigher(int semitones) {
        return plus(semitones);
    }

    /**
     * The count is negated, so someLower(-2) goes up two semitones.
     */
    public NoteSign someLower(int semitones) {
        return plus(-semitones);
    }

    public boolean higher(NoteSign other) {
        return midi > other.midi;
    }

    public boolean lower(NoteSign other) {
        return midi < other.midi;
    }

    /**
     * True from low to high, both included.
     */
    public boolean inRange(NoteSign low, NoteSign high) {
        // UNDEFINED is excluded first, since its midi 0 would otherwise be compared like a real
        // note.
        return this != UNDEFINED && midi >= low.midi && midi <= high.midi;
    }

    /**
     * Distance in Hz to the nearer neighbouring note, which is the one below: f * (1 - 2^(-1/12)).
     */
    public Double closestNoteFrequencyHzDifference() {
        double frequency = getFrequencyHz();
        // Semitone gaps grow with pitch, so the gap below is the smaller one: for A_4 it is 440 -
        // 415.30 = 24.70 Hz, against 26.16 Hz up to A_SHARP_4. UNDEFINED gives 0.
        return frequency - frequency / Math.pow(2, 1 / 12.0);
    }

    /**
     * Whether a sung pitch counts as this note. The allowed distance is a share of the half gap to
     * the neighbouring note: (freqPercent + simplicity) / 2 of closestNoteFrequencyHzDifference.
     * For example, 0.65 and 0 allow about a third of a semitone either way.
     */
    public boolean isCloseEnough(Float pitchHz, float freqPercent, Float simplicity) {
        // Returns before any frequency math, so UNDEFINED's 0 Hz is never used as a target.
        if (pitchHz == null || this == UNDEFINED) return false;
        float extra = simplicity == null ? 0f : simplicity;
        // For A_4 with 0.65 and no simplicity, 24.70 * 0.65 / 2 = 8.03 Hz, so pitches from about
        // 431.97 to 448.03 Hz count, bounds included; a larger simplicity widens the window.
        double allowedHz = closestNoteFrequencyHzDifference() * (freqPercent + extra) / 2.0;
        return Math.abs(pitchHz - getFrequencyHz()) <= allowedHz;
    }
}
