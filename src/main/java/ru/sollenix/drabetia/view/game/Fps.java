/*
 * Counts frames and, once at least a second has passed, posts the count as a sticky FpsEvent and
 * logs how long drawable setup and each drawable class took to draw.
 */
package ru.sollenix.drabetia.view.game;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.drabetia.view.game.drawable.VbDrawable;
import ru.sollenix.drabetia.view.game.event.FpsEvent;

public class Fps {

    private long lastSecondFrames = 0;
    private long initDrawables = 0;
    private long lastSecond = System.currentTimeMillis();

    /**
     * Draw time keyed by the drawable's simple class name. Neither this map nor initDrawables is
     * ever reset, so the logged figures are totals since this object was created.
     */
    private Map<String, Long> drawSingleMap = new HashMap<>();

    public void newFrame() {
        lastSecondFrames++;

        // The check runs only when a frame arrives, so a window lasts longer than a second if
        // frames stop.
        if (System.currentTimeMillis() >= lastSecond + 1000) {
            EventBus.getDefault().postSticky(new FpsEvent(lastSecondFrames));
            lastSecondFrames = 0;
            lastSecond = System.currentTimeMillis();
            logDrawTime();
        }
    }

    public void addToInitDrawables(long millis) {
        initDrawables += millis;
    }

    public void addToDrawSingle(long millis, VbDrawable drawable) {

        if (drawSingleMap.containsKey(drawable.getClass().getSimpleName())) {

            Long time = drawSingleMap.get(drawable.getClass().getSimpleName()) + millis;
            drawSingleMap.put(drawable.getClass().getSimpleName(), time);
        } else {
            drawSingleMap.put(drawable.getClass().getSimpleName(), millis);
        }

    }

    public void logDrawTime() {

        StringBuilder stringBuilder = new StringBuilder("initDrawables : " + initDrawables).append("\n");
        for (String key : drawSingleMap.keySet()) {

            stringBuilder.append(key).append(" : ").append(drawSingleMap.get(key)).append("\n");
        }

        Log.d("FPS_PROBLEM", stringBuilder.toString());
    }
}
