/*
 * Shows the note found on the recording screen and lets the user continue. It observes
 * liveDefineNoteName on the activity-scoped VocalRangeTutorialViewModel and writes that note's
 * string resource into the text view. The main button always moves to INFO_CHANT, and back
 * delegates to the activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeDefinitionSpokenNoteResultFragment :
    Fragment(R.layout.definition_spoken_note_result_fragment) {

    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        val txtVoiceNote = root.findViewById<TextView>(R.id.txt_voice_note)
        val btnBack = root.findViewById<ImageButton>(R.id.btn_back)
        // The back button is optional in the layout, so its listener is only set when the view
        // exists.
        if (btnBack != null) {
            btnBack.setOnClickListener{
                requireActivity().onBackPressed()
            }
        }
        val btnGreat = root.findViewById<MaterialButton>(R.id.btn_great)
        btnGreat?.setOnClickListener {
            // Navigation happens only when the host implements NavigationTutorial; otherwise the
            // click does nothing.
            if (requireActivity() is NavigationTutorial) {
                (requireActivity() as NavigationTutorial).nextFragment(
                    FragmentTutorialType.INFO_CHANT
                )
            }
        }

        // A null sign or a missing text view leaves the text unchanged. The name is read through
        // LibApp.context() resources rather than the fragment's own.
        tutorialViewModel.liveDefineNoteName.observe(viewLifecycleOwner) { sign ->
            if (sign != null && txtVoiceNote != null) {
                txtVoiceNote.text = LibApp.context().resources.getString(sign.nameResId())
            }
        }
    }
}
