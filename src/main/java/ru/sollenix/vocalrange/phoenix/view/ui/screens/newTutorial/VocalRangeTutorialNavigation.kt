/*
 * Navigation callbacks that tutorial pages use to move, finish, repeat note detection or open the
 * store.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial

interface VocalRangeTutorialNavigation {
    fun navigateToRangeSetterFragment(rangeSetterFragment: RangeSetterFragment)
    fun onNext()
    fun onBack()
    fun onFinishThisActivity()
    fun openMainActivity()
    fun openVocalRangeInMarket()
    fun definitionSpokenNoteAgain()
}
