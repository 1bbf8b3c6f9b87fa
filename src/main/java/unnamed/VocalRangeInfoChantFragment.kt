/*
 * Shows a chant info screen with Back, Skip and Next buttons, each handing control to the host
 * activity through NavigationTutorial. If the activity does not implement that interface, a tap
 * does nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeInfoChantFragment : Fragment(R.layout.info_chant_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnBack: ImageButton = view.findViewById(R.id.btn_back)
        val btnNext: MaterialButton = view.findViewById(R.id.btn_next)
        val btnSkip: MaterialButton = view.findViewById(R.id.btn_skip)

        btnBack.setOnClickListener {
            val activity = requireActivity()
            if (activity is NavigationTutorial) {
                activity.onBack()
            }
        }

        // Skip closes the tutorial activity with true, while the final range screen closes it with
        // false.
        btnSkip.setOnClickListener {
            val activity = requireActivity()
            if (activity is NavigationTutorial) {
                activity.onFinishThisActivity(true)
            }
        }

        // Next opens the chant video step of the tutorial.
        btnNext.setOnClickListener {
            val activity = requireActivity()
            if (activity is NavigationTutorial) {
                activity.nextFragment(
                    FragmentTutorialType.VIDEO_CHANT
                )
            }
        }
    }
}
