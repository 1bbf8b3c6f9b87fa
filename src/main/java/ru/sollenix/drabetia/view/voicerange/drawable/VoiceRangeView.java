/*
 * Custom View for viewing and editing a vocal range. Each frame refills a priority queue with four
 * layers (grid, vertical note line, voice type indicators, range knobs) and polls it, so lower
 * priorities draw first; then the sung pitch dots are drawn on top. Touches go to the knobs, which
 * edit the VbVocalRange the view holds. addVoice appends pitches, which are dropped once older
 * than VOICE_VISIBLE_MS. The view is registered on the default EventBus only while it is attached
 * to a window.
 */
package ru.sollenix.drabetia.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.PriorityQueue;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.DensityUtil;
import ru.sollenix.drabetia.view.game.drawable.VbDrawable;

/**
 * The vocal range editor: a note grid from C_1 to C_7 with the C labels, the standard voice types,
 * the user's range as a band with two draggable knobs, and the recently sung pitches as dots. The
 * dots enter at the right end of the grid and drift left, fading out over VOICE_VISIBLE_MS.
 */
public class VoiceRangeView extends View {

    /**
     * Time span of the dot trail: a dot crosses from the right end of the grid to the left end in
     * this many ms.
     */
    private static final long VOICE_VISIBLE_MS = 4000L;
    private static final float VOICE_DOT_RADIUS_DP = 3.5f;

    private NoteGrid noteGrid;
    private NoteVerticalLine noteVerticalLine;
    private HumanableVoiceRangeIndicators humanableVoiceRangeIndicators;
    private VoiceRangeHandlers voiceRangeHandlers;
    private VbVocalRange voiceRange;
    private Paint voicePaint;
    /**
     * Kept in insertion order; addVoice and drawVoices remove entries from it by time.
     */
    private final Deque<VoiceInMs> voices = new ArrayDeque<>();
    /**
     * Reused each frame and cleared first, so no layer is left over from the previous draw.
     */
    private final PriorityQueue<VbDrawable> drawQueue = new PriorityQueue<>();

    public VoiceRangeView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fixed note span of the grid; the other layers get this same grid, so their positions
        // agree.
        noteGrid = new NoteGrid(context, NoteSign.C_1, NoteSign.C_7);
        noteVerticalLine = new NoteVerticalLine(context, noteGrid);
        humanableVoiceRangeIndicators = new HumanableVoiceRangeIndicators(context, noteGrid);

        voicePaint = new Paint();
        voicePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        voicePaint.setStyle(Paint.Style.FILL);
        voicePaint.setAntiAlias(true);

        // Starts with the default range, so onDraw and onTouchEvent always have knobs to use.
        setVoiceRange(VbVocalRange.defaultRange());
    }

    /**
     * The view keeps and edits this very object: dragging a knob sets its notes.
     */
    public void setVoiceRange(VbVocalRange voiceRange) {
        this.voiceRange = voiceRange;
        // New knobs are made for each range, because they bind to the range object passed here.
        this.voiceRangeHandlers = new VoiceRangeHandlers(getContext(), noteGrid, voiceRange);
        invalidate();
    }

    public VbVocalRange getVoiceRange() {
        return voiceRange;
    }

    public void addVoice(VoiceInMs voice) {
        voices.addLast(voice);
        // The cutoff is relative to the newest sample's own time; for example, a voice at 10000 ms
        // drops those before 6000 ms.
        dropVoicesOlderThan(voice.ms() - VOICE_VISIBLE_MS);
        invalidate();
    }

    private void dropVoicesOlderThan(long ms) {
        final Iterator<VoiceInMs> iterator = voices.iterator();
        while (iterator.hasNext()) {
            // Strictly older only, so a voice exactly at the cutoff stays. Every entry is checked,
            // so out-of-order times are removed too.
            if (iterator.next().ms() < ms) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawQueue.clear();
        drawQueue.add(noteGrid);
        drawQueue.add(noteVerticalLine);
        drawQueue.add(humanableVoiceRangeIndicators);
        drawQueue.add(voiceRangeHandlers);
        // poll returns the lowest priority first, so later layers cover earlier ones; the dots are
        // drawn after the loop, above every layer.
        while (!drawQueue.isEmpty()) {
            drawQueue.poll().onDraw(canvas);
        }
        drawVoices(canvas);
    }

    /**
     * Pitches outside the grid's notes are not drawn. While any dot is still visible the view
     * keeps redrawing so the dots drift and fade.
     */
    private void drawVoices(Canvas canvas) {
        final long now = System.currentTimeMillis();
        // Here the cutoff follows the wall clock, so dots expire even when no new voices arrive.
        // Voice times must use the same clock as System.currentTimeMillis() for ages to be right.
        dropVoicesOlderThan(now - VOICE_VISIBLE_MS);
        if (voices.isEmpty()) {
            // Returning here skips postInvalidateOnAnimation, which ends the redraw loop until
            // something invalidates the view again.
            return;
        }
        // The right end is the x of the grid's last effective column, and the left end is column
        // 0.
        final float rightX = noteGrid.xOfDotByNumber(canvas,
                noteGrid.calculateEffectiveColumnIndex(canvas, noteGrid.getXCount(canvas)));
        final float leftX = noteGrid.xOfDotByNumber(canvas, 0);
        // Pixels per ms of age. For example, a 900 px trail gives 900 / 4000 = 0.225 px per ms, so
        // a 2000 ms old dot sits 450 px left of the right end.
        final float pxInMs = (rightX - leftX) / VOICE_VISIBLE_MS;
        final float radius = DensityUtil.dip2px2(getContext(), VOICE_DOT_RADIUS_DP);

        for (VoiceInMs voice : voices) {
            final NoteSign note = NoteSign.fromFrequency(voice.hz());
            if (!noteGrid.notesInRange().contains(note)) {
                continue;
            }
            // Clamped at zero, so a voice timed slightly after now sits at the right end with full
            // alpha.
            final long age = Math.max(0L, now - voice.ms());
            // Alpha falls linearly from 255 at age 0 to 0 at VOICE_VISIBLE_MS; for example, age
            // 1000 ms gives 255 * 0.75, which is 191.
            voicePaint.setAlpha((int) (255 * (1f - (float) age / VOICE_VISIBLE_MS)));
            canvas.drawCircle(rightX - age * pxInMs, noteGrid.yOfNote(canvas, note), radius, voicePaint);
        }
        // Requests the next frame while any dot remains, so the dots keep drifting and fading.
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The knobs decide whether the event is theirs. Returning false for a down event means
        // this view gets none of the rest of that gesture.
        final boolean handled = voiceRangeHandlers.onTouchEvent(event);
        if (handled) {
            // A held knob keeps the gesture; a pager around the view must not take it over.
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so the bus holds no reference to a detached view;
        // onVocalRangeChanged receives events only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the super call, the reverse of the attach order.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The range may be changed from outside through getVoiceRange(); redraw when it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVocalRangeChanged(VocalRangeChangedMessageEvent event) {
        // Identity comparison: only events about the very range object this view shows cause a
        // redraw.
        if (event.vbVocalRange() == voiceRange) {
            invalidate();
        }
    }
}
