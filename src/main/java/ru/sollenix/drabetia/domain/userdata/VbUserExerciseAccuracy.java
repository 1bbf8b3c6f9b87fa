/*
 * Realm-stored pair of tone and tempo percentages for one exercise, used to estimate how many
 * notes were hit.
 */
package ru.sollenix.drabetia.domain.userdata;

import io.realm.RealmObject;

import java.io.Serializable;

public class VbUserExerciseAccuracy extends RealmObject implements Serializable {

    private Long tone; //[0..100]
    private Long tempo; //[0..100]


    public VbUserExerciseAccuracy(Long tone, Long tempo) {
        this.tone = tone;
        this.tempo = tempo;
    }

    public VbUserExerciseAccuracy() {

    }

    public Long tone() {
        return tone;
    }

    public void setTone(Long tone) {
        this.tone = tone;
    }

    public Long tempo() {
        return tempo;
    }

    public void setTempo(Long tempo) {
        this.tempo = tempo;
    }

    /**
     * Both values are unboxed, so a null field throws here.
     */
    public boolean notEmpty() {
        return tone() != 0 || tempo() != 0;
    }

    public int hitNotes(int allNoteCount){
        // Uses the weaker of the two percentages: tempo 80 and tone 60 over 12 notes give 60 × 12
        // / 100 = 7.2, which truncates to 7.
        final long coef = Math.min(tempo(), tone());
        return (int) (coef * allNoteCount / 100.);
    }

}
