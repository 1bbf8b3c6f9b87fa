/*
 * Common playback-clock contract, implemented by ExoPlayer, MediaPlayer and timer backends:
 * millisecond position and seeking, start and pause, volume, file binding and teardown.
 */
package ru.sollenix.drabetia.sound;

import java.io.File;

public interface CurrentTick {
    Long ms();

    void setInMs(Long ms);

    boolean isPlaying();

    int getDuration();

    Long msWithDelay(int delayMs);

    void reset();

    void release();

    void clearPlayer();

    void start();

    void pause();

    void setVolume(float volume);

    void setFile(File file);

    File getFile();

    long getCurrentPosition();
}
