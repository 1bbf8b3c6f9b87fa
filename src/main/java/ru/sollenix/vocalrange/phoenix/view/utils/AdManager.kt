/*
 * Shows full-screen interstitial ads through the Google Mobile Ads SDK unless a locally cached
 * purchase flag says the user has paid. A single lazily created instance holds at most one loaded
 * ad. `initialize` must run first so the preferences exist; before that the purchase flag reads as
 * false and status writes are dropped. Loading stores the ad in `interstitialAd` and showing
 * consumes it. Each dismissal or failed show starts the next load, so a later call usually finds
 * an ad ready. The purchase flag is rewritten only by the asynchronous pro-status callback in
 * `updatePurchaseStatus`.
 */
package ru.sollenix.vocalrange.phoenix.view.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ru.sollenix.drabetia.utils.RevenueCatHelper
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository

/**
 * Менеджер рекламы с отложенным созданием экземпляра
 * Синглтон для управления рекламными объявлениями
 */
class AdManager private constructor() {

    companion object {
        private const val TEST_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
        private const val PRODUCTION_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        private const val PREFS_NAME = "AdManagerPrefs"
        private const val KEY_IS_PURCHASED = "is_purchased"

        /**
         * Volatile so that a thread taking the unlocked path in `getInstance` still sees a fully
         * published instance.
         */
        @Volatile
        private var instance: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager {
            // Double-checked locking: the unlocked read serves the usual case, and the second
            // check inside the lock stops two racing first callers from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: AdManager().also { instance = it }
            }
        }

        /**
         * Обновляет статус покупки
         */
        @JvmStatic
        fun refreshPurchaseStatus() {
            // May run before `initialize`; the status update then still runs, but its write to the
            // cache is skipped while the preferences are null.
            getInstance().updatePurchaseStatus()
        }
    }

    /**
     * Null means no ad is ready; it is cleared as soon as the ad starts showing.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Prevents a second request from starting while one is still in flight.
     */
    private var isAdLoading = false
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Инициализация AdManager
     */
    fun initialize(context: Context) {
        MobileAds.initialize(context) { }
        // While this is null, `isPurchased` returns false and purchase-status writes do nothing.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        
        // Обновляем статус покупки
        updatePurchaseStatus()
    }

    /**
     * Загружает интерстициальную рекламу
     */
    fun loadInterstitialAd(context: Context) {
        // At most one ad is held or requested at a time, so repeated calls do nothing until the
        // current ad is used or the load fails.
        if (isAdLoading || interstitialAd != null) {
            return
        }

        isAdLoading = true
        val adRequest = AdRequest.Builder().build()
        
        InterstitialAd.load(
            context,
            PRODUCTION_INTERSTITIAL_AD_UNIT_ID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isAdLoading = false
                }

                // A failed load is not retried here; the next `loadInterstitialAd` call or a show
                // attempt with no ad starts a new request.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    isAdLoading = false
                }
            }
        )
    }

    /**
     * Показывает интерстициальную рекламу
     */
    @JvmOverloads
    fun showInterstitialAd(activity: Activity, onAdDismissed: Runnable? = null) {
        // Быстрая проверка с использованием кэшированного значения
        if (isPurchased()) {
            // Paying users skip the ad, but the callback still runs so the caller's flow continues
            // the same way.
            onAdDismissed?.run()
            return
        }
        
        showAdInternal(activity, onAdDismissed)
    }

    /**
     * Внутренний метод показа рекламы
     */
    private fun showAdInternal(activity: Activity, onAdDismissed: Runnable?) {
        interstitialAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                // On dismissal the used ad is dropped, a fresh one is requested, and only then is
                // control handed back to the caller.
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    loadInterstitialAd(activity)
                    onAdDismissed?.run()
                }

                // A failed show is handled like a dismissal, so the caller is never left waiting.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    loadInterstitialAd(activity)
                    onAdDismissed?.run()
                }

                override fun onAdShowedFullScreenContent() {
                    // Clearing here means a second show request during display takes the no-ad
                    // branch instead of reusing this ad.
                    interstitialAd = null
                }
            }
            ad.show(activity)
        } ?: run {
            // With no ad ready, this starts a load for next time and continues at once instead of
            // waiting.
            loadInterstitialAd(activity)
            onAdDismissed?.run()
        }
    }

    /**
     * Проверяет готовность рекламы
     */
    fun isInterstitialAdReady(): Boolean {
        return interstitialAd != null
    }

    /**
     * Проверяет статус покупки по сохранённому значению
     */
    private fun isPurchased(): Boolean {
        // Reads the cached value, not a live check; it is false when nothing has been stored yet.
        return sharedPreferences?.getBoolean(KEY_IS_PURCHASED, false) ?: false
    }

    /**
     * Обновляет статус покупки
     */
    private fun updatePurchaseStatus() {
        // Any exception leaves the cached flag as it was.
        try {
            // Проверяем статус покупки через текущую логику
            val currentUser = UserRepository.getInstance().user
            // A missing user counts as not purchased.
            val isPurchased = currentUser?.isPurchased == true
            
            // Обновляем в Firebase
            RevenueCatHelper.updateFirebasePurchased(isPurchased)
            
            // Обновляем локальный кэш
            RevenueCatHelper.checkProStatus(object : RevenueCatHelper.ProStatusCallback {
                override fun onProStatusChecked(hasProAccess: Boolean) {
                    // The cache takes the result of `checkProStatus`, not the user flag read
                    // above; `apply` writes it asynchronously.
                    sharedPreferences?.edit()?.putBoolean(KEY_IS_PURCHASED, hasProAccess)?.apply()
                }
                
                // On error the previously cached value stays in effect.
                override fun onError(errorMessage: String) {
                    // Ошибка проверки статуса
                }
            })
        } catch (e: Exception) {
            // Ошибка обновления статуса покупки
        }
    }
}
