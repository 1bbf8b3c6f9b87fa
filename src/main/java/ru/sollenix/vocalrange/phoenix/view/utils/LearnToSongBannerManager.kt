/*
 * Holds the learn-to-sing banner config, a visibility flag and a link, stored as a JSON string in
 * the SHARED_SETTINGS preferences. Object initialization loads the stored config, or a built-in
 * default that keeps the banner hidden. `setInstance` validates a new config, stores it and
 * reloads it. `hideBanner` suppresses the banner for the rest of the process without changing the
 * stored config.
 */
package ru.sollenix.vocalrange.phoenix.view.utils

import android.content.Context
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject
import ru.sollenix.drabetia.LibApp

object LearnToSongBannerManager {
    @SerializedName("isVisible")
    private var isVisibleFromConfig = false
    
    @SerializedName("link")
    var link: String = ""
        private set
    
    /**
     * Kept only in memory, so after a process restart the banner shows again if the config still
     * marks it visible.
     */
    private var bannerClosedInSession = false

    init {
        init()
    }

    val isVisible: Boolean
        get() = isVisibleFromConfig && !bannerClosedInSession

    fun hideBanner() {
        bannerClosedInSession = true
    }
    
    fun setInstance(logicInstance: String) {
        // A malformed config or one without both keys is neither saved nor applied; the current
        // one stays.
        try {
            val parsed = JSONObject(logicInstance)
            parsed.getBoolean("isVisible")
            parsed.getString("link")
        } catch (e: JSONException) {
            return
        }
        // Saved before `init` reads it back; `apply` updates the in-memory preferences at once, so
        // `init` sees the new value.
        saveInstanceToSharedPreferences(logicInstance)
        init()
    }

    private fun init() {
        val sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
        // The default applies only when nothing is stored, and it keeps the banner hidden.
        val instanceJson = sharedPreferences.getString("android_vocalrange_learn_to_sing_banner", """   {
 "isVisible": false,
 "link": "https://play.google.com/store/apps/details?id=com.example.vocalapp"
}""")
        instanceJson?.let { json ->
            val jsonObject = JSONObject(json)
            isVisibleFromConfig = jsonObject.getBoolean("isVisible")
            link = jsonObject.getString("link")
        }
    }

    private fun saveInstanceToSharedPreferences(instance: String) {
        val sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("android_vocalrange_learn_to_sing_banner", instance).apply()
    }
}
