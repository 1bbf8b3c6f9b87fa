/*
 * Draws one vertical guide line at the horizontal centre of the canvas, ending at the height of a
 * given note within the C_2 to C_6 range, with a dot at that point whose size grows with an
 * intensity value and the note's name below it. TO_HIGH draws the line up from the bottom edge,
 * TO_LOW down from the top edge. Intensity is clamped once in the constructor and then feeds both
 * the dot radius and the text offset, which keeps the label clear of the dot.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.NoteRange;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

class VoiceRangeNoteLine extends VbDrawable {
    private final NoteTimelineAdapter.Direction direction;
    private final NoteSign noteSign;
    private final String noteName;
    private final Paint linePaint;
    private final Paint dotPaint;
    private final Paint paintNoteText;
    private final float dotRadius;
    private final float intense;


    public VoiceRangeNoteLine(Context context,
                              Paint linePaint,
                              Paint dotPaint,
                              Paint paintNoteText,
                              float dotRadius,
                              NoteTimelineAdapter.Direction direction,
                              NoteSign noteSign,
                              float intense
    ) {

        this.direction = direction;
        this.noteSign = noteSign;
        this.noteName = context.getResources().getString(noteSign.nameResId());
        this.linePaint = linePaint;
        this.dotPaint = dotPaint;
        // Clamps intensity into 0.1 to 1: zero or negative still shows a small dot, and anything
        // above 1 stops at full size.
        if (intense <= 0) {
            this.intense = 0.1f;
        } else if (intense > 1) {
            this.intense = 1f;
        } else {
            this.intense = intense;
        }
        this.dotRadius = dotRadius;
        this.paintNoteText = paintNoteText;
    }


    @Override
    public void onDraw(Canvas canvas) {

        switch (direction) {
            case TO_HIGH:
                float startY = getHighYByNote(canvas, noteSign);
                canvas.drawLine(canvas.getWidth() / 2f,
                        canvas.getHeight(),
                        canvas.getWidth() / 2f,
                        startY,
                        linePaint);

                float textHeight = getTextHeight();
                float textWidth = paintNoteText.measureText(noteName);

                // drawText takes the baseline, so the label sits one text height plus the dot's
                // growth below the point, centred on the line by half its measured width.
                canvas.drawText(noteName,
                        canvas.getWidth() / 2f - textWidth / 2f,
                        startY + getBottomMargin(textHeight),
                        paintNoteText);

                //Dot
                drawCircleWithIntense(canvas, canvas.getWidth() / 2f, startY, this.intense, linePaint, dotPaint);

                break;
            case TO_LOW:
                float stopY = getLowYByNote(canvas, noteSign);
                canvas.drawLine(canvas.getWidth() / 2f,
                        0,
                        canvas.getWidth() / 2f,
                        stopY,
                        linePaint);

                textHeight = getTextHeight();
                textWidth = paintNoteText.measureText(noteName);
                canvas.drawText(noteName,
                        canvas.getWidth() / 2f - textWidth / 2f,
                        stopY + getBottomMargin(textHeight),
                        paintNoteText);

                //Dot
                drawCircleWithIntense(canvas, canvas.getWidth() / 2f, stopY, this.intense, linePaint, dotPaint);

                break;
        }

    }

    private float getBottomMargin(float textHeight) {
        // Text height plus the same intense * dotRadius * 6 the dot grows by; with dotRadius 4 px
        // and intense 0.5 that adds 12 px.
        return textHeight + intense * dotRadius * 6;
    }

    private float getTextHeight() {
        Paint.FontMetrics fontMetrics = paintNoteText.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    private void drawCircleWithIntense(Canvas canvas, float cx, float cy, float intense, Paint strokePaint, Paint fillPaint) {
        // Because intensity is capped at 1, the outline ring is drawn only at full intensity, at
        // the same radius as the filled circle.
        if (intense >= 1) {
            float maxRadius = dotRadius + intense * dotRadius * 6;
            canvas.drawCircle(cx, cy, maxRadius, strokePaint);
        }
        // Core dot in the text paint first, then the growing circle in dotPaint on top of it.
        canvas.drawCircle(cx, cy, dotRadius, paintNoteText);
        float currentRadius = dotRadius + intense * dotRadius * 6;
        canvas.drawCircle(cx, cy, currentRadius, fillPaint);
    }

    private float getLowYByNote(Canvas canvas, NoteSign noteSign) {
        NoteRange noteRange = new NoteRange(NoteSign.C_2, NoteSign.C_6);
        // Usable height excludes the label margin; a note at index 0 lands at height minus margin,
        // and a note a quarter of the way into the range sits three quarters of the way down. Both
        // directions use this same formula.
        int positionFromBottom = noteRange.size() - noteRange.indexOf(noteSign);
        return (canvas.getHeight() - getBottomMargin(getTextHeight())) * ((float) positionFromBottom / noteRange.size());
    }

    private float getHighYByNote(Canvas canvas, NoteSign noteSign) {
        NoteRange noteRange = new NoteRange(NoteSign.C_2, NoteSign.C_6);
        int positionFromBottom = noteRange.size() - noteRange.indexOf(noteSign);
        return (canvas.getHeight() - getBottomMargin(getTextHeight())) * ((float) positionFromBottom / noteRange.size());
    }

    @Override
    public Integer priority() {
        return 1;
    }
}
