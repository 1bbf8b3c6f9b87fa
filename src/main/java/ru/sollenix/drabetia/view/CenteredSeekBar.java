/*
 * Maps a plain SeekBar's 0..2*RANGE progress onto a signed value, so progress 0 is -1000, 1000 is
 * 0 and 2000 is +1000. One internal OnSeekBarChangeListener turns the platform callbacks into the
 * two listeners here, with the value already shifted. The centre tick is drawn under the bar on
 * every frame.
 */
package ru.sollenix.drabetia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar whose value runs from -RANGE to +RANGE with 0 in the middle (a delay that may be
 * negative, in ms); a tick marks the centre.
 */
public class CenteredSeekBar extends AppCompatSeekBar {

    public static final int RANGE = 1000;

    /**
     * Called on every change of the value, by the user or by setValue.
     */
    public interface OnValueChangeListener {
        void onValueChange(CenteredSeekBar seekBar, long value, boolean fromUser);
    }

    /**
     * Called when the user lets go of the thumb.
     */
    public interface OnProgressChangeEndListener {
        void onProgressChangeEnd(CenteredSeekBar seekBar, int value);
    }

    private OnValueChangeListener onValueChangeListener;
    private OnProgressChangeEndListener onProgressChangeEndListener;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenteredSeekBar(Context context) {
        super(context);
        init();
    }

    public CenteredSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenteredSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Max must be raised before the progress is set, or the default max of 100 would clamp the
        // starting progress of 1000.
        setMax(2 * RANGE);
        setProgress(RANGE);
        centerPaint.setColor(0xFF9E9E9E);
        // Two dp in pixels, so the tick looks equally thick at every screen density.
        centerPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        // Uses super's setter for the internal listener; a later plain setOnSeekBarChangeListener
        // would replace it and the two listeners here would stop firing.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onValueChangeListener != null) {
                    // Shifted back to the signed range: progress 250 reports -750.
                    onValueChangeListener.onValueChange(CenteredSeekBar.this, progress - RANGE, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangeEndListener != null) {
                    onProgressChangeEndListener.onProgressChangeEnd(CenteredSeekBar.this, getValue());
                }
            }
        });
    }

    public int getValue() {
        return getProgress() - RANGE;
    }

    /**
     * Values beyond ±RANGE are clamped.
     */
    public void setValue(int value) {
        // Clamped before shifting: setValue(-1500) sets progress 0, setValue(300) sets 1300.
        setProgress(Math.max(-RANGE, Math.min(RANGE, value)) + RANGE);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setOnProgressChangeEndListener(OnProgressChangeEndListener listener) {
        this.onProgressChangeEndListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Middle of the track between the paddings, where progress RANGE sits; with width 500 and
        // paddings 20 and 30, x is 20 + 225 = 245.
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getHeight() / 2f;
        float halfTick = getHeight() / 4f;
        canvas.drawLine(centerX, centerY - halfTick, centerX, centerY + halfTick, centerPaint);
        // The tick is drawn before super so the bar and thumb cover it.
        super.onDraw(canvas);
    }
}
