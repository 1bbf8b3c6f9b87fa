/*
 * Overlays a dark fade on the lower half of whatever image the view shows. onSizeChanged builds a
 * LinearGradient shader for the current height and keeps it in the paint. onDraw lets the image
 * view draw first and then fills the lower half with that paint, so the fade always lies on top of
 * the image. Before the first size change the paint has no shader, and nothing extra is drawn.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that darkens the lower part of its image with a vertical gradient, so text laid
 * over the bottom of a photo stays readable. The gradient runs from transparent at half height to
 * GRADIENT_END_COLOR at the bottom edge and is drawn only while an image is set.
 */
public class GradientImageView extends AppCompatImageView {

    private static final int GRADIENT_END_COLOR = Color.argb(0xB3, 0, 0, 0);
    private static final float GRADIENT_START_FRACTION = 0.5f;

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientImageView(Context context) {
        super(context);
    }

    public GradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The shader depends only on the height, so it is rebuilt on size changes only.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Coordinates are in view pixels: a height of 400 fades from transparent at y 200 to the
        // end colour at y 400, and CLAMP holds the end colours beyond those points.
        gradientPaint.setShader(new LinearGradient(0, h * GRADIENT_START_FRACTION, 0, h,
                Color.TRANSPARENT, GRADIENT_END_COLOR, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null && gradientPaint.getShader() != null) {
            canvas.drawRect(0, getHeight() * GRADIENT_START_FRACTION, getWidth(), getHeight(), gradientPaint);
        }
    }
}
