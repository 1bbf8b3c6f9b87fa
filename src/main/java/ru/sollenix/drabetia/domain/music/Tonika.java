/*
 * The twelve pitch classes plus NONE, with each semitone number taken from declaration order.
 */
package ru.sollenix.drabetia.domain.music;

/**
 * The tonic of a key or a chord: one of the twelve pitch classes, named as NoteSign names them
 * (H, and sharps), or NONE when there is none.
 */
public enum Tonika {
    /**
     * The order must stay C to H, because semitone() and fromSemitone use the ordinal as the pitch
     * class.
     */
    C("C"),
    C_SHARP("C#"),
    D("D"),
    D_SHARP("D#"),
    E("E"),
    F("F"),
    F_SHARP("F#"),
    G("G"),
    G_SHARP("G#"),
    A("A"),
    A_SHARP("A#"),
    H("H"),
    NONE("");

    private final String noteName;

    Tonika(String noteName) {
        this.noteName = noteName;
    }

    /**
     * Pitch class, C = 0 .. H = 11; -1 for NONE.
     */
    public int semitone() {
        return this == NONE ? -1 : ordinal();
    }

    /**
     * "C", "C#" ... "H"; empty for NONE.
     */
    public String noteName() {
        return noteName;
    }

    /**
     * The tonic of a pitch class; any whole number is taken modulo 12, so 13 gives C_SHARP.
     */
    public static Tonika fromSemitone(int semitone) {
        // floorMod keeps negative numbers in 0..11 too, so -1 gives H; NONE (ordinal 12) is never
        // returned.
        return values()[Math.floorMod(semitone, 12)];
    }
}
