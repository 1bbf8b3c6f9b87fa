/*
 * Runs a sing-along tutorial step. It loads a MIDI exercise and plays it through a MIDI engine,
 * moves a game view and a seek bar in step with playback, and then hands off to the song result
 * screen. onResume asks the activity-scoped chant view model to load the voice-note MIDI, and its
 * liveFbExercise observer passes the file to initVbMidiFile, which builds the engine, the game
 * adapter and the scroll and seek listeners. Play and pause requests go through the
 * fragment-scoped GameViewModel, which is given this fragment as its player view. Engine callbacks
 * update progress, accuracy and button state through the shared, nullable engine field.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton

import org.greenrobot.eventbus.EventBus

import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.drabetia.sound.EngineState
import ru.sollenix.drabetia.sound.LessonCalcResultSettings
import ru.sollenix.drabetia.sound.SoundSettingsStorage
import ru.sollenix.drabetia.sound.VbEngineListener
import ru.sollenix.drabetia.sound.VbExerciseResult
import ru.sollenix.drabetia.sound.VbMidiFile
import ru.sollenix.drabetia.sound.DrabeTiaEngine
import ru.sollenix.drabetia.sound.DrabeTiaMidiEngine
import ru.sollenix.drabetia.view.game.GameAdapter
import ru.sollenix.drabetia.view.game.GameAdapterFactory
import ru.sollenix.drabetia.view.game.GameView
import ru.sollenix.drabetia.view.game.OnViewScrollListener
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.App
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels.GameViewModel
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels.ISongPlayerView

import drabetia.phoenix24.view.mainnew.newTutorial.DrabetiaSongPlayerView

/**
 * Acts both as the player view handed to GameViewModel and as the owner of the engine that
 * GameViewModel's start and pause calls act on.
 */
