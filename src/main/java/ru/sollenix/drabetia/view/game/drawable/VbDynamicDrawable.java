/*
 * Base for drawables that follow playback time, storing the latest position and scroll direction.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.graphics.Canvas;

public abstract class VbDynamicDrawable extends VbDrawable {

    private Long lastMs = 0L;
    protected Long currentMs = 0L;
    protected boolean toLeftRunning = true;

    public abstract void onStaticDraw(Canvas canvas);

    public void setData(Long currentMs) {
        // True when time increases; lastMs starts at 0.
        this.toLeftRunning = lastMs < currentMs;
        this.currentMs = currentMs;
        lastMs = currentMs;
    }

}
