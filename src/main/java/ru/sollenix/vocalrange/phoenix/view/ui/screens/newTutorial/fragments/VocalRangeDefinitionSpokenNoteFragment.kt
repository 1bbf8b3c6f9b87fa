/*
 * Runs a tutorial screen that records the user's voice to find their note, moving through the
 * waiting, recording and finished states. The start button begins recording (after a microphone
 * permission check) or, once a result exists, saves the note and advances. Pitch events observed
 * on the activity-scoped view model are fed to a VoiceAnalyzer only while isRecording is true. The
 * analyzer reports progress to the bar and a final NoteSign that is stored back in the view model.
 * initGUI must run before setState, because setState writes to the lateinit buttons.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.drabetia.utils.RecordFragment
import ru.sollenix.drabetia.view.tutorial.PercentAndAverageInHz
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzer
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzerListener
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.RangeSetterFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialNavigation
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel

class VocalRangeDefinitionSpokenNoteFragment : RecordFragment() {

	override val isOnlyMicrophonePermission = true

	/**
	 * Scoped to the host activity, so the same instance is returned to anything else that requests
	 * it from that activity.
	 */
	private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
		ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.definition_spoken_note_fragment, container, false)
	}

	private lateinit var btnSkip: MaterialButton
	private lateinit var btnStartRecording: MaterialButton
	/**
	 * Nullable, and setProgress skips it when null, so a layout without this view still works.
	 */
	private var progressBar: LinearProgressIndicator? = null

	private fun initGUI(root: View) {
		val btnBack: MaterialButton? = root.findViewById(R.id.btn_back_background)
		btnStartRecording = root.findViewById(R.id.btn_great)
		btnSkip = root.findViewById(R.id.btn_skip_all)
		progressBar = root.findViewById(R.id.progress_bar)

		btnSkip.setText(R.string.setup_manually)
		// Acts as "record again" while recording or after a result, otherwise skips to manual setup
		btnSkip.setOnClickListener {
			if (currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.RECORDING ||
				currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.FINISHED
			) {
				resetParameters(true)
			} else {
				openNextScreen(true)
			}
		}

		btnStartRecording.setOnClickListener {
			if (checkRecordAudioPermission(requireContext()))
				showPermissionsDialog()
			else
				startRecord()
		}

		btnBack?.setOnClickListener {
			(requireActivity() as VocalRangeTutorialNavigation).onBack()
		}
	}
	private var voiceAnalyzer: VoiceAnalyzer? = null
	private var isRecording = false
	private var currentDefinitionSpokenNoteState =
		DefinitionSpokenNoteState.WAITING_RECORDING

	private fun startRecord() {
		// In WAITING_RECORDING this starts a recording. In any other state it saves the result and
		// moves on, which is why the same button reads "done" after recording.
		if (currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.WAITING_RECORDING) {
			resetParameters(false)
		} else {
			openNextScreen(false)
		}
	}

	private fun openNextScreen(isSkip: Boolean) {
		if (requireActivity() is VocalRangeTutorialNavigation) {
			if (isSkip) {
				(requireActivity() as VocalRangeTutorialNavigation)
					.navigateToRangeSetterFragment(RangeSetterFragment.RANGE_FRAGMENT)
			} else {
				// Saved before onNext so the note is stored before the next screen is shown.
				tutorialViewModel.saveUserNote()
				(requireActivity() as? VocalRangeTutorialNavigation)?.onNext()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initGUI(view)
		setState(DefinitionSpokenNoteState.WAITING_RECORDING)

		tutorialViewModel.getLiveDispatcherNoteEvent().observe(
			viewLifecycleOwner,
			{ dispatcherNoteEvent: DispatcherNoteEvent? ->
				if (isRecording) {
					voiceAnalyzer?.let {
						dispatcherNoteEvent?.pitch?.let { pitch -> it.putPitch(pitch) }
					}
				}
			})
	}

	override fun onGranted() {
		val activity = requireActivity()
		if (activity is VocalRangeTutorialActivity) {
			// The note dispatcher is reset only when the host is VocalRangeTutorialActivity;
			// recording starts with either host.
			activity.resetNoteDispatcher(requireContext())
		}
		startRecord()
	}

	private fun resetParameters(isReset: Boolean) {
		// The analyzer is prepared before isRecording turns true, so the first accepted pitch
		// already has an analyzer to go to.
		initVoiceAnalyzer()
		// true means "record again" and returns to waiting with recording off. false starts a
		// recording, with isRecording on and the state set to RECORDING.
		if (isReset) recordingDisabled() else recordingEnabled()
		setProgress(0)
		setState(
			if (isReset)
				DefinitionSpokenNoteState.WAITING_RECORDING
			else
				DefinitionSpokenNoteState.RECORDING
		)
	}

	private fun recordingEnabled(){
		isRecording = true
	}

	private fun recordingDisabled(){
		isRecording = false
	}

	private fun initVoiceAnalyzer() {
		// An existing analyzer is reset and reused. After a finished result it has been set to
		// null, so a fresh one is built.
		if (voiceAnalyzer == null) {
			voiceAnalyzer = VoiceAnalyzer(object : VoiceAnalyzerListener {
				override fun finished(result: NoteSign) {
					recordingDisabled()
					setProgress(100)
					tutorialViewModel.setVoiceNote(result)
					setState(DefinitionSpokenNoteState.FINISHED)
					// Cleared so the next recording creates a new analyzer instead of resetting
					// the one that has already finished.
					voiceAnalyzer = null
				}

				override fun currentProgress(progress: PercentAndAverageInHz?) {
					// Progress is ignored outside RECORDING, so callbacks that arrive after
					// "record again" do not move the bar.
					if (currentDefinitionSpokenNoteState == DefinitionSpokenNoteState.RECORDING){
						progress?.let {
							setProgress(it.percent)
							recordingEnabled()
						}
					}
				}
			})
		} else {
			voiceAnalyzer?.reset()
		}
	}

	private fun setState(definitionState: DefinitionSpokenNoteState) {
		currentDefinitionSpokenNoteState = definitionState
		when (definitionState) {
			DefinitionSpokenNoteState.WAITING_RECORDING -> {
				btnStartRecording.text = resources.getString(R.string.start_recording)
				btnStartRecording.isEnabled = true
				btnStartRecording.alpha = 1f
				btnSkip.text = resources.getString(R.string.setup_manually)
			}
			DefinitionSpokenNoteState.RECORDING -> {
				btnStartRecording.text = resources.getString(R.string.done)
				// Disabled until the analyzer finishes; the FINISHED branch enables it again.
				btnStartRecording.isEnabled = false
				btnStartRecording.alpha = 0.5f
				btnSkip.text = resources.getString(R.string.record_again)
			}
			DefinitionSpokenNoteState.FINISHED -> {
				btnStartRecording.text = resources.getString(R.string.done)
				btnStartRecording.isEnabled = true
				btnStartRecording.alpha = 1f
				btnSkip.text = resources.getString(R.string.record_again)
			}
		}
	}

	private fun setProgress(progress: Int) {
		// The value is clamped to the bar's 0..100 range, so 130 becomes 100 and -5 becomes 0.
		var progress = progress
		if (progress < 0) progress = 0
		if (progress > 100) progress = 100

		progressBar?.let {
			it.progress = progress
		}
	}

	enum class DefinitionSpokenNoteState {
		RECORDING, FINISHED, WAITING_RECORDING
	}

}
