/*
 * Builds its own NotePaint from the context and answers lookups by note, so paintOfNote returns
 * whatever NotePaint.paintByNote gives for that note.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.view.game.drawable.NotePaint;

/**
 * Paints for the note labels and dots left of the grid, in the colour of each note's pitch class
 * (as in the game).
 */
public class NotePaintsForLine {

    private final NotePaint notePaint;

    public NotePaintsForLine(Context context) {
        this.notePaint = new NotePaint(context);
    }

    public Paint paintOfNote(NoteSign noteSign) {
        return notePaint.paintByNote(noteSign);
    }
}
