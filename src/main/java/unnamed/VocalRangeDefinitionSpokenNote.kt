/*
 * Runs the recording step that detects the user's spoken note, driven by three states
 * (WAITING_RECORDING, RECORDING, FINISHED) that set both buttons' labels and what they do. Pitch
 * events from the activity-scoped VocalRangeTutorialViewModel go to a VoiceAnalyzer only while
 * isRecording is true. The analyzer's listener moves the progress bar. When it finishes, it stores
 * the resulting NoteSign in the view model and switches to FINISHED. From WAITING the start button
 * begins recording, and from FINISHED it saves the note and navigates on; skip either resets to
 * WAITING or finishes the tutorial.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.drabetia.view.tutorial.PercentAndAverageInHz
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzer
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzerListener
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeDefinitionSpokenNote : Fragment(R.layout.definition_spoken_note_fragment) {

    /**
     * Scoped to the activity, so every fragment that fetches it through requireActivity() in the
     * same activity gets this same instance.
     */
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)
    }

    private lateinit var btnStartRecording: MaterialButton
    private lateinit var btnSkip: MaterialButton

    /**
     * Gate read by the pitch observer; while false, incoming pitches are dropped.
     */
    private var isRecording = false
    /**
     * Null until the first recording starts, and set back to null after a finish so the next start
     * builds a fresh analyzer.
     */
    private var voiceAnalyzer: VoiceAnalyzer? = null
    private var progressBar: LinearProgressIndicator? = null

    /**
     * Mirrors the last setState call; both click handlers branch on it.
     */
    private var currentDefinitionSpokenNoteState: DefinitionSpokenNoteState = DefinitionSpokenNoteState.WAITING_RECORDING

    private fun initGUI(root: View) {
        val btnBack = root.findViewById<ImageButton>(R.id.btn_back)
        btnStartRecording = root.findViewById(R.id.btn_great)
        btnSkip = root.findViewById(R.id.btn_skip)
        progressBar = root.findViewById(R.id.progress_bar)

        // пропустить запись
        btnSkip.setOnClickListener {
            // While recording or after a result, skip acts as "record again": it prepares a clean
            // analyzer but leaves recording off and returns to WAITING_RECORDING, so the user must
            // press start again.
            if (currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.RECORDING
                ||
                currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.FINISHED
            ) {
                resetParameters(true)
            }
            else
                openNextScreen(true)
        }

        btnStartRecording.setOnClickListener {
            // начать запись или начать петь
            val isOpenNextScreen = currentDefinitionSpokenNoteState != DefinitionSpokenNoteState.WAITING_RECORDING
            if (!isOpenNextScreen) {
                resetParameters(false)
            }
            else
                openNextScreen(false)
        }

        btnBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    private fun openNextScreen(isSkip: Boolean) {
        // Nothing happens if the host activity does not implement NavigationTutorial.
        if (requireActivity() is NavigationTutorial) {

            // Skipping finishes the activity with true and does not save a note.
            if (isSkip)
                (requireActivity() as NavigationTutorial).onFinishThisActivity(true)
            else {
                tutorialViewModel.saveUserNote()
                (requireActivity() as? NavigationTutorial?)?.nextFragment(
                    tutorialViewModel.getNextFragmentTutorialType()
                )
            }
        }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)


        initGUI(root)
        // Must follow initGUI, because setState writes to the lateinit buttons assigned there and
        // would throw if called first.
        setState(DefinitionSpokenNoteState.WAITING_RECORDING)


        // Bound to the view lifecycle; null events and events arriving while not recording are
        // ignored.
        tutorialViewModel.getLiveDispatcherNoteEvent().observe(viewLifecycleOwner) { event ->
            if (!isRecording) return@observe
            // Начилось наблюдение голоса и голос записывается
            if (event != null) {
                voiceAnalyzer?.putPitch(event.pitch)
            }
        }
    }

    /**
     * Both paths install a reset analyzer and zero the progress; isReset only decides whether
     * recording is on (false) or off (true) and which state follows.
     */
    private fun resetParameters(isReset: Boolean) {
        // Подготовим параметры и позволям записи голоса
        initVoiceAnalyzer()

        // Включим запись только при старте, при сбросе выключим
        if (isReset) recordingDisabled() else recordingEnabled()

        setProgress(0)

        setState(
            if (isReset) DefinitionSpokenNoteState.WAITING_RECORDING else DefinitionSpokenNoteState.RECORDING
        )
    }

    private fun recordingEnabled() {
        isRecording = true
    }

    private fun recordingDisabled() {
        isRecording = false
    }


    // под запись голоса
    private fun initVoiceAnalyzer() {
        // Reuses an existing analyzer through reset() instead of creating another listener.
        if (voiceAnalyzer == null) {
            voiceAnalyzer = VoiceAnalyzer(object : VoiceAnalyzerListener {
                override fun finished(result: NoteSign) {
                    // Stops forwarding pitches before the result is published.
                    recordingDisabled()
                    setProgress(100)
                    tutorialViewModel.setVoiceNote(result)
                    setState(DefinitionSpokenNoteState.FINISHED)
                    voiceAnalyzer = null // Для полной очистки
                }

                override fun currentProgress(percentAndAverage: PercentAndAverageInHz?) {
                    // Late progress reports after a reset or a finish are ignored, so they cannot
                    // move the bar or turn recording back on.
                    if (currentDefinitionSpokenNoteState != DefinitionSpokenNoteState.RECORDING) return
                    percentAndAverage?.let {
                        setProgress(it.percent)
                        // Each non-null report during RECORDING switches pitch forwarding back on.
                        recordingEnabled() // вернём возможность слушать голос
                    }
                }
            })
        } else
            voiceAnalyzer?.reset()
    }

    enum class DefinitionSpokenNoteState {
        RECORDING,
        FINISHED,
        WAITING_RECORDING
    }

    /**
     * Stores the state first, so handlers read the new value. RECORDING dims the start button to
     * half alpha and disables it.
     */
    private fun setState(state: DefinitionSpokenNoteState) {
        currentDefinitionSpokenNoteState = state
        when (state) {
            DefinitionSpokenNoteState.WAITING_RECORDING -> {
                btnStartRecording.text = resources.getString(R.string.start_recording)
                btnStartRecording.isEnabled = true
                btnStartRecording.alpha = 1f
                btnSkip.text = resources.getString(R.string.set_up_later)
            }
            DefinitionSpokenNoteState.FINISHED -> {
                btnStartRecording.text = resources.getString(R.string.done)
                btnStartRecording.isEnabled = true
                btnStartRecording.alpha = 1f
                btnSkip.text = resources.getString(R.string.record_again)
            }
            DefinitionSpokenNoteState.RECORDING -> {
                btnStartRecording.text = resources.getString(R.string.done)
                btnStartRecording.isEnabled = false
                btnStartRecording.alpha = 0.5f
                btnSkip.text = resources.getString(R.string.record_again)
            }
        }
    }

    private fun setProgress(progress: Int) {
        var progress = progress
        // Clamps to the bar's 0..100 range, e.g. 130 becomes 100 and -5 becomes 0.
        progress = if (progress < 0) 0 else if (progress > 100) 100 else progress
        progressBar?.progress = progress
    }


}
