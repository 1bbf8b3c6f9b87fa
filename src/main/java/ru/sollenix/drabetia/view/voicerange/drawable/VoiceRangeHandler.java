/*
 * A single draggable handle for either the low or the high end of the user's vocal range, chosen
 * by type. draw puts the handle on the current note's row, clamped to C_1 or C_7. It draws a
 * horizontal line, a ringed circle, a centre dot and the note name, then stores the circle's
 * bounding square for hit testing. The owner sets and clears the held flag around a touch gesture.
 * intersected answers false until the first draw.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.view.DensityUtil;

public class VoiceRangeHandler {

    private final Context context;
    private RectF lastIntersectRect;
    private NoteGrid noteGrid;
    private VbVocalRange voiceRange;
    private VoiceRangeHandlersPaints voiceRangeHandlersPaints;
    private RangeHandlerType type;
    /**
     * Set on a touch-down inside this handle and cleared on touch-up by VoiceRangeHandlers.
     */
    private boolean held = false;


    public VoiceRangeHandler(Context context, VoiceRangeHandlersPaints voiceRangeHandlersPaints, NoteGrid noteGrid, VbVocalRange voiceRange, RangeHandlerType type) {
        this.type = type;
        this.voiceRangeHandlersPaints = voiceRangeHandlersPaints;
        this.noteGrid = noteGrid;
        this.voiceRange = voiceRange;
        this.context = context;
    }

    public void hold() {held = true;}

    public boolean isLow() {return RangeHandlerType.LOW.equals(type);}

    public boolean isHeld() {
        return held;
    }

    public void release() {held = false;}

    public void draw(Canvas canvas) {
        // Both handle types use a span of 10 columns for their line and label.
        if (isLow()) drawHandler(canvas, 10, voiceRange.getLowNote());
        else  drawHandler(canvas, 10, voiceRange.getHighNote());
    }

    private void drawHandler(Canvas canvas, int width, NoteSign note) {
        // With width 10 the circle sits at column 12, two columns past the end of the line.
        float handlerX = noteGrid.xOfDotByNumber(canvas, width + 2);//plus neighbour dot
        float handlerY;

        switch (type) {
            case LOW: {
                // A low note below C_1 is drawn on the C_1 row, so the handle stays within the
                // labelled rows.
                handlerY = noteGrid.yOfNote(canvas, note.lower(NoteSign.C_1)?NoteSign.C_1:note);
                break;
            }
            case HIGH: {
                // Likewise, a high note above C_7 is pinned to the C_7 row.
                handlerY = noteGrid.yOfNote(canvas, note.higher(NoteSign.C_7)?NoteSign.C_7:note);
                break;
            }
            default: handlerY = 0;
        }

        // The radius is three row spacings, for example 3 * 47 = 141px, which gives a large touch
        // target.
        float radius = noteGrid.getBetweenPx(canvas)*3;

        // The line runs from column 0 to column width - 1, ending one column before the handle
        // circle.
        canvas.drawLine(noteGrid.xOfDotByNumber(canvas, 0), handlerY, noteGrid.xOfDotByNumber(canvas, width - 1), handlerY, voiceRangeHandlersPaints.linePaint());
        //Outer circle of a handler
        canvas.drawCircle(handlerX, handlerY, radius, voiceRangeHandlersPaints.tentPaint());
        //Stroke of a handler's outer ring
        canvas.drawCircle(handlerX, handlerY, radius, voiceRangeHandlersPaints.linePaint());
        //Dot at center of a handler
        canvas.drawCircle(handlerX, handlerY, DensityUtil.dip2px2(context, 3.2f), voiceRangeHandlersPaints.dotPaint());
        // The hit area is the circle's bounding square from the most recent draw, so touches are
        // tested against the last frame's position.
        lastIntersectRect = new RectF(handlerX - radius, handlerY - radius, handlerX + radius, handlerY + radius);
        Paint paintNote = voiceRangeHandlersPaints.notePaint();
        // The low label sits half a row above the line. The high label sits half a row below, and
        // subtracting ascent + descent (ascent is negative) drops the baseline by about the text
        // height so the text clears the line.
        float ytext = isLow() ? handlerY - noteGrid.getBetweenPx(canvas)/2 : handlerY + noteGrid.getBetweenPx(canvas)/2 - (paintNote.descent() + paintNote.ascent());
        String text = context.getResources().getString(note.nameResId());
        float noteTextWidth = paintNote.measureText(text);
        // Half the span from column 0 to column width, so the label is centred over column 5 when
        // width is 10.
        float justify = (noteGrid.xOfDotByNumber(canvas, width) - noteGrid.xOfDotByNumber(canvas, 0))/2;
        canvas.drawText(text, noteGrid.xOfDotByNumber(canvas, 0) + justify - noteTextWidth / 2, ytext, paintNote);
    }

    public boolean intersected(float x, float y) {
        if (lastIntersectRect != null) return lastIntersectRect.contains(x, y);
        else return false;
    }
}
