/*
 * A View that draws its adapter's drawables and, while an adapter is set, schedules its own next
 * draw. setAdapter stores the adapter and invalidates. Each onDraw then posts another invalidate
 * FRAME_MS later, so redraws go on for as long as the view keeps being drawn.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

/**
 * Draws the current note line of a NoteTimelineAdapter. The adapter changes as notes are sung
 * without telling the view, so while it has an adapter the view redraws itself about 30 times a
 * second.
 */
public class NoteLineIndicatorView extends View {

    /**
     * Integer division: 1000 / 30 is 33 ms, about 30.3 frames a second.
     */
    private static final long FRAME_MS = 1000 / 30;

    private NoteTimelineAdapter adapter;

    public NoteLineIndicatorView(Context context) {
        super(context);
    }

    public NoteLineIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteLineIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(NoteTimelineAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            // Without an adapter no redraw is posted, so the frame loop stops until setAdapter is
            // called again.
            return;
        }
        // Drawn in the order adapter.drawables() returns, not sorted by priority.
        for (VbDrawable drawable : adapter.drawables()) {
            drawable.onDraw(canvas);
        }
        postInvalidateDelayed(FRAME_MS);
    }
}
