/*
 * Lists the ways an exercise's midi can be adapted to the user, one constant for each stored type
 * string.
 */
package ru.sollenix.drabetia.domain.firebase;

/**
 * How the midi of an exercise is prepared for the user (FbExercise.generateMidiByType); the
 * stored type string is the constant's name, and an empty type is NONE.
 */
public enum FbExerciseType {
    /**
     * Stored data holds constant names, so renaming a constant breaks its match with types already
     * stored.
     */
    NONE,
    /** Transposed by the tone difference, instruments keep their octave. */
    SONG_TONALITY,
    TONALITY_WARMUP,
    EXAM,
    /** Fitted to the user's vocal range, instruments excepted. */
    TONALITY_ONLY_UP_WARMUP,
    SONG_RANGE_GENERATION_FROM_BOTTOM_TO_UP_WARMUP,
    VOCAL_RANGE_GENERATION_WARMUP,
    /** A slide generated over the user's vocal range. */
    SLIDE_GENERATION_WARMUP
}
