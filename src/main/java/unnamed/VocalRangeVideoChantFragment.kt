/*
 * Plays a tutorial chant video in an ExoPlayer shown by a PlayerView and switches the buttons
 * between loading, loaded, played, paused and finished layouts through setVideoChantFragmentState.
 * onViewCreated wires the buttons and seek bar, shows the loading layout, then observes the
 * activity-scoped view model's video URI, and each URI prepares a new player. Player callbacks
 * move the screen to loaded on the first STATE_READY and to finished on STATE_ENDED. A Handler
 * loop driven by updateProgress keeps the seek bar in percent of duration and applies the played
 * layout while the video runs. The player, handler callbacks and view references are shared
 * fields, and onDestroy releases the player and removes pending callbacks.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.enums.VideoChantFragmentState
import ru.sollenix.drabetia.enums.VideoChantFragmentState.*
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeVideoChantFragment : Fragment(R.layout.video_chant_fragment) {

    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    private var btnNext: MaterialButton? = null
    private var btnSkip: MaterialButton? = null
    private var progress: ProgressBar? = null
    private var seek: AppCompatSeekBar? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment;
     * updateRunnable is posted here every 10 ms.
     */
    private val handler = Handler()
    private var btnPlay: ImageButton? = null
    /**
     * Makes the tutorialVideoShow event fire at most once per fragment instance, on the first
     * btnNext press that starts playback; btnPlay presses never send it.
     */
    private var isNeedSentAnalyticShowVideo = true

    /**
     * Scoped to the activity, so the URI LiveData and initFile belong to the host activity's view
     * model instance, not to this fragment.
     */
    private val videoChantViewModel: DrabetiaVideoChantViewModel by lazy {
        ViewModelProvider(requireActivity())[DrabetiaVideoChantViewModel::class.java]
    }

    /**
     * The player is released before the reference is cleared, then updateRunnable is removed so no
     * queued tick runs after teardown; updateProgress also does nothing once player is null.
     */
    override fun onDestroy() {
        player?.stop()
        player?.release()
        player = null
        handler.removeCallbacks(updateRunnable)
        super.onDestroy()
    }

    /**
     * Reset for each new player so VIDEO_LOADED is applied only on that player's first
     * STATE_READY, not again when a seek brings the player back to READY.
     */
    private var isFirstPrepared = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = view.findViewById(R.id.video_view)
        btnNext = view.findViewById(R.id.btn_next)
        btnSkip = view.findViewById(R.id.btn_skip)
        progress = view.findViewById(R.id.progress)
        seek = view.findViewById(R.id.seek)
        btnPlay = view.findViewById(R.id.btn_play)
        val btnBack: ImageButton = view.findViewById(R.id.btn_back)


        btnSkip?.setOnClickListener {
            (requireActivity() as? NavigationTutorial)?.onFinishThisActivity(true)
        }
        btnBack.setOnClickListener {
            (requireActivity() as? NavigationTutorial)?.onBack()
        }

        // Starts with the spinner visible, the play overlay hidden and btnNext disabled until the
        // player reports it is ready.
        setVideoChantFragmentState(LOAD_VIDEO)

        seek?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            // Pauses while the thumb is dragged so playback does not move the bar under the user's
            // finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                player?.let {
                    if (it.isPlaying) it.pause()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                player?.let {
                    // The bar holds a percentage of the duration: with a 40000 ms video and the
                    // thumb at 25, seekTo gets 40000 * 25 / 100 = 10000 ms; multiplying before
                    // dividing keeps whole-percent precision.
                    it.seekTo(it.duration * (seekBar?.progress ?: 0) / 100)
                    updateProgress()
                    // Playback resumes after every drag, even if the video was paused before it.
                    player?.play()
                }
            }
        })

        // Bound to the view lifecycle, so no URI is handled after the view is destroyed.
        videoChantViewModel.getLiveVideoFileUri().observe(viewLifecycleOwner) {
            if (it != null) {
                // A new player is built for each non-null URI emitted; the previous one is released.
                this.player?.release()
                val player = SimpleExoPlayer.Builder(requireContext()).build()
                playerView?.apply {
                    // Inside apply, this is the PlayerView, so this line attaches the new player
                    // to the view; the fragment field is set only after the block.
                    this.player = player
                    // With playWhenReady false the video stays still after prepare; playback
                    // starts only from btnNext or btnPlay.
                    player.playWhenReady = false
                    val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(requireContext()))
                        .createMediaSource(MediaItem.fromUri(it))
                    player.addMediaSource(mediaSource)
                    player.seekTo(0)
                    seek?.progress = 0
                    player.prepare()
                    isFirstPrepared = true
                    player.addListener(object : Player.Listener {
                        override fun onPlayerErrorChanged(error: PlaybackException?) {
                            super.onPlayerErrorChanged(error)
                            Log.e(this@VocalRangeVideoChantFragment::class.simpleName, "error: $error")
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            when (playbackState) {
                                Player.STATE_READY -> {
                                    if (isFirstPrepared) {
                                        isFirstPrepared = false
                                        setVideoChantFragmentState(VIDEO_LOADED)
                                    }
                                }
                                Player.STATE_ENDED -> {
                                    setVideoChantFragmentState(VIDEO_FINISHED)
                                }
                            }
                        }
                    })
                }
                this.player = player
            }
        }
        // Called after the observer is registered, so any URI the view model posts reaches the
        // player setup above.
        videoChantViewModel.initFile()
    }

    private fun setVideoLoadState() {
        btnPlay?.alpha = 0f
        progress?.visibility = View.VISIBLE
        btnNext?.text = resources.getString(R.string.play)
        btnNext?.visibility = View.VISIBLE
        btnSkip?.visibility = View.VISIBLE
        btnNext?.isEnabled = false
    }

    private val updateRunnable = Runnable {
        updateProgress()
    }

    /**
     * While a player exists, this reposts itself every 10 ms; a paused player keeps the loop alive
     * without touching the UI. At 15000 ms of a 60000 ms video the bar shows 25, and each playing
     * tick reapplies the played layout.
     */
    private fun updateProgress() {
        player?.let {
            if (it.isPlaying) {
                seek?.max = 100
                seek?.progress = (it.currentPosition * 100 / it.duration).toInt()
                setVideoChantFragmentState(VIDEO_PLAYED)
            }
            handler.postDelayed(updateRunnable, 10)
        }
    }

    /**
     * btnNext acts as a play button here, and the play overlay becomes visible so btnPlay can
     * toggle playback.
     */
    private fun setVideoLoadedState() {
        progress?.visibility = View.INVISIBLE
        btnNext?.text = resources.getString(R.string.play)
        btnNext?.visibility = View.VISIBLE
        btnSkip?.visibility = View.VISIBLE
        btnPlay?.alpha = 1f
        btnNext?.isEnabled = true
        btnNext?.setOnClickListener {
            player?.let {
                if (!it.isPlaying) {
                    if (isNeedSentAnalyticShowVideo) {
                        isNeedSentAnalyticShowVideo = false
                        AnalyticEvents.getInstance().tutorialVideoShow()
                    }
                    it.play()
                    updateProgress()
                }
            }
        }
        // Toggles between pause and play and applies the matching layout directly; on resume
        // updateProgress restarts the polling ticks.
        btnPlay?.setOnClickListener {
            player?.let {
                if (it.isPlaying) {
                    it.pause()
                    setVideoPausedState()
                } else {
                    it.play()
                    setVideoPlayedState()
                    updateProgress()
                }
            }
        }
    }

    /**
     * btnNext shows the next label but stays disabled until the video ends; skip is hidden while
     * playing.
     */
    private fun setVideoPlayedState() {
        btnNext?.text = resources.getString(R.string.next)
        btnNext?.visibility = View.VISIBLE
        btnPlay?.alpha = 0f
        btnSkip?.visibility = View.INVISIBLE
        btnNext?.isEnabled = false
    }

    /**
     * Only this layout makes btnNext move on to the song tutorial, so the user must reach
     * STATE_ENDED or skip earlier.
     */
    private fun setVideoFinishedState() {
        btnNext?.text = resources.getString(R.string.next)
        btnNext?.visibility = View.VISIBLE
        btnSkip?.visibility = View.INVISIBLE
        btnNext?.isEnabled = true
        btnNext?.setOnClickListener {
            (requireActivity() as? NavigationTutorial)?.nextFragment(FragmentTutorialType.SONG_TUTORIAL_FRAGMENT)
        }
    }

    /**
     * Public entry point for every layout change; each branch replaces the button texts,
     * visibility and, where set, the btnNext click listener.
     */
    fun setVideoChantFragmentState(videoChantFragmentState: VideoChantFragmentState) {
        when (videoChantFragmentState) {
            LOAD_VIDEO -> setVideoLoadState()
            VIDEO_LOADED -> setVideoLoadedState()
            VIDEO_PLAYED -> setVideoPlayedState()
            VIDEO_FINISHED -> setVideoFinishedState()
            VIDEO_PAUSED -> setVideoPausedState()
        }
    }

    /**
     * Pauses the player itself if it is still playing, so dispatching VIDEO_PAUSED also stops
     * playback; the btnNext listener matches the one in the loaded layout.
     */
    private fun setVideoPausedState() {
        if (player?.isPlaying == true) player?.pause()
        progress?.visibility = View.INVISIBLE
        btnNext?.text = resources.getString(R.string.play)
        btnPlay?.alpha = 1f
        btnNext?.visibility = View.VISIBLE
        btnSkip?.visibility = View.VISIBLE
        btnNext?.isEnabled = true
        btnNext?.setOnClickListener {
            player?.let {
                if (!it.isPlaying) {
                    if (isNeedSentAnalyticShowVideo) {
                        isNeedSentAnalyticShowVideo = false
                        AnalyticEvents.getInstance().tutorialVideoShow()
                    }
                    it.play()
                    updateProgress()
                }
            }
        }
    }

}
