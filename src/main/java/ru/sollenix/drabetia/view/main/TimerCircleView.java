/*
 * Draws a filled progress pie over a dark disc: onDraw paints the full outer circle first, then
 * the inner arc on top of it. initCircle must run before the first draw, since it creates both
 * paints; setPercent sets the arc and requests a redraw.
 */
package ru.sollenix.drabetia.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TimerCircleView extends View {


    private Paint innerPaint;
    private Paint outerCircle;
    private float sweepAngle = 0;
    private int startAngle = 0;

    public TimerCircleView(Context context) {
        super(context);
    }

    public TimerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onDraw(Canvas canvas) {
        drawOuterCircle(canvas);
        drawInnerCircle(canvas);
    }

    public void setPercent(float percent) {
        startAngle = 270;
        // Maps 0–100 to degrees: 25 gives a 90-degree sweep starting at 270, which is the top of
        // the circle because Android angles run clockwise from three o'clock. postInvalidate lets
        // this be called off the UI thread.
        this.sweepAngle = (percent / 100) * 360;
        postInvalidate();
    }

    private void drawInnerCircle(Canvas canvas) {
        int xPos = getWidth() / 2;
        int yPos = getHeight() / 2;
        // Inset 10 px from the outer disc, leaving a dark ring; a 200 px wide view gives an inner
        // radius of 90 against an outer radius of 100. Width alone sets both radii.
        int radius = xPos - 10;
        RectF rectF = new RectF();
        rectF.set(xPos - radius,
                yPos - radius,
                xPos + radius,
                yPos + radius);
        // useCenter true closes the arc through the centre, giving a pie slice rather than an open
        // arc.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, innerPaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        int xPos = getWidth() / 2;
        int yPos = getHeight() / 2;
        canvas.drawCircle(xPos, yPos, xPos, outerCircle);
    }

    public void initCircle() {
        innerPaint = new Paint();
        outerCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

        outerCircle.setColor(Color.parseColor("#202020"));
        innerPaint.setColor(Color.parseColor("#FADA69"));
        innerPaint.setStrokeWidth(5);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
    }


}
