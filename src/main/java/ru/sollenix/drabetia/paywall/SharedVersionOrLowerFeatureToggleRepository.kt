/*
 * Reads a versions-and-features toggle from Remote Config and falls back to a copy kept in shared
 * preferences. getVersionOrLowerFeatureToggle parses the remote string first and stores it only
 * when it parses. Otherwise it parses the stored string, or the built-in default when nothing was
 * stored. parse fills missing sections with defaults and turns any failure into null after logging
 * and reporting it.
 */
package ru.sollenix.drabetia.paywall

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONException
import org.json.JSONObject
import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.paywall.models.Features
import ru.sollenix.drabetia.paywall.models.VersionOrLowerFeatureToggle
import ru.sollenix.drabetia.paywall.models.Versions
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents

class SharedVersionOrLowerFeatureToggleRepository(
    private val remoteConfig: FirebaseRemoteConfig
) {
    private val key: String = C.PAYWALL.VERSION_OR_LOWER_FEATURE_TOGGLE_V3
    private val defaultValue: String =
        C.PAYWALL.VERSION_OR_LOWER_FEATURE_TOGGLE_V3_DEFAULT


    private fun parse(jsonString: String): VersionOrLowerFeatureToggle? {
        return try {
            // Surrounding whitespace and a leading byte order mark are removed first; a blank
            // value returns null without reporting an error.
            val jsonClean = jsonString.trim().removePrefix("\uFEFF")
            if (jsonClean.isEmpty()) return null
            val json = JSONObject(jsonClean)

            // Absent or non-object sections become empty objects, so every version defaults to 0
            // and the purchase link defaults to an empty string.
            val versions = json.optJSONObject("versions") ?: JSONObject()
            val features = json.optJSONObject("features") ?: JSONObject()

            val versionsObj = Versions(
                iosDrabetia = versions.optInt("ios_drabetia", 0),
                iosVocalRange = versions.optInt("ios_vocalrange", 0),
                iosKaraoke = versions.optInt("ios_karaoke", 0),
                androidDrabetia = versions.optInt("android_drabetia", 0),
                androidVocalRange = versions.optInt("android_vocalrange", 0),
                androidKaraoke = versions.optInt("android_karaoke", 0)
            )

            val featuresObj = Features(
                ruPurchaseLink = features.optString("ru_purchase_link", "")
            )

            VersionOrLowerFeatureToggle(
                versions = versionsObj,
                features = featuresObj
            )
        } catch (e: Exception) {
            // The error is logged and reported, and the null result makes the caller try the
            // fallback.
            Log.e("RU_PAYWALL_V3", e.message, e)
            AnalyticEvents.getInstance().exception(e)
            null
        }
    }

    private fun saveVersionOrLowerFeatureToggle(json: String?) {
        // A null or empty string is never stored, so the last saved value remains.
        val jsonValue = if (json.isNullOrEmpty()) null else json
        if (jsonValue != null) {
            SharedPreferenceManager.getInstance().saveStringValue(key, jsonValue)
        }
    }

    private fun getVersionOrLowerFeatureToggleValue(): String {
        return SharedPreferenceManager.getInstance().getStringValue(key, defaultValue)
    }

    private fun initVersionOrLowerFeatureToggle(json: String) {
        try {
            saveVersionOrLowerFeatureToggle(json)
        } catch (e: JSONException) {
            AnalyticEvents.getInstance().exception(e)
        }
    }

    fun getVersionOrLowerFeatureToggle(): VersionOrLowerFeatureToggle? {
        val jsonFromFirebase = remoteConfig.getString(key)
        val firebaseParsed = parse(jsonFromFirebase)
        // The stored copy is replaced only by remote JSON that parsed here; a null result means
        // both the remote value and the stored or default value failed to parse.
        return if (firebaseParsed != null) {
            initVersionOrLowerFeatureToggle(jsonFromFirebase)
            firebaseParsed
        } else {
            parse(getVersionOrLowerFeatureToggleValue())
        }
    }
}
