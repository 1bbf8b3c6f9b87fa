/*
 * A View that fills a downward-pointing triangle spanning its bounds in one fixed colour. The path
 * is rebuilt from the current width and height on each draw, so the triangle scales with the view.
 */
package ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small triangle under the seek bar's value bubble, pointing down at the thumb; it fills the
 * view's bounds.
 */
public class ArrowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and reset on every draw instead of being allocated for each frame.
     */
    private final Path path = new Path();

    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#F3D054"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Top-left, then top-right, then bottom centre: the flat side is on top and the point at
        // the bottom middle.
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
