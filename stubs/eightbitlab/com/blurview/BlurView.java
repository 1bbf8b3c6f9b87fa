// Stand-in for BlurView (eightbitlab.com.blurview is not served by any registry here).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws, behind its children, a blurred copy of the part of a root view it
 * covers. The copy is drawn into a bitmap scaled down by about half the blur radius and drawn back
 * up with bitmap filtering, which smears it into a blur.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    /** Set while a root is drawn into the blur bitmap, so a BlurView inside it skips itself. */
    private static boolean drawingRoot;

    private ViewGroup root;
    private Drawable frameClearDrawable;
    private float radius = 16f;
    private boolean blurEnabled = true;
    private boolean autoUpdate;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener rootChanged = () -> {
        // Redraw only when the root itself is about to be redrawn, so this stops when it settles.
        if (blurEnabled && root != null && root.isDirty()) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        // setupWith turns automatic updates off in this stub, so the blur follows changes in the
        // root only after setBlurAutoUpdate(true) or a redraw of this view; the library's
        // setupWith starts with them on.
        setBlurAutoUpdate(false);
        root = rootView;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(rootChanged);
            if (enabled) {
                root.getViewTreeObserver().addOnPreDrawListener(rootChanged);
            }
        }
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBlurAutoUpdate(autoUpdate);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(rootChanged);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) {
            return;
        }
        if (blurEnabled && root != null && getWidth() > 0 && getHeight() > 0) {
            drawBlurred(canvas);
        }
        super.draw(canvas);
    }

    private void drawBlurred(Canvas canvas) {
        // The blur here is only this downscale and a filtered upscale, so it is much weaker than
        // the library's blur of the same radius. With radius 16 the scale is 1/8, so a 400x200
        // view uses a 50x25 bitmap.
        float scale = 1f / Math.max(1f, radius / 2f);
        int width = Math.max(1, (int) Math.ceil(getWidth() * scale));
        int height = Math.max(1, (int) Math.ceil(getHeight() * scale));
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(0);
        Canvas blurCanvas = new Canvas(bitmap);
        blurCanvas.scale(width / (float) getWidth(), height / (float) getHeight());
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(blurCanvas);
        }
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(ownLocation);
        blurCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        drawingRoot = true;
        try {
            root.draw(blurCanvas);
        } finally {
            drawingRoot = false;
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
    }
}
