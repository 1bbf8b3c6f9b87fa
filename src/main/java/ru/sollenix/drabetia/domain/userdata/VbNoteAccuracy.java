/*
 * Records the outcome of the per-note checks. A note counts as hit only when tone, tempo, holding
 * and hit-share all pass, while the short-note flag is only reported in getInfo.
 */
package ru.sollenix.drabetia.domain.userdata;

public class VbNoteAccuracy {

    private boolean isHoldingNote;
    private Boolean tone;
    private Boolean tempo;
    private boolean isShortNote;
    private boolean isHitPercent;

    public VbNoteAccuracy(boolean isHoldingNote, Boolean tone, Boolean tempo, boolean isShortNote, boolean isHitPercent) {
        this.isHoldingNote = isHoldingNote;
        this.tone = tone;
        this.tempo = tempo;
        this.isShortNote = isShortNote;
        this.isHitPercent = isHitPercent;
    }

    public Boolean tone() {
        return tone;
    }

    public Boolean tempo() {
        return tempo;
    }

    public boolean tempoAndTone() {
        return isHittingNote();
    }

    public boolean isHittingNote() {
        // tone and tempo are auto-unboxed, so a null tone throws, and a null tempo throws only
        // when tone is true, because of short-circuiting.
        return tone && tempo && isHoldingNote && isHitPercent;
    }

    @Override
    public String toString() {
        return "VbNoteAccuracy{" +
                "tone=" + tone +
                ", tempo=" + tempo +
                ", isHoldingNote=" + isHoldingNote +
                '}';
    }

    /**
     * Produces one line of 1/0 flags, for example "short: 0 start: 1 dur: 1 freq: 0 hitNote: 1".
     * Tempo is labelled "start", and a null tone or tempo throws on unboxing.
     */
    public String getInfo() {
        return "short: " + convertBooleanToInt(isShortNote) + " " +
                "start: " + convertBooleanToInt(tempo) + " " +
                "dur: " + convertBooleanToInt(isHoldingNote) + " " +
                "freq: " + convertBooleanToInt(tone) + " " +
                "hitNote: " + convertBooleanToInt(isHitPercent);
    }

    private int convertBooleanToInt(boolean value){
        return value ? 1 : 0;
    }
}
