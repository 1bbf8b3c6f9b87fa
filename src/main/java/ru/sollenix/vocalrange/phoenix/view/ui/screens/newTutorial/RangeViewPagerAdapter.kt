/*
 * Supplies the fragments for the ViewPager2 tutorial pages. The page count and each page's
 * fragment come from the RangeSetterFragment entries, and the fragments' state is kept across the
 * given lifecycle.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.sollenix.drabetia.view.AnalyticEvents

class RangeViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return RangeSetterFragment.getRangeSetterFragmentCount()
    }

    /**
     * On an unknown position, it reports a new exception that includes this adapter's name to
     * analytics. It then rethrows that exception, so the failure still reaches the pager.
     */
    override fun createFragment(position: Int): Fragment {
        return try {
            RangeSetterFragment.getRangeSetterFragmentFromPosition(position).createFragment()
        } catch (e: IllegalArgumentException) {
            val wrappedException =
                IllegalArgumentException(RangeViewPagerAdapter::class.simpleName + ": Invalid position: $position")
            AnalyticEvents.getInstance().exception(wrappedException)
            throw wrappedException
        }
    }
}
