/*
 * A FrameLayout that measures with its width spec in place of the height spec, so its height
 * follows the width constraint.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout as high as it is wide.
 */
public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice makes FrameLayout measure the height under the width's
        // mode and size; for example, an exact 300 px width gives an exact 300 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
