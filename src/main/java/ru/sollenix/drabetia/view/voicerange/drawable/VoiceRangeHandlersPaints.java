/*
 * Builds four paints once from the context's colours and dimens and hands out the same instances
 * through getters. linePaint and dotPaint share the accent colour colorCurrentTick. tentPaint uses
 * a translucent colour, and notePaint is a text paint sized like the vocal range note text.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.DensityUtil;

/**
 * Paints shared by the range band and its two knobs.
 */
public class VoiceRangeHandlersPaints {

    private final Paint linePaint;
    private final Paint tentPaint;
    private final Paint dotPaint;
    private final Paint notePaint;

    public VoiceRangeHandlersPaints(Context context) {
        final int accent = ContextCompat.getColor(context, R.color.colorCurrentTick);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(accent);
        linePaint.setStyle(Paint.Style.STROKE);
        // 1.5 dp is converted to pixels by DensityUtil.dip2px2, so the stroke keeps its physical
        // width across screen densities.
        linePaint.setStrokeWidth(DensityUtil.dip2px2(context, 1.5f));

        tentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tentPaint.setColor(ContextCompat.getColor(context, R.color.colorTentTransparent));
        tentPaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(accent);
        dotPaint.setStyle(Paint.Style.FILL);

        notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        notePaint.setColor(ContextCompat.getColor(context, R.color.colorTextOnVocalRange));
        notePaint.setStyle(Paint.Style.FILL);
        // getDimensionPixelSize rounds the dimen to a whole pixel count before it is used as the
        // text size.
        notePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text));
    }

    /**
     * Stroke for the knob lines and the knob rings.
     */
    public Paint linePaint() {
        return linePaint;
    }

    /**
     * Translucent fill for the band and the knobs.
     */
    public Paint tentPaint() {
        return tentPaint;
    }

    /**
     * Fill for the dot at a knob's centre.
     */
    public Paint dotPaint() {
        return dotPaint;
    }

    /**
     * Text paint for the note names of the knobs.
     */
    public Paint notePaint() {
        return notePaint;
    }
}
