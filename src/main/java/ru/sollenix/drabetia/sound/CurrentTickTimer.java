/*
 * Simulates a playback clock without audio, using SystemClock.elapsedRealtime, which keeps
 * counting through deep sleep and ignores wall-clock changes. While playing, the position is
 * basePositionMs plus the time since the last start, clamped to the duration. pause folds the
 * elapsed time into the base, and seeks rebase it. A duration of 0 means unbounded; volume is only
 * stored and the file only recorded.
 */
package ru.sollenix.drabetia.sound;

import android.os.SystemClock;

import java.io.File;

public class CurrentTickTimer implements CurrentTick {
    private volatile boolean playing = false;
    private volatile long basePositionMs = 0L;
    /**
     * Meaningful only while playing; it is 0 when paused.
     */
    private volatile long lastStartElapsedMs = 0L;

    private volatile int durationMs = 0;

    @SuppressWarnings("unused")
    private volatile float volume = 1.0f;

    private File currentFile;

    public CurrentTickTimer() {}

    public CurrentTickTimer(int durationMs) {
        this.durationMs = Math.max(0, durationMs);
    }

    /**
     * Re-clamps the current position: playing at 8000 with a new duration of 5000 rebases to 5000
     * and restarts the elapsed reference.
     */
    public void setDuration(int durationMs) {
        this.durationMs = Math.max(0, durationMs);
        long pos = getCurrentPosition();
        seekInternal(clampToDuration(pos));
    }

    @Override
    public synchronized Long ms() {
        return getCurrentPosition();
    }

    @Override
    public synchronized void setInMs(Long ms) {
        if (ms == null) return;
        long target = ms;
        // Without a duration the target is stored as given.
        if (durationMs > 0) {
            target = Math.max(0, Math.min(target, durationMs));
        }
        seekInternal(target);
    }

    @Override
    public synchronized boolean isPlaying() {
        return playing;
    }

    @Override
    public synchronized int getDuration() {
        return durationMs;
    }

    @Override
    public synchronized Long msWithDelay(int delayMs) {
        return getCurrentPosition() - delayMs;
    }

    @Override
    public synchronized void reset() {
        playing = false;
        basePositionMs = 0;
        lastStartElapsedMs = 0;
    }

    @Override
    public synchronized void release() {
        reset();
        currentFile = null;
    }

    @Override
    public synchronized void clearPlayer() {
        release();
    }

    @Override
    public synchronized void start() {
        // Repeated starts are ignored so the elapsed reference is not restarted.
        if (playing) return;
        playing = true;
        lastStartElapsedMs = SystemClock.elapsedRealtime();
    }

    @Override
    public synchronized void pause() {
        if (!playing) return;
        long now = SystemClock.elapsedRealtime();
        // Example: base 1000, started at 50000 and paused at 53500 gives a new base of 4500.
        long delta = Math.max(0, now - lastStartElapsedMs);
        basePositionMs = clampToDuration(basePositionMs + delta);
        playing = false;
        lastStartElapsedMs = 0;
    }

    @Override
    public synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public synchronized void setFile(File file) {
        currentFile = file;
        // Loading a file stops the clock and rewinds it to 0; the duration is kept.
        reset();
    }

    @Override
    public synchronized File getFile() {
        return currentFile;
    }

    @Override
    public synchronized long getCurrentPosition() {
        if (!playing) return basePositionMs;
        long now = SystemClock.elapsedRealtime();
        long delta = Math.max(0, now - lastStartElapsedMs);
        return clampToDuration(basePositionMs + delta);
    }

    private void seekInternal(long newBase) {
        if (playing) {
            basePositionMs = newBase;
            // While playing, the elapsed reference restarts so later deltas add to the new base.
            lastStartElapsedMs = SystemClock.elapsedRealtime();
        } else {
            basePositionMs = newBase;
        }
    }

    /**
     * With a duration of 5000, -20 becomes 0 and 7000 becomes 5000; with no duration only the
     * floor at 0 applies.
     */
    private long clampToDuration(long ms) {
        if (durationMs <= 0) {
            return Math.max(0, ms);
        }
        if (ms < 0) return 0;
        if (ms > durationMs) return durationMs;
        return ms;
    }
}
