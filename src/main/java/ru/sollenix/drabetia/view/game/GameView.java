/*
 * Delegates all drawing to a GameAdapter and turns touch gestures into time-based scroll reports.
 * Drags, flings and taps pass through a GestureDetector, and pixel distances are converted to
 * milliseconds with the adapter's visible duration over the view width, then sent to an
 * OnViewScrollListener. Flings run on a Scroller whose position is read back in computeScroll.
 * Friction, maximum fling speed and fling range are read from the SHARED_SETTINGS preferences when
 * the view is built.
 */
package ru.sollenix.drabetia.view.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import ru.sollenix.drabetia.domain.C;

/**
 * Отрисовка всех сущностей, конкретно для одной песни, происходит
 * внутри адаптера. Задача View - быть тонким клиентом, предоставив пользователю
 * интерфейс для скроллинга.
 */
public class GameView extends View {

    private static final int REWIND_BALANCE_MAGIC_OFFSET = 2; // в мс

    private GameAdapter adapter;

    private GestureDetector gestureDetector;
    private Scroller scroller;

    private Integer xScrollRange;
    private Float frictionFactor;
    private Float velocityMax;
    private OnViewScrollListener onViewScrollListener;

    public GameView(Context context) {
        super(context);
        initScrollEngine(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollEngine(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter != null) {
            adapter.onDraw(canvas);
        }
    }

    /**
     * Registers this view's invalidate as the adapter's change listener. Registering renders
     * position 0 at once, so the adapter must not be null.
     */
    public void setAdapter(GameAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnChangeListener(this::invalidate);
    }

    public void setOnViewScrollListener(OnViewScrollListener onViewScrollListener) {
        this.onViewScrollListener = onViewScrollListener;
    }

    public GameAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the size chosen by the default measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), heightSize);
    }

    public boolean onTouchEvent(MotionEvent event) {

        // A masked action of 0 is ACTION_DOWN, so a new touch stops any running fling before the
        // gesture detector sees the event.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == 0) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }

        }
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void initFactors() {
        SharedPreferences preferences = getContext().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
        this.velocityMax = preferences.getFloat("view_scroll_velocity_max", C.GAME_VIEW_SCROLL.VIEW_SCROLL_VELOCITY_MAX_DEFAULT_VALUE);
        this.frictionFactor = preferences.getFloat("view_scroll_friction_factor", C.GAME_VIEW_SCROLL.VIEW_SCROLL_FRICTION_FACTOR_DEFAULT_VALUE);
        this.xScrollRange = preferences.getInt("view_scroll_max_x", C.GAME_VIEW_SCROLL.VIEW_SCROLL_MAX_X_DEFAULT_VALUE);
    }

    private void initScrollEngine(Context context) {
        // This must run before setFriction below, which uses the friction loaded here.
        initFactors();
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.scroller = new Scroller(context);
        scroller.setFriction(frictionFactor);
    }

    @Override
    public void computeScroll() {

        // While the Scroller reports an active fling, its current x is multiplied by whole
        // milliseconds per pixel, truncated to int, and reported as the scroll offset.
        if (scroller.computeScrollOffset()) {

            // сколько миллисекунд составляет 1 пиксель
            int msInPx = (int) (adapter.getVisibleMs() / getWidth());
            int currentScrollOffset = scroller.getCurrX() * msInPx;
            onViewScrollListener.onScroll(currentScrollOffset);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(
                MotionEvent motionEvent,
                MotionEvent motionEvent1,
                float distanceX,
                float distanceY) {

            if (adapter == null) {
                return false;
            }

            Log.d("ScrollProblem", "distanceBefore = " + distanceX);

            // This uses float division: with 5400 visible ms over 1080 px, a 10 px drag becomes 50
            // ms.
            float distanceMillis = distanceX * (((float) adapter.getVisibleMs()) / getWidth());

            Log.d("ScrollProblem", "distanceMs = " + distanceMillis);

            if (onViewScrollListener != null) {
                // The cast drops the fraction before the fixed offset is added, so 50 ms is
                // reported as 52.
                onViewScrollListener.onScroll((int) distanceMillis + REWIND_BALANCE_MAGIC_OFFSET);
            }
            return true;
        }

        @Override
        public boolean onFling(
                MotionEvent motionEvent,
                MotionEvent motionEvent1,
                float velocityX,
                float velocityY) {

            if (adapter == null) {
                return false;
            }

            Long visibleMs = adapter.getVisibleMs();

            // Here visibleMs / getWidth() is long division, so the factor is whole milliseconds
            // per pixel; 5400 over 1080 gives 5.
            float velocityMs = velocityX * (visibleMs / getWidth());

            // Clamps the converted speed to plus or minus velocityMax and keeps its sign.
            if (Math.abs(velocityMs) > Math.abs(velocityMax)) {
                if (velocityMs < 0) {
                    velocityMs = -velocityMax;
                } else {
                    velocityMs = velocityMax;
                }
            }

            // The fling limit is the preference pixel range converted to milliseconds and applied
            // on both sides; the y range is fixed at 0.
            float scrollX = xScrollRange * visibleMs / getWidth();
            scroller.fling(
                    getScrollX(),
                    getScrollY(),
                    (int) -velocityMs,
                    -(int) velocityY,
                    (int) -scrollX,
                    (int) scrollX,
                    0, 0);
            if (onViewScrollListener != null) {
                onViewScrollListener.onFling();
            }

            Log.d("onFling", "velocity = " + velocityMs + ", scrollRange = " + scrollX);
            return true;
        }

        /**
         * Taps are only forwarded, and returning true marks them as handled.
         */
        public boolean onSingleTapUp(MotionEvent event) {

            if (onViewScrollListener != null) {
                onViewScrollListener.onSingleTap();
            }

            return true;
        }

    }

}
