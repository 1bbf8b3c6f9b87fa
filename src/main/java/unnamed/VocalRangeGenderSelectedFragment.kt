/*
 * Lets the user pick male or female in the tutorial, storing the choice in a view model shared
 * with the host activity and moving on once a gender is saved. Taps on either option only call
 * changeGender; the liveGender observer then redraws the check marks, dims the other option and
 * enables Next, so the screen follows the view model rather than the click itself. Next saves the
 * gender and asks the activity to open the next tutorial step.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton

import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.enums.Gender
import ru.sollenix.drabetia.interfaces.NavigationTutorial
import ru.sollenix.vocalrange.phoenix.R

class VocalRangeGenderSelectedFragment : Fragment() {
    private var maleLayout: LinearLayout? = null
    private var femaleLayout: LinearLayout? = null

    private var btnNext: MaterialButton? = null
    private var imgSelectedFemale: ImageView? = null
    private var imgSelectedMale: ImageView? = null

    /**
     * Nullable because it is set in onCreateView only after initGUI has attached the listeners;
     * those listeners read it at click time, so it is set by then.
     */
    private var mainViewModel: VocalRangeTutorialViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.new_select_gender_layout,
            container,
            false
        )

        initGUI(rootView)

        // Scoped to the activity, so the same instance and chosen gender are seen by other
        // tutorial fragments such as the range screen.
        mainViewModel = ViewModelProvider(requireActivity()).get(
            VocalRangeTutorialViewModel::class.java
        )

        return rootView
    }

    private fun initGUI(root: View) {
        imgSelectedFemale = root.findViewById(R.id.img_selected_female)
        imgSelectedMale = root.findViewById(R.id.img_selected_male)

        maleLayout = root.findViewById(R.id.male_layout)
        femaleLayout = root.findViewById(R.id.female_layout)

        btnNext = root.findViewById(R.id.btn_next)

        maleLayout?.setOnClickListener {
            mainViewModel?.changeGender(Gender.MALE)
        }
        femaleLayout?.setOnClickListener {
            mainViewModel?.changeGender(Gender.FEMALE)
        }

        // The gender is saved before navigating. isNeedReturnResult picks the spoken-note step,
        // otherwise the language selection step follows. Nothing happens if the host does not
        // implement NavigationTutorial.
        btnNext?.setOnClickListener {
            mainViewModel?.saveGender()

            val activity = requireActivity()
            if (activity is NavigationTutorial) {
                if (mainViewModel?.isNeedReturnResult == true) {
                    activity.nextFragment(
                        FragmentTutorialType.DEFINITION_SPOKEN_NOTE_FRAGMENT
                    )
                } else {
                    activity.nextFragment(
                        FragmentTutorialType.SELECTION_LANGUAGE,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mainViewModel is already set here. Example: FEMALE shows
        // only the female check, dims the male layout to 0.5 and enables Next; null hides both
        // checks, keeps both layouts at full alpha and leaves Next disabled at half alpha.
        mainViewModel?.liveGender?.observe(viewLifecycleOwner, Observer { gender ->
            imgSelectedFemale?.visibility =
                if (gender != null && gender == Gender.FEMALE) View.VISIBLE else View.INVISIBLE
            imgSelectedMale?.visibility =
                if (gender != null && gender == Gender.MALE) View.VISIBLE else View.INVISIBLE

            // Dim the option that was not chosen
            maleLayout?.alpha = if (gender != null && gender != Gender.MALE) 0.5f else 1f
            femaleLayout?.alpha = if (gender != null && gender != Gender.FEMALE) 0.5f else 1f

            btnNext?.isEnabled = gender != null
            btnNext?.alpha = if (gender != null) 1f else 0.5f
        })
    }

}
