/*
 * Redraws visible entities in a loop: a Runnable reposts itself on a Handler every 16 ms and
 * reports the current millisecond to the listener only while the tick is playing. start begins the
 * loop, and pause and reset remove the pending callback; runOnce draws one frame directly.
 */
package ru.sollenix.drabetia.sound;

import android.os.Handler;

class VisibleEntityRepresenter {
    private final CurrentTick currentTick;
    private final RepresenterListener representerListener;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs this
     * object.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long ms = currentTick.ms();
            if (currentTick.isPlaying()) {
                representerListener.show(ms);
            }
            // Reposts even when not playing, so drawing resumes by itself once the tick plays
            // again, until callbacks are removed.
            handler.postDelayed(runnable, 16);
        }
    };

    VisibleEntityRepresenter(CurrentTick currentTick, RepresenterListener representerListener) {
        this.currentTick = currentTick;
        this.representerListener = representerListener;
    }

    public void start() {
        handler.post(runnable);
    }

    public void pause() {
        handler.removeCallbacks(runnable);
    }

    public void runOnce() {
        // Draws immediately whether or not playback is running, for example after a seek while
        // paused.
        representerListener.show(currentTick.ms());
    }

    public void reset() {
        handler.removeCallbacks(runnable);
    }
}
