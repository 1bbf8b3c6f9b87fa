/*
 * Clips everything the card's children draw to a rounded rectangle of the card's size and corner
 * radius, in software drawing as well as hardware drawing.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView that also clips its children to its rounded corners when drawn into any canvas. The
 * plain CardView clips through the view outline, which only hardware rendering applies; a view
 * drawn into a Bitmap (the share image) would show square corners. The radius is the card's
 * corner radius (app:cardCornerRadius).
 */
public class RoundedCornerLayout extends CardView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The radius is read on every draw, so a change at runtime shows on the next frame. The
        // path and rect are reused fields, so nothing is allocated while drawing.
        float radius = getRadius();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);

        // Saving before the clip and restoring to that count afterwards limits the clip to the
        // children's drawing.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
