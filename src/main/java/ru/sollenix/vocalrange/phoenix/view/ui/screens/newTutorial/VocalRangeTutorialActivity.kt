/*
 * Runs a vocal-range tutorial as a ViewPager2 whose pages turn only through the navigation
 * callbacks, with a non-clickable TabLayout serving as a progress indicator. While the activity is
 * started and audio recording is permitted, a PitchDispatcher feeds detected pitches into the
 * activity's view model. Sticky UserSetNoteEvents from the EventBus store the chosen low and high
 * notes in that view model. Leaving saves the notes and returns RESULT_OK; an interstitial ad is
 * shown first unless the notes equal the range read from the intent.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.sollenix.drabetia.BaseActivity
import ru.sollenix.drabetia.domain.userdata.VbVocalRange
import ru.sollenix.drabetia.sound.PitchDispatcher
import ru.sollenix.drabetia.sound.SoundSettingsStorage
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.tutorial.event.UserSetNoteEvent
import ru.sollenix.drabetia.view.voicerange.DispatcherNoteEvent
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager

class VocalRangeTutorialActivity : BaseActivity(R.id.rootContainer), VocalRangeTutorialNavigation {
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    /**
     * Created lazily on first access, which happens in onCreate when the intent parameters are
     * copied into it.
     */
    private val tutorialViewModel: VocalRangeTutorialViewModel by lazy {
        ViewModelProvider(this)
            .get(VocalRangeTutorialViewModel::class.java)
    }

    /**
     * Stays null until recording is permitted and construction succeeds; onStop stops it, and a
     * later onStart can replace it.
     */
    private var noteDispatcher: PitchDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_tutorial_activity)

        tutorialViewModel.initParametersFromIntent(intent)

        viewPager = findViewById(R.id.tutorial_view_pager)
        tabLayout = findViewById(R.id.tutorial_tab_layout)

        viewPager.adapter = RangeViewPagerAdapter(supportFragmentManager, lifecycle)
        // Swiping is off, so the page changes only through onNext, onBack and
        // navigateToRangeSetterFragment.
        viewPager.isUserInputEnabled = false
        // Adds one tab per adapter page. Tabs and pager are not linked, so the page callback below
        // keeps the tab selection in step.
        repeat(viewPager.adapter?.itemCount ?: 0) {
            tabLayout.addTab(tabLayout.newTab())
        }

        setTabViewsLayoutParams()

        // Loaded here so the ad has time to be ready before openMainActivity shows it.
        AdManager.getInstance().loadInterstitialAd(this)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabTemp = tabLayout.getTabAt(position)
                // Skips selection when the tab for the new page is already selected.
                if (tabTemp != null && !tabTemp.isSelected) {
                    tabLayout.selectTab(tabTemp)
                }
            }
        })
    }

    private fun setTabViewsLayoutParams() {
        // Posted so the tab views exist with their layout params before they are changed.
        tabLayout.post {
            for (tabIndex in 0 until tabLayout.tabCount) {
                val tabView = tabLayout.getTabAt(tabIndex)?.view ?: continue
                // Tabs only show progress, so tapping them must not change pages.
                tabView.isClickable = false
                tabView.isFocusable = false
                if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                    tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
                    val margin =
                        resources.getDimensionPixelSize(R.dimen._1dp)
                    // Only inner sides get a margin. With three tabs, tab 0 gets an end margin,
                    // tab 1 both margins and tab 2 a start margin. A single tab takes the first
                    // branch.
                    if (tabIndex == 0) {
                        marginParams.marginEnd = margin
                    } else if (tabIndex == tabLayout.tabCount - 1) {
                        marginParams.marginStart = margin
                    } else {
                        marginParams.marginStart = margin
                        marginParams.marginEnd = margin
                    }
                    tabView.layoutParams = marginParams
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration also delivers any sticky UserSetNoteEvent that is already posted.
        EventBus.getDefault().register(this)
        // Starts listening only if recording is already permitted; otherwise pitch input waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initNoteDispatcher()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 0 is handled: a grant starts the dispatcher, and a denial or empty
        // result shows a toast.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initNoteDispatcher()
            } else {
                Toast.makeText(
                    this@VocalRangeTutorialActivity,
                    R.string.cannot_work_without_headset,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun navigateToRangeSetterFragment(rangeSetterFragment: RangeSetterFragment) {
        val nextPosition = rangeSetterFragment.rangeSetterPosition
        // Positions outside the adapter's range are ignored.
        if (nextPosition >= 0 && nextPosition < (viewPager.adapter?.itemCount ?: 0)) {
            viewPager.setCurrentItem(nextPosition)
        }
    }

    override fun onNext() {
        val itemCount = viewPager.adapter?.itemCount ?: 0
        // With 4 pages, positions 0 to 2 advance and position 3 finishes. With no pages the bound
        // is -1, so neither branch runs.
        if (viewPager.currentItem < itemCount - 1) {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        } else if (viewPager.currentItem == itemCount - 1) {
            onFinishThisActivity()
        }
    }

    override fun onBack() {
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1)
        }
    }

    override fun onStop() {
        // Unregistering stops events while stopped. Resetting and stopping the dispatcher ends
        // pitch capture until onStart builds a new one.
        EventBus.getDefault().unregister(this)
        noteDispatcher?.reset()
        noteDispatcher?.stop()
        super.onStop()
    }

    /**
     * Sticky and main-thread, so a note posted while the activity was stopped is applied when it
     * registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserSetNoteEvent) {
        when (event.type) {
            UserSetNoteEvent.Type.LOW -> tutorialViewModel.setLoweNote(event.note)
            UserSetNoteEvent.Type.HIGH -> tutorialViewModel.setHighNote(event.note)
        }
    }

    private fun initNoteDispatcher() {
        val audioSettings = SoundSettingsStorage(this).getAudioSettings()
        // A construction or start failure is reported to analytics, and noteDispatcher keeps its
        // previous value.
        try {
            noteDispatcher = PitchDispatcher(audioSettings) { pitch ->
                tutorialViewModel.setPitch(pitch)
            }.also { it.start() }
        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
        }
    }

    /**
     * Restarts pitch capture with settings re-read from the given context. Each pitch also goes
     * out as a DispatcherNoteEvent. If creation fails, the old, stopped dispatcher stays in the
     * field.
     */
    fun resetNoteDispatcher(context: Context) {
        noteDispatcher?.reset()
        noteDispatcher?.stop()
        val audioSettings = SoundSettingsStorage(context).getAudioSettings()
        try {
            noteDispatcher = PitchDispatcher(audioSettings) { pitch ->
                tutorialViewModel.setPitch(pitch)
                EventBus.getDefault().post(DispatcherNoteEvent(pitch))
            }.also { it.start() }

        } catch (e: Exception) {
            AnalyticEvents.getInstance().exception(e)
        }
    }

    override fun onFinishThisActivity() {
        openMainActivity()
    }

    /**
     * Tries the Play Store app URI first and falls back to the web page for the same package when
     * no activity handles it.
     */
    override fun openVocalRangeInMarket() {
        AnalyticEvents.getInstance()
            .sendGoToVocalRange(AnalyticEvents.GoToVocalRangePlace.tutorial)
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=ru.sollenix.vocalrange.phoenix&referrer=vocaberrymain")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=ru.sollenix.vocalrange.phoenix&referrer=vocaberrymain")
                )
            )
        }
    }

    override fun definitionSpokenNoteAgain() {
        // Turns the pager back to the spoken-note page.
        navigateToRangeSetterFragment(RangeSetterFragment.DEFINITION_SPOKEN_NOTE_FRAGMENT)
    }

    override fun openMainActivity() {
        // Notes are saved first. The comparison then uses the view model's current low and high
        // notes.
        tutorialViewModel.saveUserNote()
        val originalVbVocalRange = tutorialViewModel.inputVbVocalRange
        val rangeSetByUser = VbVocalRange(
            tutorialViewModel.lowNote,
            tutorialViewModel.highNote
        )
        // An unchanged range finishes at once. A changed range, or no range from the intent, shows
        // the interstitial, and the activity finishes in the ad's callback.
        if (originalVbVocalRange != null && originalVbVocalRange == rangeSetByUser) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            AdManager.getInstance().showInterstitialAd(this) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }


}
