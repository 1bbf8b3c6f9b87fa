/*
 * Supplies the three tour pages to a ViewPager. getItem builds the first page from its own
 * fragment class and the other two as FeaturePageFragment. That fragment inflates the layout id
 * read from its arguments and forwards Next clicks to the hosting activity. The id travels in a
 * Bundle, so a page the fragment manager recreates still knows its layout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.button.MaterialButton
import ru.sollenix.drabetia.interfaces.FutureNavigation
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.fragments.DrabetiaFirstFutureFragment

/**
 * The three pages of the feature tour: first_future_fragment, second_future_fragment and
 * third_future_fragment. Each page's Next button asks the host (a FutureNavigation) for the next
 * page.
 */
class DrabetiaFeaturesAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    /**
     * Any position other than 0 or 1 maps to the third page; getCount keeps positions within 0..2.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> DrabetiaFirstFutureFragment()
        1 -> FeaturePageFragment.newInstance(R.layout.second_future_fragment)
        else -> FeaturePageFragment.newInstance(R.layout.third_future_fragment)
    }

    /**
     * A tour page showing the layout passed in its arguments.
     */
    class FeaturePageFragment : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The layout must contain a MaterialButton with id btn_next, or the listener call
            // fails on null; a host that is not a FutureNavigation makes the click do nothing.
            view.findViewById<MaterialButton>(R.id.btn_next).setOnClickListener {
                (activity as? FutureNavigation)?.onNext()
            }
        }

        companion object {
            private const val ARG_LAYOUT = "layout"

            fun newInstance(layoutResId: Int) = FeaturePageFragment().apply {
                arguments = Bundle().apply { putInt(ARG_LAYOUT, layoutResId) }
            }
        }
    }
}
