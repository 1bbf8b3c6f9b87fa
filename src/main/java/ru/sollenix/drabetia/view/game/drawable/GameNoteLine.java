/*
 * Draws one row of the pitch grid: a dotted guide across the canvas, the note name and an optional
 * colored indicator at the left. The row's vertical band comes from its 1-based number, the total
 * row count and, when chords are enabled, a strip reserved at the top. Text position and band
 * edges are cached on the first onDraw and recomputed after setIndex or setKaraokeMode.
 * getYByFrequency maps a pitch into the band, and GameNote reads top and bottom to place its bars.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.sound.DeviationFactor;

public class GameNoteLine extends VbDrawable {
    private final NoteSign noteSign;
    private final String noteName;
    private final LineDrawResources lineDrawResources;
    private float xForText;
    private float yForText;

    private boolean firstRend = true;
    private float dotLineBottomIfFirst;
    private float dotLineBottomIfNotFirst;
    private float noteRectTop;
    private float noteRectBottom;
    private final boolean needToDrawNote;
    private final RectF noteRect;
    private Boolean isHighlighted;
    private Integer number;
    private final Integer allCount;
    private final float INDICATOR_NOTE_TEXT_SPACE;
    private final float LINE_INDICATOR_LEFT_MARGIN;
    private final float LINE_INDICATOR_VERTICAL_MARGIN;
    private final float LINE_INDICATOR_WIDTH;
    private final float CHORDS_OFFSET;
    private final Boolean IS_CHORDS_ENABLED;
    private final int colorWhite;

    private boolean karokeMode = false;
    private final Boolean inTonality;

    public NoteSign noteSign() {
        return noteSign;
    }

    public GameNoteLine(Context context,
                        NoteSign noteSign,
                        Integer number,
                        Integer allCount,
                        LineDrawResources lineDrawResources,
                        boolean needToDrawNote,
                        Boolean inTonality) {
        this.noteSign = noteSign;
        this.noteName =context.getString(noteSign.nameResId());
        this.inTonality = inTonality;
        this.number = number;
        this.allCount = allCount;
        this.lineDrawResources = lineDrawResources;
        this.needToDrawNote = needToDrawNote;
        this.isHighlighted = false;
        noteRect = new RectF();
        INDICATOR_NOTE_TEXT_SPACE = context.getResources().getDimension(R.dimen.indicator_note_text_space);
        LINE_INDICATOR_LEFT_MARGIN = context.getResources().getDimension(R.dimen.line_indicator_left_margin);
        LINE_INDICATOR_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.line_indicator_vertical_margin);
        LINE_INDICATOR_WIDTH = context.getResources().getDimension(R.dimen.line_indicator_width);
        CHORDS_OFFSET = context.getResources().getDimension(R.dimen.chord_rect_top_offset) +
                context.getResources().getDimension(R.dimen.chord_height) +
                context.getResources().getDimension(R.dimen.chord_bottom_offset);
        IS_CHORDS_ENABLED = context.getResources().getBoolean(R.bool.isChordsEnabled);
        colorWhite = Color.parseColor("#ffffff");
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (karokeMode) {
            return;
        }

        if (firstRend) {
            calculateConstants(canvas);
            firstRend = false;
        }

        // Each row draws dots at its bottom edge and only row 1 also draws its top edge, so every
        // boundary is drawn once.
        if (number == 1) {
            drawDotLine(canvas, dotLineBottomIfFirst);
        }
        drawDotLine(canvas, dotLineBottomIfNotFirst);

        // The per-note color is used when the note is in the tonality and the weak paint when it
        // is not; with unknown tonality (null) the plain or highlighted text paint is used.
        if (inTonality != null) {
            if (inTonality) {
                canvas.drawText(noteName, xForText, yForText, lineDrawResources.notePaint().paintByNote(noteSign));
            } else {
                canvas.drawText(noteName, xForText, yForText, lineDrawResources.noteWeakText());
            }
        } else {
            canvas.drawText(noteName, xForText, yForText, isHighlighted ?
                    lineDrawResources.noteTextHighlighted() :
                    lineDrawResources.noteText());
        }

        if (needToDrawNote) {
            canvas.drawRoundRect(createNoteRect(noteRectTop, LINE_INDICATOR_WIDTH, noteRectBottom),
                    4f, 4f, lineDrawResources.notePaint().paintByNote(noteSign));
        }

        if (isHighlighted) {
            isHighlighted = false;
        }
    }

    /**
     * Positions come from this row's own onDraw and are zero before its first one; setting white
     * on the shared noteText paint also affects later labels drawn with it.
     */
    public void onDrawTxtNote(Canvas canvas) {
        lineDrawResources.noteText().setColor(colorWhite);
        canvas.drawText(noteName, xForText, yForText, isHighlighted ?
                lineDrawResources.noteTextHighlighted() : lineDrawResources.noteText());
    }

    private void calculateConstants(Canvas canvas) {
        xForText = needToDrawNote ?
                (LINE_INDICATOR_LEFT_MARGIN + LINE_INDICATOR_WIDTH + INDICATOR_NOTE_TEXT_SPACE) :
                INDICATOR_NOTE_TEXT_SPACE;
        // Baseline centering: with ascent −30 and descent 8 the baseline sits 11 px below the
        // center, and the chord offset is added here because center omits it.
        yForText = getCanvasOffset() + center(canvas.getHeight()) -
                (lineDrawResources.noteText().descent() + lineDrawResources.noteText().ascent()) / 2;

        dotLineBottomIfFirst = top(canvas.getHeight());
        dotLineBottomIfNotFirst = bottom(canvas.getHeight());
        noteRectTop = top(canvas.getHeight());
        noteRectBottom = bottom(canvas.getHeight());
    }

    @Override
    public Integer priority() {
        return 2;
    }

    private RectF createNoteRect(float top, float leftOrRight, float bottom) {
        final float left = 0 + LINE_INDICATOR_LEFT_MARGIN;
        final float right = leftOrRight + LINE_INDICATOR_LEFT_MARGIN;
        final float h = LINE_INDICATOR_VERTICAL_MARGIN;
        // The indicator runs from the left margin to its width plus that margin, inset vertically;
        // the shared noteRect is overwritten on each call.
        noteRect.set(left,top + h, right, bottom - h);
        return noteRect;
    }

    private void drawDotLine(Canvas canvas, float dotLineBottom) {
        // The dots start at the playhead, matching GameNote's threshold, and are spaced one row
        // height apart.
        float start = ((float) canvas.getWidth()) * 0.333f;
        canvas.drawCircle(start,
                dotLineBottom,
                2,
                lineDrawResources.currentTickDotPaint());
        float between = getBetweenByY(canvas.getHeight());

        // Left dots
        float leftRange = start / 3;

        // Need to decrease range cause only part of range is visible - big dots
        int leftIterations = (int) ((start - leftRange) / between);
        // Example: width 900 and row height 50 give start 299.7 and (299.7 − 99.9) / 50 = 3.996,
        // so dots at 249.7, 199.7 and 149.7, leaving the leftmost third empty.
        for (int i = 1; i <= leftIterations; i++) {
            canvas.drawCircle(start - i * between,
                    dotLineBottom,
                    2,
                    lineDrawResources.paintNoteLineLeft()
            );
        }

        // Right dots

        int rightIterations = (int) ((canvas.getWidth() - start)  / between);
        // With the same numbers, (900 − 299.7) / 50 = 12.006 gives twelve dots up to x 899.7.
        for (int i = 1; i <= rightIterations; i++) {
            canvas.drawCircle(start + i * between,
                    dotLineBottom,
                    2,
                    lineDrawResources.paintNoteLineRight()
            );
        }

    }

    private int getCanvasOffset() {
        // When chords are enabled, the chord strip height, truncated to whole pixels, is reserved
        // above all rows.
        if (IS_CHORDS_ENABLED) {
            return (int)CHORDS_OFFSET;
        }

        return 0;
    }

    public Float getYByFrequency(float frequencyHz, int height) {
        final double deviationFactor = DeviationFactor.calculate(frequencyHz, noteSign);
        // Band center minus the factor times band height: for a band from 200 to 300, factor 0
        // gives 250 and 0.5 gives 200, so a positive deviation moves up.
        return (float) (top(height) + (bottom(height) - top(height)) / 2 -
                deviationFactor * (bottom(height) - top(height)));

    }

    public float center(int canvasHeight) {
        float between = getBetweenByY(canvasHeight);
        return number * between - between / 2;
    }

    public float bottom(int canvasHeight) {
        float between = getBetweenByY(canvasHeight);
        return number * between + getCanvasOffset();
    }

    public float top(int canvasHeight) {
        float between = getBetweenByY(canvasHeight);
        return getCanvasOffset() + number * between - between;
    }

    private float getBetweenByY(int canvasHeight) {
        // Example: height 1000, offset 100 and 9 rows give 100 px per row, so row 1 spans 100 to
        // 200 and row 3 spans 300 to 400.
        return ((float) (canvasHeight - getCanvasOffset())) / allCount;
    }

    public Integer getNumber() {
        return number;
    }

    public void setIndex(int number) {
        this.number = number;
        // Forces text and band positions to be recomputed for the new row on the next onDraw.
        this.firstRend = true;
    }

    public void setKaraokeMode(boolean mode) {
        this.karokeMode = mode;
        this.firstRend = true;
    }
}
