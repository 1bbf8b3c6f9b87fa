/*
 * A View that draws a rounded track over its full bounds and, when progress is above zero, a
 * rounded bar of the same height from the left edge. setProgress clamps the value and invalidates.
 * onDraw reads the current size each time, so the bar follows layout changes. The corner radius is
 * half the height, which gives round ends.
 */
package ru.sollenix.drabetia.view.voting.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled from the left in proportion to progress (0 to 100), over a darker track;
 * the linear counterpart of CustomCircleProgress.
 */
public class CustomLinearProgress extends View {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One RectF is reused for the track and then the bar, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();
    private int progress = 0;

    public CustomLinearProgress(Context context) {
        super(context);
        init();
    }

    public CustomLinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLinearProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint.setColor(Color.parseColor("#F3D054"));
        progressPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#353535"));
        trackPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Skipped at zero, where the bar would have no width.
        if (progress > 0) {
            // The width scales with progress; for example, a 400 px view at 25 gives a 100 px bar.
            rect.set(0, 0, getWidth() * progress / 100f, height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
