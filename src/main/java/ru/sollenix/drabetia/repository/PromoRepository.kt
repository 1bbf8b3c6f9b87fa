/*
 * Keeps an in-memory list of promo codes parsed from a JSON array of objects with name, from, to
 * and in_app fields. initListFbListPurchases saves non-empty input to the SHARED_SETTINGS
 * preferences and then parses whatever is stored there. An empty argument therefore reparses the
 * last saved JSON, or a built-in default of two codes if nothing was ever saved. JSON errors are
 * sent to analytics instead of propagating.
 */
package ru.sollenix.drabetia.repository

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.view.AnalyticEvents

class PromoRepository {
   private val _listPromoItems = mutableListOf<PromoItem>()

    /**
     * Returns the backing list itself, so a reference held by a caller reflects later rebuilds.
     */
    val listPromoItem: List<PromoItem>
        get() = _listPromoItems

    fun initListFbListPurchases(json: String) {
        try {
            saveAndroidPromocodes(json)
            val androidPromocodes = getAndroidPromocodes()
            val jsonBody = JSONArray(androidPromocodes)
            // Clearing only after the array parses means malformed JSON keeps the previous list. A
            // bad or incomplete element later in the loop leaves the list partly filled.
            _listPromoItems.clear()
            for (i in 0 until jsonBody.length()) {
                val name = jsonBody.getJSONObject(i).getString("name")
                val from = jsonBody.getJSONObject(i).getString("from")
                val to = jsonBody.getJSONObject(i).getString("to")
                val inApp = jsonBody.getJSONObject(i).getString("in_app")
                _listPromoItems.add(PromoItem(name, from, to, inApp))
            }
        } catch (e: JSONException) {
            AnalyticEvents.getInstance().exception(e)
        }
    }

    private fun saveAndroidPromocodes(promocodes: String) {
        // An empty string is not saved, so the previously stored codes survive.
        if (promocodes.isNotEmpty()) {
            LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).edit()
                .putString("android_drabetia_promocodes", promocodes).apply()
        }
    }

    private fun getAndroidPromocodes(): String {
        val context: Context = LibApp.context()
        (context as LibApp).isKaraoke()
            // The default array is returned only when the key has never been written.
            return LibApp.context()
                .getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString(
                    "android_drabetia_promocodes",
                    "[\n" +
                            "  {\n" +
                            "    \"name\": \"BIRD\",\n" +
                            "    \"from\": \"03.09.2021\",\n" +
                            "    \"to\": \"31.12.2021\",\n" +
                            "    \"in_app\": \"drabetia_free_month_year_subscription_08\"\n" +
                            "  },\n" +
                            "  {\n" +
                            "    \"name\": \"GO15\",\n" +
                            "    \"from\": \"03.09.2021\",\n" +
                            "    \"to\": \"31.12.2021\",\n" +
                            "    \"in_app\": \"drabetia_free_month_year_subscription_08\"\n" +
                            "  }\n" +
                            "]"
                )!!
    }
}
