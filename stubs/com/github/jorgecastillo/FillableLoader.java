// Stand-in for FillableLoaders' FillableLoader (com.github.jorgecastillo is not served by any registry here).
package com.github.jorgecastillo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/**
 * Draws an SVG path scaled to fit the view: its outline once started, and the path filled from
 * the bottom up to the given percentage (the fill level moves there gradually). The top edge of
 * the fill is shaped by the clipping transform, a straight line if none is set.
 */
public class FillableLoader extends View {

    private Path svgPath;
    private final Path scaledPath = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClippingTransform clippingTransform;
    private boolean started;
    private float targetPhase;
    private float fillPhase;

    public FillableLoader(Context context) {
        this(context, null);
    }

    public FillableLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        // The colours and stroke width are fixed here; the library's loader reads them, with its
        // animation durations and clipping transform, from XML attributes, which this stub
        // ignores.
        fillPaint.setColor(0xFFEF3E92);
    }

    /** Path data in SVG "d" syntax. */
    public void setSvgPath(String svgPath) {
        this.svgPath = PathParser.createPathFromPathData(svgPath);
        scalePath();
        invalidate();
    }

    public void setClippingTransform(ClippingTransform transform) {
        this.clippingTransform = transform;
        invalidate();
    }

    /** Shows the outline and lets the fill rise to the current percentage. */
    public void start() {
        started = true;
        invalidate();
    }

    /** Fill level in percent, 0..100. */
    public void setPercentage(int percentage) {
        targetPhase = Math.max(0, Math.min(100, percentage)) / 100f;
        invalidate();
    }

    /** Back to the state before start(): nothing drawn, empty fill. */
    public void reset() {
        started = false;
        targetPhase = 0f;
        fillPhase = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scalePath();
    }

    private void scalePath() {
        scaledPath.reset();
        if (svgPath == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF();
        svgPath.computeBounds(bounds, true);
        float margin = strokePaint.getStrokeWidth();
        RectF target = new RectF(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin, getHeight() - getPaddingBottom() - margin);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, target, Matrix.ScaleToFit.CENTER);
        svgPath.transform(matrix, scaledPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || svgPath == null) {
            return;
        }
        if (fillPhase != targetPhase) {
            float step = 0.02f;
            fillPhase = Math.abs(targetPhase - fillPhase) <= step ? targetPhase
                    : fillPhase + Math.signum(targetPhase - fillPhase) * step;
            postInvalidateOnAnimation();
        }
        if (fillPhase > 0f) {
            canvas.save();
            if (clippingTransform != null) {
                clippingTransform.transform(canvas, fillPhase, this);
            } else {
                canvas.clipRect(0, getHeight() * (1f - fillPhase), getWidth(), getHeight());
            }
            canvas.drawPath(scaledPath, fillPaint);
            canvas.restore();
        }
        // The outline is drawn whole at once; the library's loader draws it stroke by stroke
        // before filling.
        canvas.drawPath(scaledPath, strokePaint);
    }
}
