/*
 * Derives the result view's geometry from canvas size: a vertical scale at one third of the width,
 * margins, and the space over which list items are spaced. Divisions are done on ints, so results
 * are truncated before widening.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.custom;

import android.graphics.Canvas;

class CoordinateUtil {
    static float startX(Canvas canvas) {
        return canvas.getWidth() / 3;
    }

    static float startY(Canvas canvas) {
        return canvas.getHeight() / 2;
    }

    static float endY(Canvas canvas) {
        // For a 1200-pixel-high canvas, startY is 600 and endY is 600 + 400 = 1000.
        return startY(canvas) + canvas.getHeight() / 3;
    }

    static float vocalTypeMarginX(Canvas canvas) {
        return canvas.getWidth() / 11;
    }

    static float highNoteMarginY(Canvas canvas) {
        return canvas.getHeight() / 24;
    }

    static float lowNoteMarginY(Canvas canvas) {
        return canvas.getHeight() / 28;
    }

    static float noteSignMarginX(Canvas canvas) {
        return canvas.getWidth() / 8;
    }

    static float highNoteY(Canvas canvas, float preY) {
        if (preY - highNoteMarginY(canvas) < startY(canvas)) return startY(canvas);
        return preY - highNoteMarginY(canvas);
    }

    static float lowNoteY(Canvas canvas, float preY) {
        if (preY + lowNoteMarginY(canvas) > endY(canvas)) return endY(canvas);
        return preY + lowNoteMarginY(canvas);
    }

    /**
     * Margin zero gives startY - height/7, otherwise startY - height/9; at height 1200 that is 429
     * or 467.
     */
    static int betweenSpaceY(Canvas canvas, float margin) {
        return (int) (margin == 0 ? startY(canvas) - canvas.getHeight() / 7
        :startY(canvas) - canvas.getHeight() / 9);
    }
}
