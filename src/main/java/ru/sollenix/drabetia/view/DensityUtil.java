/*
 * Static scaling of dp values by the display density of the given context.
 */
package ru.sollenix.drabetia.view;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp times the display density: 10 dp at density 3.0 gives 30 px.
     */
    public static float dip2px2(Context context, float dpValue) {
        // Not rounded, so 1.5 dp at density 1.5 gives 2.25; round when whole pixels are needed.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
