/*
 * Adapts an ExoPlayer to CurrentTick, serving position and playing state from cached atomics
 * instead of querying the player on each call. A player listener reports the first ready state per
 * loaded source and the ended state to the shared listener, and it copies seek positions into the
 * cache. start posts a self-reposting runnable on the handler that polls the player, and pause
 * removes it. After clearPlayer the guarded methods return defaults, and the poll loop stops at
 * its next run.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CurrentTickExoPlayer implements CurrentTick {
    private final Handler handler;
    private final CurrentTickMediaPlayer.CurrentTickMediaPlayerListener currentTickMediaPlayerListener;
    private final AtomicLong currentPosition;
    private final AtomicBoolean playedState;
    private final Context context;
    private File currentFile;
    private ExoPlayer exoPlayer;
    /**
     * Limits the prepared callback to once per loaded file and keeps completion from being
     * reported before the first ready state; setFile clears it.
     */
    private boolean isExoPlayerReady = false;

    private long lastPosition = 0;
    /**
     * Starts true and is cleared only by the first observed advance past lastPosition; nothing
     * sets it back, so later starts go straight to the mirroring branch.
     */
    private boolean isNeedCheckReallyStart = true;

    public CurrentTickExoPlayer(
            Context context,
            ExoPlayer exoPlayer,
            Handler handler,
            CurrentTickMediaPlayer.CurrentTickMediaPlayerListener currentTickMediaPlayerListener) {
        this.exoPlayer = exoPlayer;
        this.handler = handler;
        this.currentTickMediaPlayerListener = currentTickMediaPlayerListener;
        this.context = context;
        currentPosition = new AtomicLong(0L);
        playedState = new AtomicBoolean(false);

        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                if (playbackState == ExoPlayer.STATE_READY) {
                    if (!isExoPlayerReady){
                        isExoPlayerReady = true;
                        currentTickMediaPlayerListener.setOnPreparedListener();
                    }
                } else {
                    if (isExoPlayerReady && playbackState == ExoPlayer.STATE_ENDED){
                        currentTickMediaPlayerListener.setOnCompletionListener();
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

                // Keeps the cache current after seeks or jumps, even while polling is stopped.
                currentPosition.set(newPosition.positionMs);
                Log.d("CurrentTickExoPlayer", "oldPosition: " + oldPosition.positionMs + " newPosition: " + newPosition.positionMs);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);

                if (isPlaying) {
                    Log.d("CurrentTickExoPlayer", "onIsPlayingChanged: " + isPlaying);
                }
            }
        });
    }

    private final Runnable listenExoPlayer = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null) {
                long pos = exoPlayer.getCurrentPosition();
                // Until playback has really moved, the player's own isPlaying is not trusted:
                // starting at 5000, a poll reading 5000 reports not playing, and a later reading
                // of 5020 clears the flag, caches 5020 and reports playing.
                if (isNeedCheckReallyStart && lastPosition < pos) {
                    isNeedCheckReallyStart = false;
                    currentPosition.set(pos);
                    playedState.set(true);
                } else if (isNeedCheckReallyStart && lastPosition == pos){
                    playedState.set(false);
                } else { // Уже началось/закончилось воспроизведение и мы в процессе
                    // From then on the state mirrors the player and the position is refreshed only
                    // while it plays, so a pause or the end freezes the cached value.
                    playedState.set(exoPlayer.isPlaying());
                    if (playedState.get()) {
                        currentPosition.set(pos);
                    }
                }
                // Posted with no delay, so polling repeats on every pass of the handler's looper
                // until pause removes it or the player is cleared.
                handler.post(listenExoPlayer);
            }
        }
    };

    @Override
    public Long ms() {
        if (exoPlayer == null) {
            return 0L;
        }
        return currentPosition.get();
    }

    @Override
    public void setInMs(Long ms) {
        if (exoPlayer == null) {
            return;
        }
        // The cache is set first so ms() shows the target at once; the seek-complete callback
        // fires right after the request, not when the player finishes seeking.
        currentPosition.set(ms);
        exoPlayer.seekTo(ms);
        currentTickMediaPlayerListener.setOnSeekCompleteListener();
    }

    @Override
    public boolean isPlaying() {
        if (exoPlayer == null) {
            return false;
        }
        return playedState.get();
    }

    @Override
    public int getDuration() {
        if (exoPlayer == null) {
            return 0;
        }
        return (int) exoPlayer.getDuration();
    }

    @Override
    public Long msWithDelay(int delayMs) {
        // No clamping: a position of 300 with a delay of 500 gives -200.
        if (exoPlayer == null) {
            return 0L;
        }
        // Counts back from the current position.
        return ms() - delayMs;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.release();
    }

    @Override
    public void clearPlayer() {
        // Drops the reference without releasing the player, and the attached listener is not
        // removed.
        exoPlayer = null;
    }

    @Override
    public void start() {
        if (exoPlayer == null) {
            return;
        }
        // Captured before play so the poller can tell a real advance from a stalled start.
        lastPosition = exoPlayer.getCurrentPosition();
        exoPlayer.play();
        handler.post(listenExoPlayer);
    }

    @Override
    public long getCurrentPosition() {
        if (exoPlayer == null) {
            return 0L;
        }
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public void pause() {
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.pause();
        // Stops polling; the cached position keeps its last polled value.
        handler.removeCallbacks(listenExoPlayer);
        playedState.set(false);
    }

    @Override
    public void setVolume(float volume) {
        if (exoPlayer == null) {
            return;
        }
        // Values up to 1 are treated as a fraction, larger ones as percent
        if (volume <= 1f){
            volume = volume * 100f;
        }
        // Truncates to a whole percent before scaling back: 0.5 gives 0.5, 75 gives 0.75, and
        // 0.333 becomes 33.3, then 33, then 0.33.
        volume = (int) volume / 100f;
        exoPlayer.setVolume(volume);
    }

    @Override
    public void setFile(File file) {
        if (exoPlayer == null) {
            return;
        }
        currentFile = file;
        isExoPlayerReady = false;
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
        // Constant-bitrate seeking lets the extractor seek in constant-bitrate streams that have
        // no seek table.
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSource.Factory(context),
                new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        ).createMediaSource(mediaItem);
        exoPlayer.setMediaSource(audioSource);
        exoPlayer.prepare();
    }

    @Override
    public File getFile() {
        return currentFile;
    }
}
