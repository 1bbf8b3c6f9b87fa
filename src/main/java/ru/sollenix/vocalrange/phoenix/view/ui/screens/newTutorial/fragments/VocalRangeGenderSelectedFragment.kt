/*
 * Lets the user choose a gender during the tutorial. Tapping a gender block only calls
 * changeGender on the activity-scoped ViewModel. The resulting LiveData update then drives the
 * check marks, the dimming of the unchosen block and whether Next is enabled. Next saves the
 * gender and then advances, and the other button jumps to manual range setup. Views are inflated
 * and wired in onCreateView; the observer is attached in onViewCreated, so the cached view fields
 * are already set when it first fires.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import ru.sollenix.drabetia.enums.Gender
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.RangeSetterFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialNavigation
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel

class VocalRangeGenderSelectedFragment : Fragment() {
    private val mainViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VocalRangeTutorialViewModel::class.java)

    }

    /**
     * These view references are assigned in initGUI and read later by the observer in
     * onViewCreated.
     */
    private var imgSelectedFemale: ImageView? = null
    private var imgSelectedMale: ImageView? = null
    private var femaleLayout: LinearLayout? = null
    private var maleLayout: LinearLayout? = null
    private var btnNext: MaterialButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.new_select_gender_layout, container, false)

        initGUI(root)
        return root
    }

    private fun initGUI(root: View) {
        val btnSimpleTessitura: MaterialButton = root.findViewById(R.id.btn_skip_all)
        imgSelectedFemale = root.findViewById(R.id.img_selected_female)
        imgSelectedMale = root.findViewById(R.id.img_selected_male)
        maleLayout = root.findViewById(R.id.male_layout)
        femaleLayout = root.findViewById(R.id.female_layout)
        btnNext = root.findViewById(R.id.btn_next)

        // Taps only change the current selection in the ViewModel; nothing is persisted until Next
        // is pressed.
        maleLayout?.setOnClickListener { mainViewModel.changeGender(Gender.MALE) }
        femaleLayout?.setOnClickListener { mainViewModel.changeGender(Gender.FEMALE) }

        btnNext?.setOnClickListener {
            // Saving comes before navigation, so the next step can rely on the stored gender.
            mainViewModel.saveGender()
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).onNext()
            }
        }

        btnSimpleTessitura.setText(R.string.setup_manually)
        btnSimpleTessitura.setOnClickListener {
            // As with Next, the click is ignored if the host activity does not implement the
            // tutorial navigation.
            if (requireActivity() is VocalRangeTutorialNavigation) {
                (requireActivity() as VocalRangeTutorialNavigation).navigateToRangeSetterFragment(
                    RangeSetterFragment.RANGE_FRAGMENT
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null, both check marks are hidden, both blocks stay at full opacity and Next is
        // disabled at half opacity. With FEMALE, the female check mark shows, the male block drops
        // to 0.5 and Next becomes enabled.
        mainViewModel.liveGender.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the check mark's space reserved, so selecting a
            // gender does not shift the layout.
            imgSelectedFemale?.visibility = if (it != null && it == Gender.FEMALE) View.VISIBLE else View.INVISIBLE
            imgSelectedMale?.visibility = if (it != null && it == Gender.MALE) View.VISIBLE else View.INVISIBLE
            maleLayout?.alpha = if (it == null || it == Gender.MALE) 1.0f else 0.5f
            femaleLayout?.alpha = if (it == null || it == Gender.FEMALE) 1.0f else 0.5f

            // Делаем кнопку активной, только если гендер выбран
            btnNext?.isEnabled = it != null
            btnNext?.alpha = if (it != null) 1.0f else 0.5f  // Визуальный feedback: полупрозрачность для disabled
        }
    }

}
