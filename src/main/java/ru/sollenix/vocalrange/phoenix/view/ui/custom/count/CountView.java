/*
 * A TextView that shows a number and draws a ring around it. onMeasure tries to make the view
 * square, and onDraw paints the ring underneath the text.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.count;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A place number (1, 2, 3...) centered in a ring. The ring is drawn in the current text color,
 * so the layout's textColor styles both.
 */
public class CountView extends AppCompatTextView {

    /**
     * Anti-aliased so the curved stroke is drawn smoothly.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CountView(Context context) {
        super(context);
        init();
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        ringPaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke turned into pixels; at density 3 it is 6px wide.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void changeCount(int count) {
        // Shows any int as written, negatives included.
        setText(String.valueOf(count));
    }

    /**
     * Square, sized by the larger of the two measured sides, so the ring is a circle around the
     * number.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        // resolveSize still obeys the parent: an EXACTLY spec wins and AT_MOST caps the size, so
        // the view can end up not square. That is why onDraw uses the smaller side.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The color is read on every draw, so a text color change also recolors the ring on the
        // next draw.
        ringPaint.setColor(getCurrentTextColor());
        // Half of the stroke lies outside the radius, so the stroke width is subtracted: a side of
        // 60 with a stroke of 6 gives radius 27, whose outer edge reaches 30.
        float radius = (Math.min(getWidth(), getHeight()) - ringPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
        // Called after the circle so the digits are drawn on top of the ring.
        super.onDraw(canvas);
    }
}
