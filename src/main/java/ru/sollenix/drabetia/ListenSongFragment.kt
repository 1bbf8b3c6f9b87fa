/*
 * Lets the user listen to a recorded exercise, adjust voice and music volume, and then save or
 * share the result as an MP3. Two playback modes exist. When both the "convert to MP3" and
 * "headphone connected" preferences were true at construction, MultiExoPlayer plays separate voice
 * and music tracks and a delay slider can re-record the voice offset. Otherwise SingleExoPlayer
 * plays only the voice MP3. Save and share first ask the ListenViewModel to rebuild the result MP3
 * from the current volumes, then hand the file to the system save dialog or to a share chooser.
 */
package ru.sollenix.drabetia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.sollenix.drabetia.commonListenScreen.ListenViewModel
import ru.sollenix.drabetia.commonListenScreen.ProviderListenViewModel
import ru.sollenix.drabetia.commonListenScreen.StateSongScreenActivity
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sound.ExerciseMp3Record
import ru.sollenix.drabetia.sound.ExerciseRecord
import ru.sollenix.drabetia.sound.HelperForRecordFile
import ru.sollenix.drabetia.sound.MultiExoPlayer
import ru.sollenix.drabetia.sound.SingleExoPlayer
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.CenteredSeekBar
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Relies on fragment lifecycle order: onCreate registers the save launcher, onCreateView binds
 * every view through initGUI, and onViewCreated then obtains the view model and starts the player.
 * The player setup reads the lateinit views and listeners, so it must run after initGUI.
 */
class ListenSongFragment : Fragment() {

    private lateinit var btnPlay: FloatingActionButton
    private lateinit var btnPause: FloatingActionButton
    private lateinit var btnDownloadRecord: FloatingActionButton
    private lateinit var btnShareRecord: FloatingActionButton
    private lateinit var voiceVolumeSeekBar: AppCompatSeekBar
    private lateinit var musicVolumeSeekBar: AppCompatSeekBar
    private lateinit var voiceVolumeLayout: LinearLayout
    private lateinit var musicVolumeLayout: LinearLayout
    private lateinit var volumeLayout: LinearLayout
    private lateinit var proInfoLayout: ConstraintLayout
    private lateinit var wholeTime: TextView
    /**
     * Single volume slider, shown only in single-player mode; it sets the voice volume on
     * SingleExoPlayer.
     */
    private lateinit var volumeSeekBar: AppCompatSeekBar
    private lateinit var mp3Progress: AppCompatSeekBar
    /**
     * The three listeners are built in initVolumeSeekBars and passed to the players in
     * initAudioPlayer, so they must exist before initAudioPlayer runs.
     */
    private lateinit var voiceVolumeListener: SeekBar.OnSeekBarChangeListener
    private lateinit var musicVolumeListener: SeekBar.OnSeekBarChangeListener
    private lateinit var volumeListener: SeekBar.OnSeekBarChangeListener
    /**
     * Nullable so that the recreate-state helpers tolerate a layout without this progress bar.
     */
    private var progressRecreate: ProgressBar? = null
    private lateinit var progressDownload: ProgressBar
    private lateinit var progressShare: ProgressBar
    private lateinit var btnBuyPro: MaterialButton

    /**
     * Set only by initOffsetUI, which runs only in the two-track mode; every use goes through ?.
     * so single mode skips it.
     */
    private var seekDelay: CenteredSeekBar? = null

    private var viewModel: ListenViewModel? = null
    private var mp3Record: ExerciseMp3Record? = null
    private var record: ExerciseRecord? = null
    /**
     * Playback position saved before a delay re-record; null means start from the player's
     * default, passed as -1.
     */
    private var currentPosition: Long? = null
    /**
     * Set by any volume slider change and cleared after a successful rebuild, so an MP3 built with
     * old volumes is not reused.
     */
    private var isVolumeChanged = false
    /**
     * Together with isVolumeChanged, decides whether save and share can use the existing result
     * file without rebuilding it.
     */
    private var isMergeDone = false
    /**
     * Both preference flags are read once when the fragment is constructed, so a change made later
     * does not switch modes until a new fragment is created.
     */
    private val isMp3Converted =
        SharedPreferenceManager.getInstance().getConvertToMp3Status()
    private val isHeadphoneConnected =
        SharedPreferenceManager.getInstance().getHeadphoneConnectionStatus()

