/*
 * Draws one vertical stroke at a fixed share of the canvas width on every frame. Its only state is
 * its paint and margin, so it never needs the current position.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Drawn instead of the note lanes in karaoke mode, where notes fill the whole height: a vertical
 * line at the current position (one third of the width, where GameNote splits sung from coming),
 * dividing the notes already reached from those ahead. It spans the karaoke note band.
 */
public class DividerNote extends VbDrawable {

    /**
     * In pixels, not dp, so the line looks thinner on denser screens.
     */
    private static final float LINE_WIDTH = 2f;

    private final Paint paint;
    private final float marginVertical;

    public DividerNote(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorCurrentTick));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(LINE_WIDTH);
        marginVertical = context.getResources().getDimension(R.dimen.margin_vertical_karaoke_mode_note);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 0.333 of the width: on a 1080 px canvas the line sits at about 359.6 px.
        float x = canvas.getWidth() * 0.333f;
        // Inset top and bottom by the karaoke note margin so it spans the same band as the notes.
        canvas.drawLine(x, marginVertical, x, canvas.getHeight() - marginVertical, paint);
    }

    /**
     * Same layer as the note lanes it replaces.
     */
    @Override
    public Integer priority() {
        return 2;
    }
}
