/*
 * Shows the tutorial step where the user's vocal range is drawn and adjusted, backed by a view
 * model shared with the host activity. onViewCreated finds the views, wires the back, next and
 * compare buttons, observes the detected voice type and builds the starting range from the view
 * model's notes. While the fragment is started it is registered on the default EventBus. Sung
 * pitches are added to the range view, a set-voice-note event rebuilds the range around one note,
 * and user edits move the low or high end. Next saves the current low and high notes to the view
 * model before the activity moves on.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton

import icepick.Icepick

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.sollenix.drabetia.domain.music.NoteSign
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.utils.RecordFragment
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialNavigation
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel

class VocalRangeRangeFragment : RecordFragment() {
    /**
     * Scoped to the activity, so fragments asking the same provider from this activity share this
     * instance and its notes.
     */
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)
    }

    /**
     * The range that is drawn and saved. initParameters sets it first and each set-voice-note
     * event replaces it, so it must not be read before onViewCreated.
     */
    private lateinit var vocalRange: VbVocalRange
    private lateinit var voiceRangeView: VoiceRangeView
    private lateinit var btnBack: MaterialButton
    private lateinit var btnNext: MaterialButton
    private lateinit var btnCompareWithSingers: LinearLayout

    override val isOnlyMicrophonePermission = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vb_note_range, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the Icepick state that onSaveInstanceState writes, before the views are wired.
        Icepick.restoreInstanceState(this, savedInstanceState)

        val txtVoiceNote: TextView = view.findViewById(R.id.txt_voice_note)
        voiceRangeView = view.findViewById(R.id.voice_range_view)
        btnBack = view.findViewById(R.id.btn_back_background)
        btnNext = view.findViewById(R.id.btn_next)

        btnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers)
        btnCompareWithSingers.setOnClickListener {
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).openVocalRangeInMarket()
            }
        }
        // Hidden when running inside the Vocal Range app itself
        btnCompareWithSingers.visibility =
                if (requireActivity().packageName != "ru.sollenix.vocalrange.phoenix") View.VISIBLE else View.GONE

        btnNext.setOnClickListener {
            if (requireActivity() is VocalRangeTutorialNavigation) {

                // Reads the range as last changed by note events, and saves it before onNext so
                // the next step already sees it.
                val lowNote: NoteSign = vocalRange.lowNote
                val highNote: NoteSign = vocalRange.highNote
                tutorialViewModel.saveUserData(lowNote, highNote)

                (requireActivity() as VocalRangeTutorialNavigation).onNext()
            }
        }

        btnBack.setOnClickListener {
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).onBack()
            }
        }

        val voiceTypeLiveData = tutorialViewModel.liveDefinedVoiceType
        // Tied to the view lifecycle, so updates stop once the view is destroyed. A null voice
        // type shows the baritone text instead of leaving stale text.
        voiceTypeLiveData.observe(viewLifecycleOwner, Observer {  humanVoice ->
            if (humanVoice != null) {
                txtVoiceNote.text = getString(R.string.you_are, getString(humanVoice.stringRes))
                Log.i(VocalRangeTutorialViewModel::class.simpleName, "Voice type updated via observer: ${humanVoice.name}")
            } else {
                txtVoiceNote.text = getString(R.string.you_are, getString(HumanVoiceRange.BARITONE.stringRes))
                Log.i(VocalRangeTutorialViewModel::class.simpleName, "Voice type is null, showing default.")
            }
        })

        initParameters()
    }

    private fun initParameters() {
        // Built from whatever notes the view model holds when the view is created.
        vocalRange = VbVocalRange(tutorialViewModel.lowNote, tutorialViewModel.highNote)
        voiceRangeView.voiceRange = vocalRange
    }

    /**
     * Sticky, so the last pitch event posted before registration in onStart arrives at once. Each
     * event becomes a timed point added to the range view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(note: DispatcherNoteEvent) {
        val voiceInMs = VoiceInMs(note.vbNoteHz, note.currentTimeMs)
        voiceRangeView.addVoice(voiceInMs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetVoiceNoteEvent(event: SetVoiceNoteEvent) {
        // Initial range spans from slightly below to well above the sung note
        val lowNote = event.voiceNote.someLower(3)
        val highNote = event.voiceNote.someHigher(16)

        // Each !! throws NullPointerException if someLower or someHigher returned null. The view
        // model keeps the notes as computed, while the local range also goes through swapToNormal.
        tutorialViewModel.setLoweNote(lowNote!!)
        tutorialViewModel.setHighNote(highNote!!)

        vocalRange = VbVocalRange(lowNote, highNote).swapToNormal()
        voiceRangeView.voiceRange = vocalRange
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserSetNoteEvent) {
        when (event.type) {
            UserSetNoteEvent.Type.HIGH -> {
                voiceRangeView.voiceRange.highNote = event.note
                vocalRange.highNote = event.note
            }
            UserSetNoteEvent.Type.LOW -> {
                voiceRangeView.voiceRange.lowNote = event.note
                vocalRange.lowNote = event.note
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onViewCreated.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so events reach the fragment only while it is started.
        EventBus.getDefault().register(this)
        val context = requireContext()
        // When the check returns true, the permission dialog is shown and the reset waits for
        // onGranted. Otherwise the dispatcher is reset at once.
        if (checkRecordAudioPermission(context)) {
            showPermissionsDialog()
        } else {
            resetNoteDispatcher()
        }
    }

    private fun resetNoteDispatcher() {
        val activity = requireActivity()
        // Only the tutorial activity can reset the dispatcher; under any other host this does
        // nothing.
        if (activity is VocalRangeTutorialActivity) {
            val context = requireContext()
            activity.resetNoteDispatcher(context)
        }
    }

    override fun onGranted() {
        resetNoteDispatcher()
    }

    override fun onStop() {
        // Unregistered before super.onStop so no event handler runs once the fragment stops.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