    // Лаунчер для системного диалога сохранения
    private lateinit var saveFileLauncher: ActivityResultLauncher<Intent>
    /**
     * Base name from the view model, used by getFinalFileName; stays empty if no view model is
     * provided.
     */
    private var mp3ResultRecordName: String = "" // Имя файла по умолчанию


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires it before the
        // fragment reaches STARTED.
        saveFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val uriTree: Uri? = result.data?.data // URI выбранного файла
                if (uriTree != null) {
                    // The data Uri from ACTION_CREATE_DOCUMENT is the new document; the
                    // already-built result MP3 is copied into it in the background.
                    val sourcePath = mp3Record!!.getPathToResultMp3File()
                    if (sourcePath != null) {
                        copyFileToUri(sourcePath, uriTree)
                        return@registerForActivityResult
                    }
                }
                // Reached when the picker returned OK but gave no Uri, or when the result path is
                // null.
                Log.w(TAG, "Save operation cancelled or failed to get target Uri.")
                Toast.makeText(context, requireContext().getString(R.string.error), Toast.LENGTH_SHORT).show()
            } else {
                Log.w(TAG, "Save operation cancelled.")
                Toast.makeText(context, requireContext().getString(R.string.save_cancelled), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStop() {
        // Stops the same player that initAudioPlayer set up, chosen by the same isConverted test.
        if (isConverted) {
            MultiExoPlayer.getInstance().stop()
        } else {
            SingleExoPlayer.getInstance().stop()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host activity is not a ProviderListenViewModel, viewModel stays null and initData
        // leaves the records null. initAudioPlayer then throws at mp3Record!!, and its catch block
        // reports the error.
        viewModel = (requireActivity() as? ProviderListenViewModel)?.provideListenViewModel()
        viewModel?.setStateActivityToolBar(StateSongScreenActivity.OPEN_LISTEN)
        initData()
        (LibApp.context() as LibApp).liveHasSubs?.observe(viewLifecycleOwner) { hasSubs ->
            hasSubs?.let {
                setEnableUI(it)
            }
        }
        // The delay offset controls only apply to the separate voice and music tracks.
        if (isConverted) {
            initOffsetUI(view)
        }
    }

    private fun initData() {
        viewModel?.let {
            // All three values come from the view model; without it they keep their defaults: null
            // records and an empty name.
            mp3Record = it.getResultMp3Record()
            record = it.getResultExerciseRecord()
            mp3ResultRecordName = it.getMp3ResultRecordName()
        }
        // Called again after each delay re-record so that the players are rebuilt from the freshly
        // written files.
        initAudioPlayer()

    }

    /**
     * Without a subscription, playback, seeking, save, share, delay and voice volume are disabled
     * and the pro info panel is shown; with one, the panel is hidden.
     */
    private fun setEnableUI(isEnable: Boolean) {
        mp3Progress.isEnabled = isEnable
        btnShareRecord.isEnabled = isEnable
        btnPlay.isEnabled = isEnable
        btnDownloadRecord.isEnabled = isEnable
        btnPause.isEnabled = isEnable
        proInfoLayout.visibility = if (isEnable) View.GONE else View.VISIBLE
        seekDelay?.isEnabled = isEnable
        voiceVolumeSeekBar.isEnabled = isEnable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.listen_song_fragment, container, false)
        initGUI(view)
        return view
    }

    /**
     * Pauses rather than stops; the choice of player here follows only the headphone flag.
     */
    override fun onDestroy() {
        try {
            if (isHeadphoneConnected) {
                MultiExoPlayer.getInstance().pause()
            } else {
                SingleExoPlayer.getInstance().pause()
            }
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
        }

        super.onDestroy()

    }

    private fun initGUI(view: View) {

        // Combine and convert report back through callbacks; posting to the main looper makes the
        // view changes run on the main thread, whichever thread the callback arrives on.
        val mainHandler = Handler(Looper.getMainLooper())
        val mainHandler2 = Handler(Looper.getMainLooper())

        btnPlay = view.findViewById(R.id.btn_play)
        btnPause = view.findViewById(R.id.btn_pause)
        progressRecreate = view.findViewById(R.id.progressRecreate)
        btnDownloadRecord = view.findViewById(R.id.btn_download_record)
        btnDownloadRecord.setOnClickListener {
            // If a merge is marked done and no volume has changed since, the existing result file
            // is offered to the save dialog directly.
            if (isMergeDone && !isVolumeChanged) {
                saveMp3ToFilePicker()
            } else {
                // Two-track mode mixes music and voice at the current MultiExoPlayer volumes into
                // pathToResultMp3File. The spinner replaces the button and share is disabled until
                // the callback restores them.
                if (isConverted) {
                    progressDownload.visibility = View.VISIBLE
                    btnDownloadRecord.visibility = View.INVISIBLE
                    btnShareRecord.isEnabled = false
                    // The combine request is sent only when both the view model and the MP3 record
                    // are present.
                    viewModel?.let { vm ->
                        mp3Record?.let { mp3 ->
                            vm.combineMp3(
                                MultiExoPlayer.getInstance().getMusicVolume(),
                                MultiExoPlayer.getInstance()
                                    .getVoiceVolume(),
                                mp3.pathToMusicMp3File,
                                getPathToVoiceFile(),
                                mp3.pathToResultMp3File,
                                duration = mp3.duration.toFloat(),
                                onSuccess = {
                                    mainHandler.post {
                                        progressDownload.visibility = View.INVISIBLE
                                        btnDownloadRecord.visibility = View.VISIBLE
                                        btnShareRecord.isEnabled = true
                                        isVolumeChanged = false
                                        // The save dialog opens only after the rebuild has
                                        // succeeded, so it always sees the new file.
                                        saveMp3ToFilePicker()
                                    }
                                },
                                onFailure = {
                                    mainHandler.post {
                                        progressDownload.visibility =
                                            View.INVISIBLE
                                        btnDownloadRecord.visibility =
                                            View.VISIBLE
                                        btnShareRecord.isEnabled = true
                                        Toast.makeText(
                                            requireContext(),
                                            requireContext().getString(R.string.error),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                },
                            )
                        }
                    }
                    // Prevents falling through to the single-track conversion below.
                    return@setOnClickListener
                }
                progressDownload.visibility = View.VISIBLE
                btnDownloadRecord.visibility = View.INVISIBLE
                btnShareRecord.isEnabled = false
                // Single mode re-encodes only the voice MP3 at the SingleExoPlayer volume into the
                // result path.
                viewModel!!.convertMp3WithPresetVolume(
                    SingleExoPlayer.getInstance().getVoiceVolume(),
                    mp3Record!!.pathToVoiceMp3File,
                    pathToResultMp3 = mp3Record!!.pathToResultMp3File,
                    onSuccess = {
                        mainHandler.post {
                            progressDownload.visibility = View.INVISIBLE
                            btnDownloadRecord.visibility = View.VISIBLE
                            btnShareRecord.isEnabled = true
                            isVolumeChanged = false
                            saveMp3ToFilePicker()
                        }
                    },
                    onFailure = {
                        mainHandler.post {
                            progressDownload.visibility =
                                View.INVISIBLE
                            btnDownloadRecord.visibility =
                                View.VISIBLE
                            btnShareRecord.isEnabled = true
                            Toast.makeText(
                                requireContext(),
                                requireContext().getString(R.string.error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    },
                )
            }
        }
        btnShareRecord = view.findViewById(R.id.btn_share_record)
        btnShareRecord.setOnClickListener {
            // Share uses the same shortcut rule as download; otherwise it rebuilds with the
            // current volumes and shares on success.
            if (isMergeDone && !isVolumeChanged) {
                val path = mp3Record!!.pathToResultMp3File
                prepareAndShareFile(path)
            } else {
                if (isConverted) {

                    progressShare.visibility = View.VISIBLE
                    btnShareRecord.visibility = View.INVISIBLE
                    btnDownloadRecord.isEnabled = false
                    val outputFile = mp3Record!!.pathToResultMp3File
                    val outputFilePath = File(outputFile)
                    // An empty output file is created before the combine starts if none exists
                    // yet.
                    if (!outputFilePath.exists()) {
                        outputFilePath.createNewFile()
                    }
                    viewModel!!.combineMp3(
                        MultiExoPlayer.getInstance().getMusicVolume(),
                        MultiExoPlayer.getInstance().getVoiceVolume(),
                        mp3Record!!.pathToMusicMp3File,
                        getPathToVoiceFile(),
                        mp3Record!!.pathToResultMp3File,
                        duration = mp3Record!!.duration.toFloat(),
                        onSuccess = {
                            mainHandler2.post {
                                progressShare.visibility = View.INVISIBLE
                                btnShareRecord.visibility = View.VISIBLE
                                btnDownloadRecord.isEnabled = true
                                isVolumeChanged = false
                                val path = mp3Record!!.pathToResultMp3File
                                prepareAndShareFile(path)
                            }
                        },
                        onFailure = {
                            mainHandler2.post {
                                progressShare.visibility = View.INVISIBLE
                                btnShareRecord.visibility = View.VISIBLE
                                btnDownloadRecord.isEnabled = true
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(R.string.error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        },
                    )
                    return@setOnClickListener

                }
                progressShare.visibility = View.VISIBLE
                btnShareRecord.visibility = View.INVISIBLE
                btnDownloadRecord.isEnabled = false
                viewModel!!.convertMp3WithPresetVolume(
                    SingleExoPlayer.getInstance().getVoiceVolume(),
                    mp3Record!!.pathToVoiceMp3File,
                    pathToResultMp3 = mp3Record!!.pathToResultMp3File,
                    onSuccess = {
                        mainHandler2.post {
                            progressShare.visibility = View.INVISIBLE
                            btnShareRecord.visibility = View.VISIBLE
                            btnDownloadRecord.isEnabled = true
                            isVolumeChanged = false
                            val path = mp3Record!!.pathToResultMp3File
                            prepareAndShareFile(path)
                        }
                    },
                    onFailure = {
                        mainHandler2.post {
                            progressShare.visibility = View.INVISIBLE
                            btnShareRecord.visibility = View.VISIBLE
                            btnDownloadRecord.isEnabled = true
                            Toast.makeText(
                                requireContext(),
                                requireContext().getString(R.string.error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    },
                )
            }
        }

        initVolumeSeekBars(view)
        equalizer = view.findViewById(R.id.equalizer)
        wholeTime = view.findViewById(R.id.whole_time)
        mp3Progress = view.findViewById(R.id.mp3Progress)
        progressDownload = view.findViewById(R.id.progress_download)
        progressShare = view.findViewById(R.id.share_progress)
        proInfoLayout = view.findViewById(R.id.pro_info_layout)
        btnBuyPro = view.findViewById(R.id.btn_buy_pro)
        btnBuyPro.setOnClickListener { openSubscribeActivity() }
    }

    /**
     * Returns an empty string when there is no MP3 record, so callers get a path that points at no
     * file instead of null.
     */
    private fun getPathToVoiceFile(): String {
        return mp3Record?.getPathToVoiceMp3File() ?: ""
    }

    /**
     * Used while the voice is re-recorded with a new delay: hides both play and pause, and blocks
     * seeking and further delay changes until recreateFinishState.
     */
    private fun recreateStartState() {
        seekDelay?.isEnabled = false
        btnPlay.visibility = View.GONE
        btnPause.visibility = View.GONE
        mp3Progress.isEnabled = false
        progressRecreate?.isEnabled = true
    }

    /**
     * Restores the controls after a re-record, showing Play rather than Pause whatever state
     * playback is in.
     */
    private fun recreateFinishState() {
        seekDelay?.isEnabled = true
        progressRecreate?.isEnabled = false
        btnPlay.visibility = View.VISIBLE
        btnPause.visibility = View.GONE
        mp3Progress.isEnabled = true
    }

    /**
     * Derived from the two values read at construction, so it stays the same for the fragment's
     * lifetime.
     */
    private val isConverted: Boolean get() = isMp3Converted && isHeadphoneConnected

    private fun initVolumeSeekBars(root: View) {
        volumeLayout = root.findViewById(R.id.volume_layout)
        musicVolumeLayout = root.findViewById(R.id.music_volume_layout)
        voiceVolumeLayout = root.findViewById(R.id.voice_volume_layout)
        volumeSeekBar = root.findViewById(R.id.volume_seekbar)
        musicVolumeSeekBar = root.findViewById(R.id.music_volume_seekbar)
        voiceVolumeSeekBar = root.findViewById(R.id.voice_volume_seekbar)
        val voiceVolume = root.findViewById<TextView>(R.id.voice_volume)
        val musicVolume = root.findViewById<TextView>(R.id.music_volume)

        voiceVolumeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val max = seekBar.max
                if (max > 0) {
                    isVolumeChanged = true
                    // Slider position is turned into a 0..1 gain; for example, progress 35 with
                    // max 100 gives 0.35. The max > 0 test avoids dividing by zero.
                    val volume = progress.toFloat() / max
                    voiceVolume.text = progress.toString()
                    if (isConverted) {
                        MultiExoPlayer.getInstance().setVoiceVolume(volume)
                    } else {
                        SingleExoPlayer.getInstance().setVoiceVolume(volume)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        musicVolumeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val max = seekBar.max
                if (max > 0) {
                    isVolumeChanged = true
                    val volume = progress.toFloat() / max
                    // Music volume only exists in two-track mode, so it always goes to
                    // MultiExoPlayer.
                    MultiExoPlayer.getInstance().setMusicVolume(volume)
                    musicVolume.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }

        volumeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val max = seekBar.max
                if (max > 0) {
                    isVolumeChanged = true
                    // Same 0..1 mapping as above, but the single slider has no text label.
                    SingleExoPlayer.getInstance().setVoiceVolume(progress.toFloat() / max)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }

        // Shows either the single volume slider or the voice and music pair, using the same
        // isConverted test as playback.
        checkHeadphoneConnection()

        // Labels start from the sliders' layout positions; the listeners keep them updated
        // afterwards.
        musicVolume.text = musicVolumeSeekBar.progress.toString()
        voiceVolume.text = voiceVolumeSeekBar.progress.toString()
    }

    private fun checkHeadphoneConnection() {
        if (isConverted) {
            volumeLayout.visibility = View.GONE
            musicVolumeLayout.visibility = View.VISIBLE
            voiceVolumeLayout.visibility = View.VISIBLE
        } else {
            volumeLayout.visibility = View.VISIBLE
            musicVolumeLayout.visibility = View.GONE
            voiceVolumeLayout.visibility = View.GONE
        }
    }

    /**
     * Logs the pro button click with the lesson name before opening the paywall; viewModel!! means
     * this needs a provided view model.
     */
    private fun openSubscribeActivity() {
        AnalyticEvents.getInstance()
            .sendClickProButton(
                AnalyticEvents.ProTransitionPlace.result,
                viewModel!!.getFullLessonName()
            )
        (LibApp.context() as LibApp).openPayWall(requireActivity(), "LISTEN_FRAGMENT", false)
    }

    private var equalizer: FrameLayout? = null
    /**
     * Sets up one of the two singleton players, wiring in the play, pause, seek, volume and
     * total-time views. Any failure, including a missing MP3 record, is reported to analytics and
     * shown as an error toast, not thrown.
     */
    private fun initAudioPlayer() {
        try {
            if (isConverted) {
                val voceFile = getPathToVoiceFile()
                val file = File(voceFile)
                val musicMp3File = mp3Record!!.getPathToMusicMp3File()
                val musicFile = File(musicMp3File)
                val uriMusic = Uri.fromFile(musicFile)
                val uriVoice = Uri.fromFile(file)
                // Length comes from the exercise record first, then from the MP3 record, and is 0
                // if neither exists.
                val duration = record?.duration ?: (mp3Record?.duration
                    ?: 0)
                MultiExoPlayer.getInstance()
                    .init(
                        requireContext(), uriVoice, uriMusic,
                        duration,
                        currentPosition ?: -1
                    )
                    .setPlayView(btnPlay)
                    .setPauseView(btnPause)
                    .setSeekBar(mp3Progress)
                    .setVolumeSeekBars(
                        voiceVolumeSeekBar,
                        musicVolumeSeekBar,
                        voiceVolumeListener,
                        musicVolumeListener
                    )
                    .setTotalTimeView(wholeTime)
            } else {
                // Single mode plays only the voice MP3.
                val file = File(mp3Record!!.getPathToVoiceMp3File())
                val uri = Uri.fromFile(file)
                SingleExoPlayer.getInstance()
                    .init(context, uri)
                    .setPlayView(btnPlay)
                    .setPauseView(btnPause)
                    .setSeekBar(mp3Progress)
                    .setVolumeSeekBar(volumeSeekBar, volumeListener)
                    .setTotalTimeView(wholeTime)
            }
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
            Toast.makeText(
                context,
                requireContext().getString(R.string.error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Opens the system "create document" dialog for the result MP3; the launcher callback from
     * onCreate then does the copy. Checking here that the file exists avoids opening a dialog that
     * could only fail.
     */
    private fun saveMp3ToFilePicker() {
        val sourcePath = mp3Record!!.getPathToResultMp3File()
        if (sourcePath.isNullOrEmpty()) {
            Log.e(TAG, "Source MP3 file path is not set.")
            Toast.makeText(context, requireContext().getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
            return
        }
        val sourceFile = File(sourcePath)
        if (!sourceFile.exists()) {
            Log.e(TAG, "Source MP3 file does not exist at path: $sourcePath")
            Toast.makeText(context, requireContext().getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
            return
        }
        // CATEGORY_OPENABLE and the audio/mpeg type make the picker create a writable MP3
        // document; EXTRA_TITLE only suggests the name.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "audio/mpeg"
            putExtra(Intent.EXTRA_TITLE, getSuggestedFileName(sourcePath))
        }
        saveFileLauncher.launch(intent)

    }

    /**
     * Falls back to "temp_record.mp3" for an empty path or an empty generated name.
     * getFinalFileName already ends in ".mp3", so the suffix branch only applies to names without
     * it.
     */
    private fun getSuggestedFileName(sourcePath: String): String {
        if (sourcePath.isEmpty()) return "temp_record.mp3"
        val nameFromField = getFinalFileName()
        if (nameFromField.isEmpty()) return "temp_record.mp3"
        return if (!nameFromField.lowercase(Locale.ROOT).endsWith(".mp3")) {
            "$nameFromField.mp3"
        } else {
            nameFromField
        }
    }

    /**
     * Runs on Dispatchers.IO and switches to Main only for toasts. Because the coroutine is tied
     * to lifecycleScope, it is cancelled if the fragment is destroyed.
     */
    private fun copyFileToUri(sourcePath: String, targetUri: Uri) {
        lifecycleScope.launch(Dispatchers.IO) { // Выполняем в IO-потоке
            if (sourcePath.isEmpty()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, requireContext().getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val sourceFile = File(sourcePath)
            if (!sourceFile.exists()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, requireContext().getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }

            try {
                // Both streams are closed by use, even if the copy throws; an exception goes to
                // the catch below and shows its message in a long toast.
                requireActivity().contentResolver.openOutputStream(targetUri)?.use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, requireContext().getString(R.string.file_saved), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка сохранения файла", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.file_error)+ ": ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Remembers the last FileProvider Uri handed out, so the next share can delete its cached copy
     * first.
     */
    var tempShareFileUri: Uri? = null // Храним URI временного файла для FileProvider

    /**
     * Copies the source into cacheDir/shared_song under a cleaned name, exposes it through
     * FileProvider and starts a share chooser with read permission. externalShareFileName, when
     * given, replaces the generated date-stamped name.
     */
    private fun prepareAndShareFile(sourceFilePath: String, externalShareFileName: String? = null) {
        lifecycleScope.launch(Dispatchers.IO) { // Выполняем в IO-потоке
            if (sourceFilePath.isEmpty()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, requireContext().getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val sourceFile = File(sourceFilePath)
            if (!sourceFile.exists()) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, requireContext().getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                }
                return@launch
            }

            // Names become hyphenated MP3 names; for example, "clear_record.wav" becomes
            // "clear-record.wav.mp3", and a generated "A_B-...mp3" name has all underscores turned
            // into hyphens.
            val shareFileNameToUse = externalShareFileName ?: getFinalFileName()
            val shareFileNameForProvider =
                if (shareFileNameToUse.lowercase(Locale.ROOT).endsWith(".mp3")) {
                    shareFileNameToUse
                } else {
                    "$shareFileNameToUse.mp3"
                }.replace("_", "-").replace(" ", "-") // Убираем подчеркивания и пробелы

            val shareDir = File(requireContext().cacheDir, "shared_song") // Используем cacheDir
            val shareFile = File(shareDir, shareFileNameForProvider)

            try {
                // Очищаем предыдущий временный файл, если он был для этого же шаринга
                if (tempShareFileUri != null) {
                    // Deleting through the content resolver removes the previously shared cached
                    // copy before a new one is written.
                    requireContext().contentResolver.delete(tempShareFileUri!!, null, null)
                    tempShareFileUri = null
                }

                if (!shareDir.exists()) shareDir.mkdirs()
                // overwrite = true lets a second share with the same name replace the earlier
                // copy.
                sourceFile.copyTo(shareFile, overwrite = true)

                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider"; otherwise getUriForFile throws and the catch shows the prepare
                // error.
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.fileprovider",
                    shareFile
                )
                tempShareFileUri = fileUri // Сохраняем URI для возможного удаления позже

                withContext(Dispatchers.Main) {
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "audio/*"
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        // Without this flag the receiving app could not read the content Uri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(Intent.createChooser(shareIntent, requireContext().getString(R.string.error)))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка подготовки файла для Share", e)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.file_error_prepare)+ ": ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Builds "<name>-<day>_<month>_<year>-<hour>_<minute>_<millis>.mp3" with every space turned
     * into an underscore. SSS is milliseconds, so seconds are not in the name.
     */
    fun getFinalFileName(): String {
        val currentDate = Date()

        // Формат для даты: дд_мм_гггг
        val dateFormat =
            SimpleDateFormat("dd_MM_yyyy", Locale.ROOT)
        val dateString = dateFormat.format(currentDate)

        // Формат для времени: часы_минуты_миллисекунды
        val timeFormat =
            SimpleDateFormat("HH_mm_SSS", Locale.ROOT)
        val timeString = timeFormat.format(currentDate)

        // For a record name "My Song", the result starts with "My_Song-", followed by the date and
        // time parts.
        return String.format("%s-%s-%s.mp3", mp3ResultRecordName, dateString, timeString)
            .replace(" ", "_")
    }

    /**
     * Shown only in two-track mode. The slider is signed: negative values mean the "left"
     * direction of HelperForRecordFile, and the magnitude is the latency in milliseconds.
     */
    private fun initOffsetUI(root: View) {
        val layout = root.findViewById<View>(R.id.delay_offset_layout)
        layout.visibility = View.VISIBLE
        seekDelay = root.findViewById(R.id.seek_offset)
        val seekValue = root.findViewById<TextView>(R.id.seekValue)
        seekDelay?.let { seek ->
            HelperForRecordFile.liveMs.observe(viewLifecycleOwner) { ms ->
                seek.value = ms.toInt() * (if (HelperForRecordFile.isLeft) -1 else 1)
                seekValue.text = HelperForRecordFile.getLatencyValue()
            }
            // Runs when the user releases the slider: it saves the play state and position, stops
            // playback, re-records the voice with the new offset, then rebuilds the player and
            // resumes from the same spot.
            seekDelay?.setOnProgressChangeEndListener { _, _ ->
                val isPlay = MultiExoPlayer.getInstance().isPlaying
                currentPosition = MultiExoPlayer.getInstance().currentPosition
                MultiExoPlayer.getInstance().stop()
                recreateStartState()
                HelperForRecordFile.reRecordFile(
                    HelperForRecordFile.isLeft,
                    {
                        // Rebuilding re-inits MultiExoPlayer from the newly written files; seekTo
                        // runs after init so it is not lost to the re-init.
                        initData()
                        currentPosition?.let { position ->
                            MultiExoPlayer.getInstance().seekTo(position)
                        }
                        recreateFinishState()
                        if (isPlay) {
                            MultiExoPlayer.getInstance().play()
                        }
                    },
                    {
                        // On failure the player stays stopped; only the controls are restored.
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.error_changing_delay),
                            Toast.LENGTH_SHORT
                        ).show()
                        recreateFinishState()
                    },
                )
            }
            // Every slider move updates the helper's latency; for example, -25 gives
            // setLatencyMs(25, true). The re-record itself waits for the change-end listener.
            seekDelay?.setOnValueChangeListener { _, i, _ ->
                HelperForRecordFile.setLatencyMs(abs(i), i < 0)
            }
            initDownloadButtons(root, false)
        }
    }

    /**
     * Wires the extra buttons that share the clean music, the raw recording or the delay-corrected
     * recording. The panel is hidden unless isShow is true, and the only call passes false.
     */
    private fun initDownloadButtons(root: View, isShow: Boolean = false) {
        val layout = root.findViewById<LinearLayout>(R.id.additionalButtonsLayout)
        val btnDownloadRecord = root.findViewById<MaterialButton>(R.id.btnClearRecord)
        val btnRecordWithOffset = root.findViewById<MaterialButton>(R.id.btnRecordWithDelay)
        root.findViewById<MaterialButton>(R.id.btnClearMusic).let{btn->
            btn.setOnClickListener {
                shareClearMusic()
            }
        }

        btnDownloadRecord.setOnClickListener {
            shareRecord(false)
        }
        btnRecordWithOffset.setOnClickListener {
            shareRecord(true)
        }
        layout!!.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Asks HelperForRecordFile to write a WAV into the cache, with or without the delay
     * correction, and then shares it under its fixed name.
     */
    private fun shareRecord(isCorrected: Boolean) {
        val nameFile =
            if (isCorrected) "record_with_delay.wav" else "clear_record.wav"
        val outputFile = File(requireContext().cacheDir, nameFile)
        // An existing file from an earlier share is deleted and recreated empty before the helper
        // writes into it.
        if (outputFile.exists()) {
            outputFile.delete()
            outputFile.createNewFile()
        }
        // The failure callback shows the helper's own message instead of a generic error string.
        HelperForRecordFile.getShareFile(
            path = outputFile.absolutePath,
            withDelay = isCorrected,
            onSuccess = { _ ->
                prepareAndShareFile(outputFile.absolutePath, nameFile)
            },
            onFailure = { message ->
                Toast.makeText(
                    requireContext(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            },
        )
    }

    /**
     * With no MP3 record the path is empty, and prepareAndShareFile shows the error toast.
     */
    private fun shareClearMusic(){
        val path = mp3Record?.pathToMusicMp3File?:""
        prepareAndShareFile(path)
    }
    companion object {
        /**
         * Log tag taken from the class name, with a literal fallback because simpleName is
         * nullable.
         */
        val TAG: String = ListenSongFragment::class.simpleName ?: "ListenSongFragment"
    }
}
