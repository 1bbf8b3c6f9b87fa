/*
 * Plays a voice track and a music track together through two ExoPlayer instances held in a
 * process-wide singleton, with the music player as master. The voice player shares the music
 * player's clock, and seeks go to the music player alone; its position-discontinuity callback then
 * moves the voice player to the same position. Chained setters attach optional UI views, and a
 * music-player listener plus a 100 ms main-thread runnable keep the buttons, progress bar and time
 * label in step. init rebuilds both players and reads any volume bars already attached, so
 * setVolumeSeekBars must come first for their levels to apply. release frees the players, drops
 * every view and clears the singleton.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.Formatter;
import java.util.Locale;
import java.util.Objects;

public class MultiExoPlayer {

    private static final String TAG = MultiExoPlayer.class.getSimpleName();

    /**
     * Created lazily by getInstance and set back to null by release, so the next getInstance after
     * a release builds a fresh object.
     */
    private static MultiExoPlayer instance;
    private ExoPlayer voiceExoPlayer;
    private ExoPlayer musicExoPlayer;

    private SeekBar voiceVolumeSeekbar;
    private SeekBar musicVolumeSeekbar;
    private SeekBar progressSeekBar;
    private TextView totalTimeTextView;
    private View playButton;
    private View pauseButton;
    
    /**
     * Bound to the main looper, so progressRunnable runs on the UI thread and may touch the views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared buffer for formatter; stringForTime empties it before each format, so results must be
     * used before the next call.
     */
    private final StringBuilder timeBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(timeBuilder, Locale.getDefault());
    /**
     * True while the user drags the progress bar; progressRunnable neither moves the bar nor
     * cancels itself while it is set.
     */
    private boolean isSeeking = false;

    private MultiExoPlayer() {}

    public static synchronized MultiExoPlayer getInstance() {
        if (instance == null) {
            instance = new MultiExoPlayer();
        }
        return instance;
    }

    /**
     * Any previous players are released, and then fresh ones are built, so init may be called
     * again to switch tracks. Both keep a back buffer of expectedBufferDurationMs measured from a
     * keyframe. A syncStartPositionMls of -1 means start from the beginning.
     */
    public MultiExoPlayer init(
            final Context context,
            final Uri voicePath,
            final Uri musicPath,
            final int expectedBufferDurationMs,
            final long syncStartPositionMls
    ) {

        Context appContext = context.getApplicationContext();
        // Releasing first stops the old pair from decoding alongside the new one and drops its
        // listener.
        releasePlayers();

        musicExoPlayer = new ExoPlayer
                .Builder(appContext)
                .setLoadControl(new DefaultLoadControl.Builder()
                        .setBackBuffer(expectedBufferDurationMs, true)
                        .build()
                ).build();

        // Sharing the music player's clock keeps both players' time bases identical.
        voiceExoPlayer = new ExoPlayer
                .Builder(appContext)
                .setClock(musicExoPlayer.getClock())
                .setLoadControl(new DefaultLoadControl.Builder()
                        .setBackBuffer(expectedBufferDurationMs, true)
                        .build()
                ).build();

        // Constant-bitrate seeking lets seeks land in files that carry no seek index, which keeps
        // the voice track's forwarded seeks usable.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(
                new DefaultDataSource.Factory(appContext),
                new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        );

        MediaItem voiceMediaItem = MediaItem.fromUri(voicePath);
        MediaItem musicMediaItem = MediaItem.fromUri(musicPath);

        ProgressiveMediaSource voiceMediaSource = factory.createMediaSource(voiceMediaItem);
        ProgressiveMediaSource musicMediaSource = factory.createMediaSource(musicMediaItem);

        voiceExoPlayer.setMediaSource(voiceMediaSource);
        musicExoPlayer.setMediaSource(musicMediaSource);

        // Registered before prepare so that the READY and IDLE transitions caused by preparing
        // reach the listener.
        initListener();
        
        voiceExoPlayer.prepare();
        musicExoPlayer.prepare();

        // Apply initial volume from SeekBars if they are set
        if (voiceVolumeSeekbar != null) {
            // Example: progress 40 on a bar with max 100 gives volume 0.4, and setVoiceVolume then
            // writes 40 back to the bar.
            setVoiceVolume((float) voiceVolumeSeekbar.getProgress() / voiceVolumeSeekbar.getMax());
        } else {
            setVoiceVolume(1.0f); // Default to full volume if no SeekBar
        }

        if (musicVolumeSeekbar != null) {
            setMusicVolume((float) musicVolumeSeekbar.getProgress() / musicVolumeSeekbar.getMax());
        } else {
            setMusicVolume(1.0f); // Default to full volume
        }
        
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(View.GONE);
        }
        if (syncStartPositionMls != -1) {
            // Only the music player is moved; the discontinuity listener carries the voice player
            // to the same position.
            musicExoPlayer.seekTo(syncStartPositionMls);
        }

        return instance;
    }

    /**
     * The button starts visible because both players begin paused.
     */
    public MultiExoPlayer setPlayView(View playButton) {
        this.playButton = playButton;
        if (playButton != null) {
            playButton.setOnClickListener(v -> play());
            playButton.setVisibility(View.VISIBLE);
        }
        return instance;
    }

    public MultiExoPlayer setPauseView(View pauseButton) {
        this.pauseButton = pauseButton;
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> pause());
            pauseButton.setVisibility(View.GONE);
        }
        return instance;
    }

    /**
     * A max of 1000 makes the bar's progress a per-mille share of the music duration.
     */
    public MultiExoPlayer setSeekBar(SeekBar seekBar) {
        this.progressSeekBar = seekBar;
        if (seekBar != null) {
            // Fixed resolution for progress calculations
            seekBar.setMax(1000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Holds the fromUser flag of the most recent progress change, which is the value
                // onStartTrackingTouch consults.
                private boolean fromUser = false;
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    this.fromUser = fromUser;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Cancelling progressRunnable keeps it from overwriting the thumb while the
                    // user drags.
                    isSeeking = true;
                    handler.removeCallbacks(progressRunnable); // Stop automatic updates
                    if (fromUser) { // Only pause if user initiated the seek
                        if (voiceExoPlayer != null) voiceExoPlayer.setPlayWhenReady(false);
                        if (musicExoPlayer != null) musicExoPlayer.setPlayWhenReady(false);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isSeeking = false;
                    if (voiceExoPlayer != null && musicExoPlayer != null) {
                        long duration = musicExoPlayer.getDuration();
                        if (duration > 0) {
                            // Example: duration 180000 ms and progress 250 give 180000 × 250 /
                            // 1000 = 45000 ms. Because the check requires duration > 0, an unknown
                            // duration (C.TIME_UNSET, a negative value) skips the seek.
                            long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                            musicExoPlayer.seekTo(newPosition); // Music player is master
                        }
                        // Re-enable automatic updates and playback state will update via listener
                        handler.post(progressRunnable); 
                    } else {
                        // Posted even without players; the runnable cancels itself at once when
                        // nothing is playing.
                        handler.post(progressRunnable);
                    }
                }
            });
        }
        return instance;
    }

    public MultiExoPlayer setTotalTimeView(TextView totalTimeView) {
        this.totalTimeTextView = totalTimeView;
        if (totalTimeTextView != null) {
            totalTimeTextView.setText("00:00"); // Initial time display
        }

        // If player already initialized and prepared, display duration
        if (musicExoPlayer != null && musicExoPlayer.getDuration() != C.TIME_UNSET) {
             // The duration is only known once the music player has been prepared; otherwise the
             // label keeps "00:00" until the READY callback fills it in.
             if (totalTimeTextView != null) {
                totalTimeTextView.setText(stringForTime(musicExoPlayer.getDuration()));
            }
        }
        return instance;
    }

    /**
     * The given listeners replace any listener already on the bars. Volume changes only when a
     * listener calls setVoiceVolume or setMusicVolume, because this method wires none itself.
     */
    public MultiExoPlayer setVolumeSeekBars(
            final SeekBar externalVoiceVolumeSeekbar,
            final SeekBar externalMusicVolumeSeekbar,
            final SeekBar.OnSeekBarChangeListener voiceLabelsListener,
            final SeekBar.OnSeekBarChangeListener musicLabelsListener
    ) {
        this.voiceVolumeSeekbar = externalVoiceVolumeSeekbar;
        this.musicVolumeSeekbar = externalMusicVolumeSeekbar;

        if (this.voiceVolumeSeekbar != null) {
            this.voiceVolumeSeekbar.setOnSeekBarChangeListener(voiceLabelsListener);
        }
        if (this.musicVolumeSeekbar != null) {
            this.musicVolumeSeekbar.setOnSeekBarChangeListener(musicLabelsListener);
        }
        return instance;
    }

    /**
     * The input is clamped to [0, 1]. The bar is then set from the player's actual volume,
     * truncated to whole steps: 1.5 becomes 1.0, which is progress 100 on a max of 100, and 0.555
     * becomes progress 55. setProgress may trigger the caller's listener with fromUser false.
     */
    public MultiExoPlayer setVoiceVolume(float volume) {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.setVolume(Math.max(0, Math.min(1, volume)));
        }
        if (voiceVolumeSeekbar != null && voiceVolumeSeekbar.getMax() > 0) {
             if(voiceExoPlayer != null) voiceVolumeSeekbar.setProgress((int) (voiceExoPlayer.getVolume() * voiceVolumeSeekbar.getMax()));
        }
        return instance;
    }

    /**
     * Same clamping and write-back as setVoiceVolume, applied to the music player and its bar.
     */
    public MultiExoPlayer setMusicVolume(float volume) {
        if (musicExoPlayer != null) {
            musicExoPlayer.setVolume(Math.max(0, Math.min(1, volume)));
        }
        if (musicVolumeSeekbar != null && musicVolumeSeekbar.getMax() > 0) {
            if(musicExoPlayer != null) musicVolumeSeekbar.setProgress((int) (musicExoPlayer.getVolume() * musicVolumeSeekbar.getMax()));
        }
        return instance;
    }

    /**
     * Does nothing unless both players exist; the onPlayWhenReadyChanged listener then swaps the
     * buttons and starts progress updates.
     */
    public MultiExoPlayer play() {
        if (voiceExoPlayer != null && musicExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(true);
            musicExoPlayer.setPlayWhenReady(true);
        }
        return instance;
    }

    public MultiExoPlayer pause() {
        if (voiceExoPlayer != null && musicExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(false);
            musicExoPlayer.setPlayWhenReady(false);
        }
        return instance;
    }

    /**
     * Rewinds only the music player, and the voice player follows through the discontinuity
     * listener. The players stay prepared, so play works again afterwards.
     */
    public MultiExoPlayer stop() {
        if (voiceExoPlayer != null && musicExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(false);
            musicExoPlayer.setPlayWhenReady(false);
            musicExoPlayer.seekTo(0);
            handler.removeCallbacks(progressRunnable);
            if (progressSeekBar != null) {
                progressSeekBar.setProgress(0);
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            if (pauseButton != null) {
                pauseButton.setVisibility(View.GONE);
            }
        }
        return instance;
    }

    public void seekTo(long positionMs) {
        if (voiceExoPlayer != null && musicExoPlayer != null) {
            musicExoPlayer.seekTo(positionMs);
            // SeekBar progress will be updated by the progressRunnable
            // but we can update it immediately for responsiveness if desired
            if (progressSeekBar != null && musicExoPlayer.getDuration() != C.TIME_UNSET) {
                 // Example: a position of 60000 in a 240000 ms track on a bar of max 1000 gives
                 // progress 250.
                 int progress = (int) ((positionMs * progressSeekBar.getMax()) / musicExoPlayer.getDuration());
                 progressSeekBar.setProgress(progress);
            }
        }
    }
    
    public void release() {
        // The runnable is removed before the players are nulled, so no queued tick runs against
        // the released state.
        handler.removeCallbacks(progressRunnable);
        releasePlayers();
        
        // Nulling out UI references
        voiceVolumeSeekbar = null;
        musicVolumeSeekbar = null;
        progressSeekBar = null;
        totalTimeTextView = null;
        playButton = null;
        pauseButton = null;

        instance = null; // Allow garbage collection for the singleton
    }

    public float getMusicVolume() {
        // Reads the bar rather than the player, so it needs a non-null voice or music bar from
        // setVolumeSeekBars; a max of 0 makes the division meaningless.
        return (float) musicVolumeSeekbar.getProgress() / musicVolumeSeekbar.getMax();
    }

    public float getVoiceVolume() {
        return (float) voiceVolumeSeekbar.getProgress() / voiceVolumeSeekbar.getMax();
    }

    /**
     * The UI follows the music player's state only; the voice player has no listener of its own.
     */
    private void initListener() {
        musicExoPlayer.addListener(
                new Player.Listener() {

                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        switch (playbackState) {
                            case Player.STATE_READY:
                                // The duration label is refreshed whenever a time view exists, and
                                // the buttons are adjusted here only when there is no time view.
                                if (totalTimeTextView != null && musicExoPlayer.getDuration() != C.TIME_UNSET) {
                                    totalTimeTextView.setText(stringForTime(musicExoPlayer.getDuration()));
                                } else if (totalTimeTextView != null) {
                                    totalTimeTextView.setText("--:--"); // Default if duration not yet known
                                } else if (!voiceExoPlayer.isPlaying() && !musicExoPlayer.isPlaying()) {
                                    // Without a time view, sync play/pause button visibility with the actual play state
                                    if (playButton != null) playButton.setVisibility(View.VISIBLE);
                                    if (pauseButton != null) pauseButton.setVisibility(View.GONE);
                                } else {
                                    if (playButton != null) playButton.setVisibility(View.GONE); // If one is playing, hide play for the group
                                    if (pauseButton != null) pauseButton.setVisibility(View.VISIBLE);
                                }
                                break;
                            case Player.STATE_ENDED:
                                // stop touches the UI only while both players exist, so the resets
                                // below also cover the case where one player is already gone.
                                stop(); // Reset for next play attempt
                                if (playButton != null) playButton.setVisibility(View.VISIBLE);
                                if (pauseButton != null) pauseButton.setVisibility(View.GONE);
                                if (progressSeekBar != null) progressSeekBar.setProgress(0);
                                break;
                            // IDLE follows release, stop or an error, so the UI returns to its
                            // not-started look.
                            case Player.STATE_IDLE:
                                if (playButton != null) playButton.setVisibility(View.VISIBLE);
                                if (pauseButton != null) pauseButton.setVisibility(View.GONE);
                                if (progressSeekBar != null) progressSeekBar.setProgress(0);
                                if (totalTimeTextView != null) totalTimeTextView.setText("00:00");
                                break;
                        }
                    }

                    @Override
                    public void onPlayerError(PlaybackException error) {
                        Log.e(TAG, Objects.requireNonNull(error.getMessage()));
                        stop();
                    }

                    @Override
                    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                        // Both buttons must be attached for this branch to run, and that includes
                        // starting or stopping progressRunnable.
                        if (playButton != null && pauseButton != null) {
                            if (playWhenReady) {
                                playButton.setVisibility(View.GONE);
                                pauseButton.setVisibility(View.VISIBLE);
                                handler.post(progressRunnable); // Start progress updates
                            } else {
                                playButton.setVisibility(View.VISIBLE);
                                pauseButton.setVisibility(View.GONE);
                                handler.removeCallbacks(progressRunnable); // Stop progress updates
                            }
                        }
                    }

                    @Override
                    public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                                        Player.PositionInfo newPosition, int reason)  {
                        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                        // Every discontinuity, whether from a seek or from the player itself,
                        // moves the voice player to the music player's new position, which keeps
                        // both tracks aligned.
                        voiceExoPlayer.seekTo(newPosition.positionMs);
                    }
                }
        );
    }

    /**
     * Nulling the fields makes the null checks elsewhere skip the released players.
     */
    private void releasePlayers() {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.release();
            voiceExoPlayer = null;
        }
        if (musicExoPlayer != null) {
            musicExoPlayer.release();
            musicExoPlayer = null;
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself every 100 ms while the music player wants to play and no
            // drag is active. Example: position 45000 of 180000 on max 1000 gives progress 250. An
            // unknown duration resets the bar to 0.
            if (musicExoPlayer != null && musicExoPlayer.getPlayWhenReady() && !isSeeking) {
                long position = musicExoPlayer.getCurrentPosition();
                long duration = musicExoPlayer.getDuration();
                if (duration != C.TIME_UNSET) {
                    if (progressSeekBar != null && progressSeekBar.getMax() > 0) {
                        int progress = (int) ((position * progressSeekBar.getMax()) / duration);
                        progressSeekBar.setProgress(progress);
                    }
                } else {
                    if (progressSeekBar != null) {
                        progressSeekBar.setProgress(0);
                    }
                }
                handler.postDelayed(this, 100); // Update every 100ms
            } else if (!isSeeking) {
                // Not playing and not seeking: stop the recurring update
                 handler.removeCallbacks(this);
            }
        }
    };

    private String stringForTime(long timeMs) {
        // C.TIME_UNSET marks a duration that is not yet known.
        if (timeMs == C.TIME_UNSET) {
            return "--:--";
        }
        // Adding 500 rounds to the nearest second: 59500 ms becomes 60 s, which shows as "01:00",
        // and 3725000 ms shows as "1:02:05". Minutes wrap at 60 only when an hour field is
        // printed.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        timeBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Returns the music player's position, which the voice player follows; it is 0 before init or
     * after release.
     */
    public long getCurrentPosition() {
        if (musicExoPlayer != null) {
            return musicExoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reports the music player's state only, and false when no player exists.
     */
    public boolean isPlaying() {
         if (musicExoPlayer != null) {
            return musicExoPlayer.isPlaying();
        }
        return false;
    }
}
