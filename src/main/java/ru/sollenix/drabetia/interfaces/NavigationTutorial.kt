/*
 * Contract for the host of the tutorial screens. Screens ask it for the next screen by
 * FragmentTutorialType, end or skip the flow, register a VideoChantListener, and get the shared
 * GestureDetection.
 */
package ru.sollenix.drabetia.interfaces

import ru.sollenix.drabetia.enums.FragmentTutorialType
import ru.sollenix.drabetia.utils.GestureDetection

interface NavigationTutorial {

    fun nextFragment(typeFragment: FragmentTutorialType)

    fun onFinishThisActivity(isSkip: Boolean)

    fun openFutureActivity(isNeedSaveData: Boolean)

    fun openMainActivity()

    fun openVocalRangeInMarket()

    fun setVideoChantListener(videoChantListener: VideoChantListener)

    fun definitionSpokenNoteAgain()

    fun getGestureDetection(): GestureDetection

    fun onBack()
}
