/*
 * Defines the ordered tutorial steps, linking each page position to the fragment class shown
 * there. The pager adapter uses the entry count as its page count and looks up entries by
 * position. Positions must therefore run 0 to count−1 without gaps or duplicates, or some page
 * will fail to resolve.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial

import androidx.fragment.app.Fragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments.VocalRangeDefinitionSpokenNoteFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments.VocalRangeDefinitionSpokenNoteResultFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments.VocalRangeGenderSelectedFragment
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.fragments.VocalRangeRangeFragment

enum class RangeSetterFragment(
    private val fragmentClass: Class<out Fragment>,
    val rangeSetterPosition: Int
) {
    SELECT_YOUR_GENDER_FRAGMENT(VocalRangeGenderSelectedFragment::class.java, 0),
    DEFINITION_SPOKEN_NOTE_FRAGMENT(VocalRangeDefinitionSpokenNoteFragment::class.java, 1),
    DEFINITION_SPOKEN_NOTE_RESULT_FRAGMENT(VocalRangeDefinitionSpokenNoteResultFragment::class.java, 2),
    RANGE_FRAGMENT(VocalRangeRangeFragment::class.java, 3);

    /**
     * Builds the fragment by reflection through its no-argument constructor. If that constructor
     * is missing or cannot be accessed, it throws instead of returning.
     */
    fun createFragment(): Fragment {
        return fragmentClass.getDeclaredConstructor().newInstance()
    }

    companion object {
        /**
         * Counts every entry, so it returns 4 here. A new step needs a new entry with the next
         * position.
         */
        fun getRangeSetterFragmentCount(): Int {
            return entries.size
        }

        /**
         * Does a linear search and returns the first match. For example, 2 gives
         * DEFINITION_SPOKEN_NOTE_RESULT_FRAGMENT, while 4 or −1 throws.
         */
        @Throws(IllegalArgumentException::class)
        fun getRangeSetterFragmentFromPosition(position: Int): RangeSetterFragment {
            val fragment = entries.find { it.rangeSetterPosition == position }

            return fragment ?: throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
