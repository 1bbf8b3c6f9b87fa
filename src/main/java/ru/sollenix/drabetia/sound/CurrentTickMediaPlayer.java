/*
 * Adapts an android.media.MediaPlayer to CurrentTick. The constructor forwards the player's
 * prepared, seek-complete and completion events to a CurrentTickMediaPlayerListener, and queries
 * go straight to the player. Loading by file descriptor or by Uri both call prepareAsync, so the
 * prepared event marks when start can be called. After clearPlayer the guarded methods do nothing
 * and return defaults. The listener interface declared here is also used by the ExoPlayer variant.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class CurrentTickMediaPlayer implements CurrentTick {
    private MediaPlayer mediaPlayer;
    private File currentFile;

    public CurrentTickMediaPlayer(
            MediaPlayer mediaPlayer,
            CurrentTickMediaPlayerListener currentTickMediaPlayerListener) {
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setAudioSessionId(AudioManager.AUDIO_SESSION_ID_GENERATE);
        mediaPlayer.setOnPreparedListener(mp ->
                currentTickMediaPlayerListener.setOnPreparedListener());
        mediaPlayer.setOnSeekCompleteListener(mp ->
                currentTickMediaPlayerListener.setOnSeekCompleteListener());
        mediaPlayer.setOnCompletionListener(mp ->
                currentTickMediaPlayerListener.setOnCompletionListener());
    }

    @Override
    public Long ms() {
        if (mediaPlayer == null) {
            return 0L;
        }
        return (long) mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setInMs(Long ms) {
        if (mediaPlayer == null) {
            return;
        }
        // SEEK_CLOSEST_SYNC lands on the nearest sync frame, which may differ from the requested
        // millisecond; intValue narrows the long to int.
        mediaPlayer.seekTo(ms.intValue(), MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    @Override
    public Long msWithDelay(int delayMs) {
        if (mediaPlayer == null) {
            return 0L;
        }
        // The subtraction is done in int and then widened, so the result can be negative.
        return (long) (mediaPlayer.getCurrentPosition() - delayMs);
    }

    @Override
    public void reset() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
    }

    @Override
    public void clearPlayer() {
        mediaPlayer = null;
    }

    @Override
    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }

    @Override
    public long getCurrentPosition() {
        // Заглушка метода
        return 0;
    }

    @Override
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
    }

    @Override
    public void setVolume(float volume) {
        if (mediaPlayer == null) {
            return;
        }
        // The value goes to both channels unchanged, unlike the percent handling in the ExoPlayer
        // variant.
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void setFile(File file) {
        // The file is recorded even when the player has been cleared and nothing gets loaded.
        currentFile = file;
        setFileToMediaPlayer(file);
    }

    /**
     * Loads from a Uri without updating currentFile; failures are only logged.
     */
    public void setDataSource(Context context, Uri uri) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("CurrentTickExoPlayer", "error: " + e);
        }
    }

    private void setFileToMediaPlayer(File file) {
        if (mediaPlayer == null) {
            return;
        }
        // MediaPlayer takes what it needs from the descriptor before setDataSource returns, so the
        // stream can close before the async prepare completes.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            mediaPlayer.setDataSource(fileInputStream.getFD());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("CurrentTick", e.getMessage());
        }
    }

    @Override
    public File getFile() {
        return currentFile;
    }

    /**
     * These are event notifications, called by both player wrappers despite the set prefix in each
     * name.
     */
    interface CurrentTickMediaPlayerListener {
        void setOnPreparedListener();

        void setOnSeekCompleteListener();

        void setOnCompletionListener();
    }
}
