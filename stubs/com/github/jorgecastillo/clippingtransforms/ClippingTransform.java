// Stand-in for FillableLoaders' ClippingTransform (com.github.jorgecastillo is not served by any registry here).
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.view.View;

/** Clips a canvas to the filled part of a FillableLoader. */
public interface ClippingTransform {

    /** fillPhase runs from 0 (empty) to 1 (full); the fill rises from the bottom of the view. */
    void transform(Canvas canvas, float fillPhase, View view);
}
