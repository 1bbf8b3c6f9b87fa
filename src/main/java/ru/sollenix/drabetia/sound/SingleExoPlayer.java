/*
 * Wraps a single ExoPlayer that plays one audio URI and keeps optional play and pause views, a
 * progress seek bar, a volume seek bar and a total-time label in step with it. Callers get the
 * shared object from getInstance(), attach views with the chained setters in any order, then call
 * init() to build and prepare a new player. The player listener switches button visibility and
 * starts or stops a main-thread runnable that moves the progress bar every 100 ms while playback
 * is requested. release() frees the player, drops all view references and clears the singleton, so
 * the next getInstance() builds a fresh object.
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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.util.Formatter;
import java.util.Locale;
import java.util.Objects;

public class SingleExoPlayer {
    private static final String TAG = "SingleExoPlayer";
    /**
     * Shared object handed out by getInstance(); release() sets it back to null.
     */
    private static SingleExoPlayer instance;
    /**
     * Rebuilt on each init() and set to null by releasePlayer(); every public method except the
     * two position getters checks it for null first.
     */
    private ExoPlayer voiceExoPlayer;
    private SeekBar voiceVolumeSeekbar;
    private SeekBar progressSeekBar;
    private TextView totalTimeTextView;
    private View playButton;
    private View pauseButton;

    /**
     * Set while the user drags the progress bar, so the polling runnable neither moves the thumb
     * under the finger nor removes itself during the drag.
     */
    private boolean isSeeking = false;
    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread and may touch the
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder timeBuilder = new StringBuilder();
    /**
     * Writes into timeBuilder, so stringForTime must empty the builder before each format or
     * results would pile up.
     */
    private final Formatter formatter = new Formatter(timeBuilder, Locale.getDefault());

    /**
     * Polls the player position and maps it onto the progress bar, which has 1000 steps: at 50 000
     * ms of a 200 000 ms track it sets 50000 * 1000 / 200000 = 250.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself only while playback is requested and no drag is in progress;
            // otherwise it stops.
            if (voiceExoPlayer != null && voiceExoPlayer.getPlayWhenReady() && !isSeeking) {
                long currentPosition = voiceExoPlayer.getCurrentPosition();
                long duration = voiceExoPlayer.getDuration();

                // Duration is TIME_UNSET until the media length is known, and dividing by it would
                // give a meaningless value, so the bar is held at 0 instead.
                if (duration != C.TIME_UNSET) {
                    if (progressSeekBar != null && progressSeekBar.getMax() > 0) {
                        int progress = (int) ((currentPosition * progressSeekBar.getMax()) / duration);
                        progressSeekBar.setProgress(progress);
                    }
                } else {
                    if (progressSeekBar != null) {
                        progressSeekBar.setProgress(0);
                    }
                }
                handler.postDelayed(this, 100);
            } else if (!isSeeking) {
                handler.removeCallbacks(this);
            }
        }
    };

    private SingleExoPlayer() {
    }

    /**
     * Synchronized so two threads asking at once cannot create two objects.
     */
    public static synchronized SingleExoPlayer getInstance() {
        if (instance == null) {
            instance = new SingleExoPlayer();
        }
        return instance;
    }

    /**
     * Returns the static instance rather than this, so the chain continues on the shared object.
     */
    public SingleExoPlayer init(Context context, Uri uri) {
        // The application context is used so the player does not keep an activity alive.
        Context appContext = context.getApplicationContext();

        // Only one player exists at a time: any earlier one is released before the new one is
        // built.
        releasePlayer();

        voiceExoPlayer = new ExoPlayer.Builder(appContext).build();

        MediaItem voiceMediaItem = MediaItem.fromUri(uri);
        // Constant-bitrate seeking lets the extractor estimate seek positions in streams that
        // carry no seek index, so the progress bar can seek in such files.
        MediaSource voiceMediaSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSource.Factory(appContext),
                new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        ).createMediaSource(voiceMediaItem);

        voiceExoPlayer.setMediaSource(voiceMediaSource);

        // The listener is attached before prepare() so that the READY state reached by preparing
        // still updates the total-time label and the buttons.
        initListener();
        voiceExoPlayer.prepare();

        // The starting volume is taken from the volume seek bar's position when one is set, e.g.
        // 40 of max 100 gives 0.4; otherwise full volume.
        if (voiceVolumeSeekbar != null) {
            setVoiceVolume((float) voiceVolumeSeekbar.getProgress() / voiceVolumeSeekbar.getMax());
        } else {
            setVoiceVolume(1.0f);
        }

        // A freshly prepared player is not playing, so the play view is shown and the pause view
        // hidden.
        if (playButton != null) playButton.setVisibility(View.VISIBLE);
        if (pauseButton != null) pauseButton.setVisibility(View.GONE);

        return instance;
    }

    /**
     * Clicking the view requests playback; the listener then swaps it for the pause view.
     */
    public SingleExoPlayer setPlayView(View view) {
        this.playButton = view;
        if (view != null) {
            view.setOnClickListener(v -> play());
            view.setVisibility(View.VISIBLE);
        }
        return instance;
    }

    /**
     * Starts hidden because nothing is playing until play() is called.
     */
    public SingleExoPlayer setPauseView(View view) {
        this.pauseButton = view;
        if (view != null) {
            view.setOnClickListener(v -> pause());
            view.setVisibility(View.GONE);
        }
        return instance;
    }

    public SingleExoPlayer setSeekBar(SeekBar seekBar) {
        this.progressSeekBar = seekBar;
        if (seekBar != null) {
            // The bar always has 1000 steps, which the runnable, seekTo and the drag handler all
            // use as the scale for converting positions.
            seekBar.setMax(1000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isSeeking = true;
                    handler.removeCallbacks(progressRunnable);
                    if (voiceExoPlayer != null) {
                        voiceExoPlayer.setPlayWhenReady(false);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isSeeking = false;
                    if (voiceExoPlayer != null) {
                        long duration = voiceExoPlayer.getDuration();
                        // Duration is TIME_UNSET (negative) or 0 before the media length is known,
                        // so no seek is made then.
                        if (duration > 0) {
                            long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
                            voiceExoPlayer.seekTo(newPosition);
                        }
                        handler.post(progressRunnable);
                    } else {
                        handler.post(progressRunnable);
                    }
                }
            });
        }
        return instance;
    }

    /**
     * Shows 00:00 first, then the formatted duration if a prepared player already knows it;
     * otherwise the READY callback fills it in later.
     */
    public SingleExoPlayer setTotalTimeView(TextView textView) {
        this.totalTimeTextView = textView;
        if (textView != null) {
            textView.setText("00:00");
        }
        if (voiceExoPlayer != null && voiceExoPlayer.getDuration() != C.TIME_UNSET) {
            if (totalTimeTextView != null) {
                totalTimeTextView.setText(stringForTime(voiceExoPlayer.getDuration()));
            }
        }
        return instance;
    }


    /**
     * The caller's listener is attached as-is; this class reads the bar's position only in init()
     * and getVoiceVolume() and writes it only in setVoiceVolume().
     */
    public SingleExoPlayer setVolumeSeekBar(SeekBar seekBar, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.voiceVolumeSeekbar = seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        }
        return instance;
    }

    /**
     * Clamps the value into 0..1 before applying it, then moves the volume bar to match: 1.5
     * becomes 1.0 and, with max 100, progress 100. Without a player nothing changes.
     */
    public SingleExoPlayer setVoiceVolume(float volume) {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.setVolume(Math.max(0f, Math.min(1f, volume)));
        }

        if (voiceVolumeSeekbar != null && voiceVolumeSeekbar.getMax() > 0) {
            if (voiceExoPlayer != null) {
                voiceVolumeSeekbar.setProgress((int) (voiceExoPlayer.getVolume() * voiceVolumeSeekbar.getMax()));
            }
        }
        return instance;
    }

    public SingleExoPlayer play() {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(true);
        }
        return instance;
    }


    public SingleExoPlayer pause() {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(false);
        }
        return instance;
    }

    /**
     * Pauses, rewinds to the start and resets the progress bar and buttons; it is also run by the
     * listener when playback ends or fails.
     */
    public SingleExoPlayer stop() {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.setPlayWhenReady(false);
            voiceExoPlayer.seekTo(0);

            handler.removeCallbacks(progressRunnable);
            if (progressSeekBar != null) {
                progressSeekBar.setProgress(0);
            }
            if (playButton != null) playButton.setVisibility(View.VISIBLE);
            if (pauseButton != null) pauseButton.setVisibility(View.GONE);
        }
        return instance;
    }

    /**
     * Moves the progress bar right away rather than waiting for the next poll: 30 000 ms of a 120
     * 000 ms track gives 30000 * 1000 / 120000 = 250.
     */
    public void seekTo(long positionMs) {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.seekTo(positionMs);

            if (progressSeekBar != null && voiceExoPlayer.getDuration() != C.TIME_UNSET) {
                int progress = (int) ((positionMs * progressSeekBar.getMax()) / voiceExoPlayer.getDuration());
                progressSeekBar.setProgress(progress);
            }
        }
    }

    /**
     * Polling is cancelled before the player is released, so no queued run reads a dead player.
     */
    public void release() {
        handler.removeCallbacks(progressRunnable);
        releasePlayer();

        // Clearing the singleton makes the next getInstance() build a fresh object.
        instance = null;

        // View references are dropped so the released object does not keep the views alive.
        voiceVolumeSeekbar = null;
        progressSeekBar = null;
        totalTimeTextView = null;
        playButton = null;
        pauseButton = null;
    }

    /**
     * Prefers the volume bar's position as a fraction of its max; without a bar it returns the
     * player's own volume, or 1.0 when there is no player.
     */
    public float getVoiceVolume() {
        if (voiceVolumeSeekbar == null) {
            return voiceExoPlayer != null ? voiceExoPlayer.getVolume() : 1.0f;
        }
        return (float) voiceVolumeSeekbar.getProgress() / voiceVolumeSeekbar.getMax();
    }

    /**
     * Assumes init() has run; unlike the other methods it does not check the player for null.
     */
    public long getCurrentPosition() {
        return voiceExoPlayer.getCurrentPosition();
    }

    public long voiceCurrentPosition() {
        return voiceExoPlayer.getCurrentPosition();
    }

    private void initListener() {
        voiceExoPlayer.addListener(new Player.Listener() {
            // Reads the view fields at callback time, so views attached after init() are still
            // updated.
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case ExoPlayer.STATE_READY:
                        // Shows the formatted duration when it is known, else --:--; the buttons
                        // then follow the play-when-ready flag.
                        if(totalTimeTextView != null && voiceExoPlayer.getDuration() != C.TIME_UNSET) {
                            totalTimeTextView.setText(stringForTime(voiceExoPlayer.getDuration()));
                        } else {
                            if (totalTimeTextView != null) {
                                totalTimeTextView.setText("--:--");
                            }
                        }

                        boolean playing = voiceExoPlayer.getPlayWhenReady();
                        if (playButton != null) playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
                        if (pauseButton != null) pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
                        break;
                    case ExoPlayer.STATE_ENDED:
                        // stop() pauses and rewinds to 0, so finishing the track leaves it ready
                        // to play again from the start.
                        stop();
                        if (playButton != null) playButton.setVisibility(View.VISIBLE);
                        if (pauseButton != null) pauseButton.setVisibility(View.GONE);
                        if (progressSeekBar != null) progressSeekBar.setProgress(0);
                        break;
                    case ExoPlayer.STATE_IDLE:
                        // Idle means there is no prepared media, so the controls go back to their
                        // empty state.
                        if (playButton != null) {
                            playButton.setVisibility(View.VISIBLE);
                        }
                        if (pauseButton != null) {
                            pauseButton.setVisibility(View.GONE);
                        }
                        if (progressSeekBar != null) {
                            progressSeekBar.setProgress(0);
                        }
                        if (totalTimeTextView != null) {
                            totalTimeTextView.setText("00:00");
                        }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The error message is written to the log and playback is reset through stop().
                Log.e(TAG, Objects.requireNonNull(error.getMessage()));
                stop();
            }

            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Polling starts or stops only when both play and pause views are set; without
                // them the progress bar moves only through seekTo or a finished drag.
                if (playButton != null && pauseButton != null) {
                    if (playWhenReady) {
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                        handler.post(progressRunnable);
                    } else {
                        playButton.setVisibility(View.VISIBLE);
                        pauseButton.setVisibility(View.GONE);
                        handler.removeCallbacks(progressRunnable);
                    }
                }
            }
        });
    }

    /**
     * Releases the player's resources and drops the reference, so later calls see null and do
     * nothing.
     */
    private void releasePlayer() {
        if (voiceExoPlayer != null) {
            voiceExoPlayer.release();
            voiceExoPlayer = null;
        }
    }

    /**
     * Rounds to the nearest second and omits hours when there are none: 65 400 ms gives 65 s and
     * 01:05, while 3 725 400 ms gives 3725 s and 1:02:05.
     */
    private String stringForTime(long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            return "--:--";
        }
        // Adding 500 before dividing by 1000 rounds half-seconds up instead of cutting them off.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // The shared builder is emptied, since the formatter appends to it on every call.
        timeBuilder.setLength(0);
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
