/*
 * Shows a splash screen whose progress bar fills over a fixed countdown, then routes the launching
 * intent. handleDeepLink is the single routing point: it is reached from the timer's onFinish,
 * from onNewIntent, and directly from onCreate when the layout cannot be set. App links go through
 * DeepLinkHelper into MainActivity, paywall extras open DrabetiaPaywallActivity, and everything
 * else lands on StartActivity, with each destination started together with finish(). authHelper
 * receives this activity's onCreate and onStart calls.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.sollenix.drabetia.AuthHelper
import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.paywall.PromoPaywallManager
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity
import ru.sollenix.drabetia.utils.DeepLinkHelper
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity

class SplashScreenActivity : AppCompatActivity() {
    lateinit var linearProgress: LinearProgressIndicator
    private var timer: CountDownTimer? = null
    private val authHelper = AuthHelper()
    /**
     * Set while a DeepLinkHelper call is pending and cleared by each of its callbacks, so a second
     * app-link intent arriving meanwhile goes to StartActivity instead of starting another lookup.
     */
    private var isDeepLinkProcessed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authHelper.onCreate(this)
        try {
            setContentView(
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    R.layout.splas_screen_activity_simple
                } else {
                    R.layout.splas_screen_activity
                }
            )
            linearProgress = findViewById(R.id.progress)
        } catch (ignored: Exception) {
            handleDeepLink(intent)
            return
        }
        // getActionBar returns the framework action bar, which may be null under an AppCompat
        // theme, hence the check.
        val actionBar = getActionBar()
        if (actionBar != null) {
            actionBar.hide()
        }
    }


    override fun onResume() {
        super.onResume()
        // Countdown of 1500 ms with 500 ms ticks: tick starts at 500 and each onTick adds 500, so
        // ticks show 1000 then 1500, and onFinish sets the full 1500 whatever ticks arrived.
        val maxProgress = 1500L
        val progressTick = 500L
        linearProgress.max = maxProgress.toInt()
        linearProgress.progress = 0
        var tick = progressTick
        // Cancelling any previous timer keeps only one countdown running, since onResume restarts
        // the bar from zero on every return.
        timer?.cancel()
        timer = object : CountDownTimer(maxProgress, progressTick) {
            override fun onTick(millisUntilFinished: Long) {
                tick += progressTick
                linearProgress.progress = tick.toInt()
            }

            override fun onFinish() {
                linearProgress.progress = maxProgress.toInt()
                handleDeepLink(intent)
            }
        }
        timer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer while paused keeps the splash from navigating in the background;
        // onResume starts a fresh countdown.
        timer?.cancel()
        timer = null
    }

    override fun onStart() {
        super.onStart()
        authHelper.onStart()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is routed immediately, without waiting for the countdown.
        handleDeepLink(intent)
    }

    /**
     * Finishing after starting StartActivity removes the splash from the back stack.
     */
    private fun startActivity() {
        startActivity(Intent(this@SplashScreenActivity, StartActivity::class.java))
        finish()
    }

    /**
     * Lets the anonymous listener below reach the activity, since this inside it refers to the
     * listener.
     */
    fun getCurrentActivity(): AppCompatActivity = this

    private fun handleDeepLink(intent: Intent?) {
        // With no intent there is nothing to route, so the default StartActivity opens.
        if (intent == null) {
            startActivity()
            return
        }

        val action = intent.action
        val uri = intent.data
        
        // Check for regular deep link
        if (Intent.ACTION_VIEW == action && uri != null) {
            if (DeepLinkHelper.isAppLink(uri)) {
                if (!isDeepLinkProcessed) {
                    isDeepLinkProcessed = true
                    DeepLinkHelper.handleDeepLink(uri,
                        object : DeepLinkHelper.DeepLinkHelperListener {
                            override fun openActivityWithRuByCart() {
                                isDeepLinkProcessed = false
                                MainActivity.startWithShowBuyRuCart(getCurrentActivity())
                                finish()
                            }

                            override fun openActivityWith30Free() {
                                isDeepLinkProcessed = false
                                MainActivity.startWithFree30Day(getCurrentActivity())
                                finish()
                            }

                            override fun openOther() {
                                isDeepLinkProcessed = false
                                startActivity()
                            }
                        })
                } else {
                    startActivity()
                }
            } else {
                startActivity()
            }
        } else {
            // Paywall routing reads plain string extras, and the action value decides whether the
            // promo value comes from the placement or the offering extra.
            val paywallAction = intent.getStringExtra("action")
            if (C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT == paywallAction || C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING == paywallAction) {
                val key = if (C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT == paywallAction)
                    "placement" else "offering"
                val promoValue = intent.getStringExtra(key)
                // duration_hours arrives as text, and a missing or unparsable value becomes 0.0;
                // for example 12.5 is saved as 12.5 hours, while abc saves nothing but the paywall
                // still opens.
                val durationHours = intent.getStringExtra("duration_hours")?.toDoubleOrNull() ?: 0.0
                if (promoValue != null && durationHours > 0) {
                    PromoPaywallManager.savePromo(this, paywallAction, promoValue, durationHours)
                }
                Log.d("PAYWALL_PROMO", "[vocalrange] SplashScreenActivity: raw action=$paywallAction value=$promoValue duration_hours=$durationHours, opening paywall")
                DrabetiaPaywallActivity.start(this, true, "", MainActivity::class.java.name)
                finish()
            } else if (intent.getBooleanExtra(C.PAYWALL.OPEN_PAYWALL, false)) {
                Log.d("PAYWALL_PROMO", "[vocalrange] SplashScreenActivity: OPEN_PAYWALL=true, launching paywall")
                DrabetiaPaywallActivity.start(this, true, "", MainActivity::class.java.name)
                finish()
            } else {
                startActivity()
            }
        }
    }
}
