/*
 * Supplies the app's price logic from a Remote Config JSON string and keeps the last non-empty
 * value in shared preferences under the same key. getPriceLogics reads the remote value and stores
 * it if it is non-empty. It then reads the stored value back, or defaultValue if nothing was ever
 * stored, and parses it into AppPricesLogic.
 */
package ru.sollenix.drabetia.paywall

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import ru.sollenix.drabetia.paywall.interfaces.PriceLogicRepository
import ru.sollenix.drabetia.paywall.models.AppPricesLogic
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents

internal class SharedPricesLogicRepository(
    private val key: String,
    private val defaultValue: String,
    private val remoteConfig: FirebaseRemoteConfig
) : PriceLogicRepository {

    private fun saveDrabetiaPrices(json: String?) {
        // Null or empty values are not written, so an empty remote string leaves the previously
        // stored prices in place.
        val jsonValue = if (json.isNullOrEmpty()) null else json
        if (jsonValue != null) {
            SharedPreferenceManager.getInstance().saveStringValue(key, jsonValue)
        }
    }

    private fun getDrabetiaPrices(): String {
        return SharedPreferenceManager.getInstance().getStringValue(key, defaultValue)
    }

    fun initListDrabetiaPriceLogic(prices: String) {
        try {
            saveDrabetiaPrices(prices)
        } catch (e: JSONException) {
            AnalyticEvents.getInstance().exception(e)
        }
    }

    override fun getPriceLogics(): Single<AppPricesLogic> {
        // The work runs on subscription; any failure, including malformed JSON, is reported to
        // analytics and emitted as an error instead of being thrown.
        return Single.create { emitter ->
            try {
                // Извлекаем строку JSON из Remote Config
                val json = remoteConfig.getString(key)
                initListDrabetiaPriceLogic(json)
                val prices = getDrabetiaPrices()
                val pricesJson = JSONObject(prices)

                val pricesParsed = AppPricesLogic.createAppPriceLogic(pricesJson)
                emitter.onSuccess(pricesParsed)
            } catch (e: Exception) {
                AnalyticEvents.getInstance().exception(e)
                // В случае ошибки (JSONException или любая другая)
                emitter.onError(e)
            }
        }
    }
}
