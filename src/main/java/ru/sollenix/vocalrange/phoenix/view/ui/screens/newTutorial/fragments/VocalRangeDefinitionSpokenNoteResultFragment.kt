/*
 * Shows the tutorial's result step. It reads the gender and the defined voice type from the
 * ViewModel shared across the activity. It shows a gender-specific image and a "you are …" line
 * for the voice type, and hands every button click to the host activity's tutorial navigation.
 * Both values come in through LiveData observers tied to the view lifecycle, so the screen updates
 * whenever the ViewModel changes them.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import ru.sollenix.drabetia.domain.userdata.HumanVoiceRange
import ru.sollenix.drabetia.enums.Gender
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.RangeSetterFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialNavigation
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel

class VocalRangeDefinitionSpokenNoteResultFragment :
    Fragment(R.layout.definition_spoken_note_result_fragment) {

    /**
     * Scoped to the activity, so this is the same instance the earlier tutorial steps wrote gender
     * and voice type into. It is lazy, so it is first resolved in onViewCreated, while the
     * fragment is attached.
     */
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textVoiceNote: TextView = view.findViewById(R.id.txt_voice_note)
        // Nullable because the layout may not contain this id; the safe call below then simply
        // registers no listener.
        val btnBack: MaterialButton? = view.findViewById(R.id.btn_back_background)
        val btnSkipAll: MaterialButton = view.findViewById(R.id.btn_skip_all)
        val img: ImageView = view.findViewById(R.id.img_spoken_note_great)


        btnBack?.setOnClickListener {
            // If the host activity does not implement VocalRangeTutorialNavigation, the click does
            // nothing instead of crashing on the cast.
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).onBack()
            }
        }

        view.findViewById<MaterialButton>(R.id.btn_great)?.setOnClickListener {
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).onNext()
            }
        }

        // The label is set in code, overriding whatever text the layout gives this button.
        btnSkipAll.setText(R.string.setup_manually)
        btnSkipAll.setOnClickListener {
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).navigateToRangeSetterFragment(
                    RangeSetterFragment.RANGE_FRAGMENT
                )
            }
        }

        // A null gender leaves the image as the layout defines it; any non-null value other than
        // MALE gets the female image.
        tutorialViewModel.liveGender.observe(viewLifecycleOwner) { gender ->
            gender?.let { selectedGender ->
                if (selectedGender == Gender.MALE) {
                    img.setImageResource(R.drawable.new_img_male_result_spoken_note)
                } else {
                    img.setImageResource(R.drawable.new_img_female_result_spoken_note)
                }

            }
        }


        // A null voice type still fills the text, falling back to baritone, so the line is never
        // left with the layout's placeholder.
        tutorialViewModel.liveDefinedVoiceType.observe(viewLifecycleOwner) { voiceType ->
            if (voiceType != null) {
                textVoiceNote.text =
                    getString(R.string.you_are, getString(voiceType.stringRes))
                // The log tag is the ViewModel's class name, not this fragment's.
                Log.i(
                    VocalRangeTutorialViewModel::class.simpleName,
                    "Voice type updated via observer: ${voiceType.name}"
                )
            } else {

                textVoiceNote.text =
                    getString(R.string.you_are, getString(HumanVoiceRange.BARITONE.stringRes))
                Log.i(
                    VocalRangeTutorialViewModel::class.simpleName,
                    "Voice type is null, showing default."
                )
            }
        }


    }
}
