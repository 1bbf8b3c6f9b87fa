/*
 * Labels the C rows C_1 through C_7 to the left of the grid. Each gets its localized name,
 * right-aligned to end at grid column -2, and a 3dp dot at column -1 on the note's row. Each note
 * is drawn with its own paint from NotePaintsForLine.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

public class NoteVerticalLine extends VbDrawable {



    private final Context context;
    private final NoteGrid noteGrid;
    private final NotePaintsForLine notePaints;

    public NoteVerticalLine(Context context, NoteGrid noteGrid) {
        this.context = context;
        this.noteGrid = noteGrid;
        this.notePaints = new NotePaintsForLine(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawNote(canvas, NoteSign.C_1);
        drawNote(canvas, NoteSign.C_2);
        drawNote(canvas, NoteSign.C_3);
        drawNote(canvas, NoteSign.C_4);
        drawNote(canvas, NoteSign.C_5);
        drawNote(canvas, NoteSign.C_6);
        drawNote(canvas, NoteSign.C_7);
    }

    private void drawNote(Canvas canvas, NoteSign noteSign) {
        // Uses the grid's row position, so labels stay aligned with the dot rows whatever the
        // canvas height.
        float yOfNote = noteGrid.yOfNote(canvas, noteSign);
        Paint paintNote = notePaints.paintOfNote(noteSign);

        String noteText = context.getResources().getString(noteSign.nameResId());
        // The measured width lets the name end exactly at column -2. Subtracting (descent +
        // ascent) / 2 from the row y centres the text vertically on that row.
        float noteTextWidth = paintNote.measureText(noteText);
        //first the note name, left of the grid
        canvas.drawText(noteText, noteGrid.xOfDotByNumber(canvas, -2) - noteTextWidth, yOfNote - (paintNote.descent() + paintNote.ascent()) / 2, paintNote);
        //then dot
        canvas.drawCircle(noteGrid.xOfDotByNumber(canvas, -1), yOfNote, DensityUtil.dip2px2(context, 3), paintNote);
    }

    @Override
    public Integer priority() {
        return 2;
    }
}
