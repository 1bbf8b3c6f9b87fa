/*
 * Fills a rectangle from the left edge to a given width in pixels, at the full view height, and
 * resizes its own layout width to match.
 */
package ru.sollenix.drabetia.view.voting.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DividerProgress extends View {
    private Paint progressPaint = new Paint();
    private float currentWidth = 0;

    public DividerProgress(Context context) {
        super(context);
    }

    public DividerProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the colour and fill style; the other constructors draw with a
        // default Paint.
        progressPaint.setColor(Color.parseColor("#40FFFFFF"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public DividerProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, currentWidth, getHeight(), progressPaint);
    }

    public void setCurrentWidth(float currentWidth) {
        this.currentWidth = currentWidth;
        // Needs layout params, so the view must already be inflated into a parent or added to one.
        // The width is truncated to whole pixels.
        getLayoutParams().width = (int) currentWidth;
        setLayoutParams(getLayoutParams());
        invalidate();
    }
}