class VocalRangeSongChantFragment : Fragment(R.layout.song_tutorial_fragment),
    DrabetiaSongPlayerView, ISongPlayerView {
    /**
     * Null until the first exercise arrives, and replaced each time initVbMidiFile receives a new
     * file, so every use is null-guarded.
     */
    private var engine: DrabeTiaEngine? = null
    private var currentVbMidiFile: VbMidiFile? = null
    /**
     * Set only by the engine's onFinish callback and cleared in onResume. While it is false, the
     * Next button toggles playback instead of navigating.
     */
    private var isFinished = false
    private lateinit var btnNext: MaterialButton
    private lateinit var btnSkip: MaterialButton
    private lateinit var txtPercent: TextView
    private lateinit var gameView: GameView
    private lateinit var midiProgress: SeekBar
    private lateinit var progress: ProgressBar
    private lateinit var btnBack: ImageButton

    /**
     * Scoped to this fragment, unlike the two view models below, which are scoped to the activity
     * and shared with any other fragment of it that asks for them.
     */
    private val gameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }
    private val videoChantViewModel: DrabetiaVideoChantViewModel by lazy {
        ViewModelProvider(requireActivity())[DrabetiaVideoChantViewModel::class.java]
    }
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity())[VocalRangeTutorialViewModel::class.java]
    }

    /**
     * Registers the game model object rather than the fragment, so the model receives bus events
     * until one of the unregister paths runs.
     */
    private fun registerEventBus() {
        EventBus.getDefault().register(gameViewModel.gameModel())
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(gameViewModel.gameModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtPercent = view.findViewById(R.id.txt_percent)
        gameView = view.findViewById(R.id.game_view)
        midiProgress = view.findViewById(R.id.seek)
        midiProgress.progressDrawable = resources.getDrawable(R.drawable.seekbar_style)
        progress = view.findViewById(R.id.progress)
        btnNext = view.findViewById(R.id.btn_next)
        btnSkip = view.findViewById(R.id.btn_skip)
        btnBack = view.findViewById(R.id.btn_back)
        // Next acts as play/pause until onFinish has fired, then leaves for the result screen.
        btnNext.setOnClickListener {
            if (isFinished) {
                val activity = requireActivity()
                if(activity is NavigationTutorial) {
                    unregisterEventBus()
                    activity.nextFragment(FragmentTutorialType.SONG_RESULT_HITTING_VOICE)
                }
            } else {
                startPlayer()
            }
        }
        gameViewModel.livePercent.observe(viewLifecycleOwner) {
            txtPercent.text = it
        }

        // Skip pauses first so the engine is not left playing, then goes to the same result screen
        // as a finished run.
        btnSkip.setOnClickListener {
            pause()
            val activity = requireActivity()
            if(activity is NavigationTutorial) {
                unregisterEventBus()
                activity.nextFragment(FragmentTutorialType.SONG_RESULT_HITTING_VOICE)
            }
        }

        // Back is forwarded only when the host activity implements NavigationTutorial; otherwise
        // the tap does nothing.
        btnBack.setOnClickListener {
            if(requireActivity() is NavigationTutorial) {
                requireActivity().onBackPressed()
            }
        }

        // Null values are ignored, so clearing the exercise in the shared view model does not tear
        // down the current engine.
        videoChantViewModel.liveFbExercise.observe(viewLifecycleOwner) { videoExercise ->
            if (videoExercise != null) {
                initVbMidiFile(videoExercise)
            }
        }

        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a fresh run: the finished flag is cleared and the song is reloaded,
        // which leads back through liveFbExercise to a new engine.
        isFinished = false
        videoChantViewModel.initLocalSong(tutorialViewModel.getVoiceNoteMidi())
    }


    /**
     * Toggles playback. The fragment never calls the engine directly here; it only forwards the
     * request to GameViewModel.
     */
    private fun startPlayer() {
        if (engine != null) {
            if (engine!!.isPlaying) {
                gameViewModel.pause(this)
            } else {
                gameViewModel.start(requireContext(), this)
            }
        }
    }

    override fun initEngine(midiFile: VbMidiFile) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous, and the engine below is built whatever the user
            // answers.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                0
            )
        }
        // Stops the previous engine before the field is overwritten, so two engines never play at
        // once.
        engine?.stop()
        engine = initMidiEngine(midiFile)
    }

    /**
     * Pauses before unregistering so the game model is still registered while the pause goes
     * through GameViewModel.
     */
    override fun onDestroy() {
        pause()
        unregisterEventBus()
        super.onDestroy()
    }

    override fun initVbMidiFile(midiFile: VbMidiFile) {
        currentVbMidiFile = midiFile
        initEngine(midiFile)
        engine?.let {
            gameView.adapter = createGameAdapter(midiFile, it)

            // Dragging the game view moves playback by a tick distance, then copies the engine's
            // resulting position in milliseconds back to the seek bar.
            gameView.setOnViewScrollListener(object : OnViewScrollListener {
                override fun onScroll(distanceInTicks: Int) {
                    pause()
                    engine?.rewindProgressInTicks(distanceInTicks)
                    midiProgress.progress = engine?.progressInMs ?: 0
                }

                override fun onSingleTap() {
                    startPlayer()
                }

                override fun onFling() {

                }

            })
        }

        // A seek-bar drag pauses on touch and, on release, writes the bar position to the engine
        // in milliseconds, because its max was set to the duration in milliseconds. It then calls
        // startPlayer, which starts playback even if the engine was paused before the drag.
        midiProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { engine?.progressInMs = it.progress }
                startPlayer()
            }
        })
    }

    /**
     * The adapter reads the engine's voice and exercise progress objects, so it must be rebuilt
     * whenever the engine is replaced.
     */
    private fun createGameAdapter(midiFile: VbMidiFile, engine: DrabeTiaEngine): GameAdapter {
        return GameAdapterFactory.createAdapterWithKarText(
            requireContext(),
            midiFile,
            engine.voiceProgress(),
            engine.exerciseProgress(),
            midiFile.durationMs().toLong()
        )
    }

    /**
     * With headphones connected, returns the stored game voice volume with its fraction dropped,
     * e.g. 3.7 becomes 3. Without headphones it always returns 1.
     */
    private fun getVelocityVocalMusic(isHeadphonesConnected: Boolean): Int {
        val prefs: SharedPreferences? = context?.getSharedPreferences(
            "SOUND_SETTINGS",
            Context.MODE_PRIVATE
        )
        return if (isHeadphonesConnected) {
            prefs?.getFloat(
                "GAME_VOICE_VOLUME",
                C.SHARED_SETTINGS.GAME_VOICE_VOLUME_DEFAULT
            )!!.toInt()
        } else {
            1
        }
    }

    override fun initMidiEngine(midiFile: VbMidiFile): DrabeTiaEngine {
        var vbMidiFile = midiFile
        // The vocal track volume is chosen from the headphone state at the moment the engine is
        // built; it is not re-read later.
        val velocityVocalMusic = getVelocityVocalMusic((LibApp.context() as LibApp).isHeadphonesIsConnect())
        vbMidiFile = vbMidiFile.changeVocalTrackVolume(velocityVocalMusic)
        // Makes seek-bar units equal to milliseconds of the adjusted file.
        midiProgress.max = vbMidiFile.durationMs().toInt()
        var audioSettings = SoundSettingsStorage(requireContext()).audioSettings
        val midiEngine = DrabeTiaMidiEngine(
            requireContext(),
            false,
            false,
            vbMidiFile,
            audioSettings,
            LessonCalcResultSettings.defaultInstance(),
            App.instance().cacheDir,
            object : VbEngineListener {
                // The engine field is assigned only after this method returns, so frames reported
                // before then are dropped by the null check.
                override fun onShow(currentMs: Long) {
                    engine?.let {
                        it.setCurrentMs(currentMs)
                        midiProgress.progress = currentMs.toInt()
                        videoChantViewModel.sentData(it, currentMs.toInt())
                        gameView.adapter.invalidate(currentMs)
                    }
                }

                // Stores the accuracy percentage in the shared view model for the result screen,
                // then arms Next to navigate.
                override fun onFinish(exerciseResult: VbExerciseResult) {
                    pause()
                    videoChantViewModel.percent = exerciseResult.exerciseAccuracy().percent().toInt()
                    isFinished = true
                }

                override fun onPause(exerciseResult: VbExerciseResult) {

                }
            },
            true,
            null,
            null,
        ) {
            // Engine state changes drive the button and loading-indicator visibility.
            setStateFragment(it!!)
        }
        // Called before the engine is returned and stored, while the field still holds the
        // previous, already stopped engine.
        midiEngine.updatePlayingMidiFile()
        return midiEngine
    }

    /**
     * INITIALIZED reveals the game and enables Next, PLAYING locks Next and hides Skip, FINISHED
     * stops the engine and unlocks Next, and any other state leaves the UI unchanged.
     */
    private fun setStateFragment(state: EngineState) {
        when (state) {
            EngineState.INITIALIZED -> {
                progress.visibility = View.INVISIBLE
                gameView.setVisibility(View.VISIBLE)
                btnSkip.visibility = View.VISIBLE
                btnNext.isEnabled = true
            }
            EngineState.PLAYING -> {
                btnNext.isEnabled = false
                btnNext.text = resources.getString(R.string.next)
                btnSkip.visibility = View.INVISIBLE
            }
            EngineState.FINISHED -> {

                engine?.stop()
                btnNext.isEnabled = true
                btnNext.text = resources.getString(R.string.next)
            }
            else -> {}
        }
    }

    /**
     * Pauses only when something is actually playing, so it can be called from any listener
     * without starting playback by mistake.
     */
    private fun pause()  {
        if (engine != null && engine!!.isPlaying) {
            gameViewModel.pause(this)
        }
    }

    override fun onStartSong(isFirstStart: Boolean) {
        engine?.let {
            //если воспроизведение начинается впервые,
            //то устанавливаем progress, так как он мог быть изменён в результате вызова rewindProgressInTicks
            if (isFirstStart) {
                it.progressInMs = it.progressInMs
            }
            // Runs when GameViewModel starts the song; it resumes from whatever position scrolling
            // or seeking left.
            it.play()
        }
    }

    override fun onPauseSong() {
        engine?.let {
            it.pause()
        }
    }

    /**
     * Stop requests change nothing here; the engine is stopped only on the FINISHED state or when
     * a new engine replaces it.
     */
    override fun onStopSong() {

    }

}
