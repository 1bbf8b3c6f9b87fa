/*
 * Keeps the one MediaPlayer in a process-wide singleton and swaps it under a lock.
 */
package ru.sollenix.drabetia.utils;

import android.media.MediaPlayer;

/**
 * Hands out the app's one MediaPlayer for track playback: each call releases the player handed out
 * before and returns a new one, so two tracks never play at once.
 */
public class MediaPlayerHelpers {

    private static final MediaPlayerHelpers instance = new MediaPlayerHelpers();

    private MediaPlayer mediaPlayer;

    private MediaPlayerHelpers() {
    }

    public static MediaPlayerHelpers getInstance() {
        return instance;
    }

    public synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer != null) {
            // Released before it is replaced, so a caller still holding the previous player must
            // not use it after the next call.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }
}
