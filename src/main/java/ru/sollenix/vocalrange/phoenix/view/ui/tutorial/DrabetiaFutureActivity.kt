/*
 * Runs a three-step tutorial in a ViewPager and shows which step is active by giving one of three
 * indicator views the active background. The index is kept in currentPosition. Page selection by
 * swipe updates it. onNext and back presses change it first and then move the pager, which fires
 * the same listener again with the same value. Moving forward past index 2 opens MainActivity and
 * ends this screen. Moving back below 0 falls through to the default back handling.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import ru.sollenix.drabetia.interfaces.FutureNavigation
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.App
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity

import unnamed.DrabetiaFeaturesAdapter

class DrabetiaFutureActivity : AppCompatActivity(), FutureNavigation {
    private var fragmentContainerView: ViewPager? = null
    /**
     * Stays in step with the pager's page, so its value is always 0 to 2 while the screen is
     * showing.
     */
    private var currentPosition = 0
    private var firstViewProgress: View? = null
    private var secondViewProgress: View? = null
    private var thirdViewProgress: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.future_activity)
        firstViewProgress = findViewById(R.id.first_view_progress)
        secondViewProgress = findViewById(R.id.second_view_progress)
        thirdViewProgress = findViewById(R.id.third_view_progress)

        fragmentContainerView = findViewById(R.id.fragment_container_view)
        fragmentContainerView?.let {
            it.adapter = DrabetiaFeaturesAdapter(supportFragmentManager)
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    invalidateBackgroundToViewProgress()

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // The page listener does not fire for the initial page, so the indicators are painted once
        // here for index 0.
        invalidateBackgroundToViewProgress()
    }

    override fun onNext() {
        currentPosition++
        if (currentPosition > 2) {
            openMainActivity()
        } else {
            fragmentContainerView?.setCurrentItem(currentPosition)

        }
    }

    private fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // The flag is true only when the preference marks the first identified spoken note and the
        // app already holds a voice note.
        mainIntent.putExtra(
            "IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG",
            SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote && App.instance().getVoiceNote() != null
        )
        startActivity(mainIntent)
        // Finishing removes the tutorial, so back from MainActivity does not return to it.
        finish()
    }

    private fun invalidateBackgroundToViewProgress() {
        val activeDrawable = ContextCompat.getDrawable(this, R.drawable.active_progress)
        val notActiveDrawable = ContextCompat.getDrawable(this, R.drawable.not_active_progress)

        firstViewProgress?.background = if (currentPosition == 0) activeDrawable else notActiveDrawable
        secondViewProgress?.background = if (currentPosition == 1) activeDrawable else notActiveDrawable
        // Written as a range, so any index of 2 or more lights the third indicator.
        thirdViewProgress?.background = if (currentPosition < 2) notActiveDrawable else activeDrawable
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From index 0 the value becomes -1, and the activity gets the normal back behaviour.
        currentPosition--
        if (currentPosition < 0) {
            super.onBackPressed()
        } else {
            fragmentContainerView?.setCurrentItem(currentPosition)
        }
    }
}
