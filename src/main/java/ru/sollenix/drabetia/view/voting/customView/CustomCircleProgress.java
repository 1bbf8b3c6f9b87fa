/*
 * Draws a segmented ring. The circle is split into 20 equal slots, each a rounded arc followed by
 * an equal gap, and a progress percentage decides how many arcs are painted. Arcs use the progress
 * colour only when all segments are shown and the success flag is set; otherwise every arc uses
 * the incomplete colour. setProgress stores both values and requests a redraw.
 */
package ru.sollenix.drabetia.view.voting.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.sollenix.drabetia.sharedlibrary.R;

public class CustomCircleProgress extends View {
    private final RectF mOval = new RectF();
    private int startAngle = 90;
    float progress = 1;
    Paint progressPaint = new Paint();
    Paint incompletePaint = new Paint();
    private float strokeWidth = 5;
    private boolean isSuccess = false;

    float gap;
    int maxSegment;
    int fullSweepAngle;
    int tmpGap;
    int sweepAngle;

    public CustomCircleProgress(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the attributes, sets up the paints and computes the segment
     * geometry. The other two leave maxSegment at 0, so onDraw draws no arcs.
     */
    public CustomCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressCircle,
                0, 0);
        try {
            strokeWidth = a.getDimension(R.styleable.ProgressCircle_strokeWidth, 3);
            int color = a.getColor(R.styleable.ProgressCircle_progressColor, Color.parseColor("#F3D054"));
            int incompleteProgressColor = a.getColor(R.styleable.ProgressCircle_incompleteProgressColor, Color.parseColor("#353535"));
            progressPaint.setColor(color);
            progressPaint.setStrokeWidth(strokeWidth);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);

            incompletePaint.setAntiAlias(false);
            incompletePaint.setColor(incompleteProgressColor);
            incompletePaint.setStrokeWidth(strokeWidth);
            incompletePaint.setStyle(Paint.Style.STROKE);
            incompletePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            incompletePaint.setStrokeCap(Paint.Cap.ROUND);
            incompletePaint.setAntiAlias(true);

            gap = 0.5f;
            maxSegment = 20;
            // With 20 segments each slot spans 360/20 = 18 degrees. A gap of 0.5 gives an (int)
            // 9-degree gap, which leaves a 9-degree arc.
            fullSweepAngle = 360 / maxSegment;
            tmpGap = (int) (fullSweepAngle * gap);
            sweepAngle = fullSweepAngle - tmpGap;
        } finally {
            a.recycle();
        }
    }

    public CustomCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angle 0 points to 3 o'clock and arcs sweep clockwise, so the first segment always
        // starts there.
        startAngle = 0;
        // Inset by half the stroke on each side so the stroke is not clipped. Width is used for
        // both sides, matching the square size set in onMeasure.
        mOval.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getWidth() - strokeWidth / 2);

        int start = startAngle;
        // Partial segments are dropped: progress 37 gives (int)(20*37/100) = (int)7.4 = 7 arcs. A
        // negative progress gives a count below 1, so no arcs are drawn.
        int iProgress = (int) (maxSegment * progress / 100);
        for (int i = 0; i < iProgress; i++) {
            canvas.drawArc(mOval, start, sweepAngle, false, iProgress >= maxSegment && isSuccess ? progressPaint : incompletePaint);
            start = start + sweepAngle + tmpGap;
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height too, which makes the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setProgress(float progress, boolean isSuccess) {
        this.isSuccess = isSuccess;
        this.progress = progress > 100 ? 100 : progress;
        invalidate();
    }
}
