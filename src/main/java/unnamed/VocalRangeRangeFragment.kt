/*
 * Shows the user's measured vocal range and keeps it updated from EventBus events while the
 * fragment is started. The low and high notes and the gender are read from the activity-scoped
 * tutorial view model into a VbVocalRange, which drives both the range view and the text label.
 * Registration happens in onStart, after the views are bound in onViewCreated, so sticky events
 * delivered on registration find the lateinit views ready; onStop unregisters. The finish, back
 * and singer comparison buttons delegate to the host activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton

import icepick.Icepick

import kotlin.NoWhenBranchMatchedException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.drabetia.view.voicerange.drawable.VocalRangeChangedMessageEvent
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceInMs
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity

class VocalRangeRangeFragment : Fragment(R.layout.fragment_vb_note_range) {

    /**
     * Lazy and activity-scoped, so it is first created on use in initParameters and shares the
     * notes and gender set on earlier tutorial screens.
     */
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            VocalRangeTutorialViewModel::class.java
        )
    }

    private lateinit var voiceRangeIndicator: TextView
    private lateinit var voiceRangeView: VoiceRangeView
    private lateinit var btnNext: MaterialButton
    private lateinit var btnBack: ImageButton
    private lateinit var btnCompareWithSingers: LinearLayout

    /**
     * Built in initParameters and replaced on each SetVoiceNoteEvent.
     */
    private lateinit var vocalRange: VbVocalRange

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with saveInstanceState in onSaveInstanceState for Icepick-annotated fields.
        Icepick.restoreInstanceState(this, savedInstanceState)

        voiceRangeIndicator = view.findViewById(R.id.human_voice_range_text_indicator)
        voiceRangeView = view.findViewById(R.id.voice_range_view)
        btnBack = view.findViewById(R.id.btn_back)
        btnNext = view.findViewById(R.id.btn_next)
        btnCompareWithSingers = view.findViewById(R.id.btnCompareWithSingers)

        btnCompareWithSingers.setOnClickListener {
            if (requireActivity() is NavigationTutorial) {
                (requireActivity() as NavigationTutorial).openVocalRangeInMarket()
            }
        }

        btnNext.setOnClickListener {
            if (requireActivity() is NavigationTutorial) {
                (requireActivity() as NavigationTutorial).onFinishThisActivity(false)
            }
        }

        btnBack.setOnClickListener {
            if (requireActivity() is NavigationTutorial) {
                (requireActivity() as NavigationTutorial).onBack()
            }
        }

        initParameters()
    }

    private fun initParameters() {
        vocalRange = VbVocalRange(tutorialViewModel.getLowNote(), tutorialViewModel.getHighNote())
        voiceRangeView.setVoiceRange(vocalRange)
        val gender = tutorialViewModel.liveGender.value
        // With no gender chosen yet the label keeps its layout text; otherwise the gender's title
        // is passed to humanRangeTextIndicatorRes to get the text resource.
        if (gender != null) voiceRangeIndicator.setText(vocalRange.humanRangeTextIndicatorRes(gender.title))
    }

    /**
     * Sticky, so the last range change posted before registration is delivered as soon as onStart
     * registers; only the label is updated, not the range view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VocalRangeChangedMessageEvent) {
        val gender = tutorialViewModel.liveGender.value
        if (gender != null) voiceRangeIndicator.setText(
            event.vbVocalRange().humanRangeTextIndicatorRes(gender.title))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DispatcherNoteEvent) {
        // Each dispatched note is appended to the view together with its timestamp in
        // milliseconds.
        voiceRangeView.addVoice(VoiceInMs(event.vbNoteHz, event.currentTimeMs))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetVoiceNoteEvent(event: SetVoiceNoteEvent) {
        // Builds a new range around the reported note with someLower(5) and someHigher(15), then
        // applies swapToNormal before it replaces both the field and the view's range.
        val min = event.voiceNote.someLower(5)
        val max = event.voiceNote.someHigher(15)
        vocalRange = VbVocalRange(min, max).swapToNormal()
        voiceRangeView.setVoiceRange(vocalRange)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserSetNoteEvent) {
        // Changes the note inside the view's current range object in place; the vocalRange field
        // is not touched. A null type throws.
        when (event.type) {
            UserSetNoteEvent.Type.LOW -> voiceRangeView.voiceRange.lowNote = event.note
            UserSetNoteEvent.Type.HIGH -> voiceRangeView.voiceRange.highNote = event.note
            null -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        if (activity is VocalRangeTutorialActivity) {
            // Resets the note dispatcher before subscribing; only the tutorial activity gets this
            // reset.
            activity.resetNoteDispatcher(requireContext())
        }

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registration in onStart, so no events reach
        // the fragment while it is stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
