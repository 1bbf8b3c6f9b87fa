/*
 * A LinearLayoutManager that caps the RecyclerView's measured height at maxCount rows. The row
 * height comes from the first laid-out child's height plus its top and bottom margins, and the
 * list padding is added once. With no children or a maxCount of zero or less, there is no cap.
 * Example: rows 100px high with 8px margins, maxCount 10 and no padding give (100+16)*10 = 1160,
 * so a measured height of 2000 becomes 1160.
 */
package ru.sollenix.drabetia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    private int maxCount = 10;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int mItemsPerPage;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * This assumes every row matches the first child. The cast holds because RecyclerView's
     * LayoutParams extend MarginLayoutParams.
     */
    private int getMaxHeight() {

        if (getChildCount() == 0 || maxCount <= 0) {
            return 0;
        }
        View childAt = getChildAt(0);
        int height = childAt.getHeight();

        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();

        int margins = mLayoutParams.topMargin + mLayoutParams.bottomMargin;

        return (height + margins) * maxCount + getPaddingBottom() + getPaddingTop();
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // The cap applies only when it is positive and smaller than the proposed height; otherwise
        // heightSize passes through unchanged.
        super.setMeasuredDimension(widthSize, (
                (
                        getMaxHeight() > 0 &&
                                getMaxHeight() < heightSize
                )
        ) ? getMaxHeight() : heightSize);
    }
}
