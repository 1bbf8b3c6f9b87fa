// Stand-in for Revely's RevelyGradient (co.revely.gradient is not served by any registry here).
package co.revely.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

/**
 * Fluent builder of a linear gradient drawn across a view's background. The angle is in degrees,
 * counter-clockwise from left-to-right (0 runs left to right, 90 bottom to top); offsets give each
 * colour's position from 0 to 1 along the gradient line, null spreads them evenly.
 */
public final class RevelyGradient {

    private float angle;
    private int[] colors;
    private float[] offsets;

    private RevelyGradient() {
    }

    /**
     * Only a linear gradient can be built here; the library also offers radial and sweep
     * gradients.
     */
    public static RevelyGradient linear() {
        return new RevelyGradient();
    }

    public RevelyGradient angle(float angle) {
        this.angle = angle;
        return this;
    }

    public RevelyGradient colors(int[] colors) {
        this.colors = colors.clone();
        return this;
    }

    public RevelyGradient offsets(float[] offsets) {
        this.offsets = offsets == null ? null : offsets.clone();
        return this;
    }

    /** Sets the gradient as the view's background; it follows the view's size. */
    public void onBackgroundOf(View view) {
        final int[] gradientColors = colors;
        final float[] positions = offsets != null && offsets.length == colors.length ? offsets : null;
        final double radians = Math.toRadians(angle);
        final float dx = (float) Math.cos(radians);
        final float dy = (float) -Math.sin(radians);
        PaintDrawable drawable = new PaintDrawable();
        // ShapeDrawable asks the shader factory only when it has a shape.
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // The gradient line goes through the centre and is long enough for its ends to
                // reach the corners, as in CSS linear gradients.
                float half = (Math.abs(width * dx) + Math.abs(height * dy)) / 2f;
                float cx = width / 2f;
                float cy = height / 2f;
                return new LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                        gradientColors, positions, Shader.TileMode.CLAMP);
            }
        });
        view.setBackground(drawable);
    }
}
