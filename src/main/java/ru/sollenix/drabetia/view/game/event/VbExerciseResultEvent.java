/*
 * Immutable pair of accuracy figures; the constructor stores them as given, with no check that
 * they lie in 0..100.
 */
package ru.sollenix.drabetia.view.game.event;

/**
 * The running result of an exercise: tone and tempo accuracy in percent.
 */
public class VbExerciseResultEvent {

    private final long tone;
    private final long tempo;

    public VbExerciseResultEvent(long tone, long tempo) {
        this.tone = tone;
        this.tempo = tempo;
    }

    public long tone() {
        return tone;
    }

    public long tempo() {
        return tempo;
    }
}
