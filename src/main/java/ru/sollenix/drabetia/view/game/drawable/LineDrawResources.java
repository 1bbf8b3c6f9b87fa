/*
 * Builds every Paint a note lane draws with once, from the context's colours and dimens, and hands
 * the same instances out through getters. All the paints start from fillPaint, which makes them
 * anti-aliased and filled. The text paints then add the shared note text size. Alpha and typeface
 * changes are applied after creation.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Paints shared by all note lanes (GameNoteLine) of one game view, so each lane does not allocate
 * its own. The instances are shared: a change made by one lane is seen by all of them.
 */
public class LineDrawResources {

    /** Alpha of a note name out of the tonality. */
    private static final int WEAK_ALPHA = 90;
    /** Alpha of the dots left of the current position, the part already passed. */
    private static final int LEFT_DOTS_ALPHA = 110;

    /**
     * Per-note colour lookup: a separate NotePaint built from the same context.
     */
    private final NotePaint notePaint;
    private final Paint noteText;
    private final Paint noteTextHighlighted;
    private final Paint noteWeakText;
    private final Paint currentTickDotPaint;
    private final Paint paintNoteLineLeft;
    private final Paint paintNoteLineRight;

    public LineDrawResources(Context context) {
        // getDimension returns the dimen scaled to pixels as a float, so all three text paints
        // share exactly one size.
        final float textSize = context.getResources().getDimension(R.dimen.vocal_range_canvas_note_text);
        final int noteTextColor = ContextCompat.getColor(context, R.color.colorNoteText);

        notePaint = new NotePaint(context);

        noteText = textPaint(noteTextColor, textSize);

        noteTextHighlighted = textPaint(ContextCompat.getColor(context, R.color.colorTextWhite), textSize);
        // Only the highlighted name is bold; the regular and weak names keep the default typeface.
        noteTextHighlighted.setTypeface(Typeface.DEFAULT_BOLD);

        noteWeakText = textPaint(noteTextColor, textSize);
        // setAlpha keeps the colour's RGB and only lowers its opacity, here to 90 of 255.
        noteWeakText.setAlpha(WEAK_ALPHA);

        currentTickDotPaint = fillPaint(ContextCompat.getColor(context, R.color.colorCurrentTick));

        paintNoteLineLeft = fillPaint(noteTextColor);
        // Same colour as the right-side dots, only dimmer (110 of 255), so passed dots look faded
        // next to the coming ones.
        paintNoteLineLeft.setAlpha(LEFT_DOTS_ALPHA);

        paintNoteLineRight = fillPaint(noteTextColor);
    }

    private static Paint textPaint(int color, float textSize) {
        // Text paints are fill paints with a size, so glyphs are filled and anti-aliased like the
        // dots.
        Paint paint = fillPaint(color);
        paint.setTextSize(textSize);
        return paint;
    }

    private static Paint fillPaint(int color) {
        // The anti-alias flag is set at construction, so dot and glyph edges are smoothed.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Colour of each note name, for note names and lane markers in the tonality. */
    public NotePaint notePaint() {
        return notePaint;
    }

    /** Note name of a lane. */
    public Paint noteText() {
        return noteText;
    }

    /** Note name of the lane the voice is on. */
    public Paint noteTextHighlighted() {
        return noteTextHighlighted;
    }

    /** Note name of a lane out of the tonality. */
    public Paint noteWeakText() {
        return noteWeakText;
    }

    /** The dot of a lane border at the current position. */
    public Paint currentTickDotPaint() {
        return currentTickDotPaint;
    }

    /** Dots of a lane border left of the current position. */
    public Paint paintNoteLineLeft() {
        return paintNoteLineLeft;
    }

    /** Dots of a lane border right of the current position. */
    public Paint paintNoteLineRight() {
        return paintNoteLineRight;
    }
}
