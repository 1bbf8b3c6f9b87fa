/*
 * Supplies product ids paired with a purchase type, parsed from a JSON array kept in shared
 * preferences, with the entries of C.Purchases as the fallback. Reading allPrices fills its list
 * once and returns that same list afterwards, while setInstance only rewrites the stored JSON.
 */
package ru.sollenix.drabetia.utils

import android.content.Context
import org.json.JSONArray
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.view.AnalyticEvents

class AllPricesHelper {
    val allPrices: MutableList<AllPrice> = ArrayList()
        get() {
            // Refilled only while empty, so a stored array that parses to no entries is read and
            // parsed again on every access.
            if (field.isEmpty()) {
                // Reads through the companion instance, but the entries go into the list of
                // whichever object is being read.
                val instanceFromSharedPreferences = instance.instanceFromSharedPreferences
                field.addAll(getLocalAllPrices(instanceFromSharedPreferences))
            }
            return field
        }

    // Falls back to the built-in purchase list when the stored JSON is missing or cannot be parsed.
    private fun getLocalAllPrices(json: String?): List<AllPrice> {
        val allPrices: MutableList<AllPrice> = ArrayList()
        if (json != null && json.isNotEmpty()) {
            try {
                val array = JSONArray(json)
                // Each element needs string fields id and type; a missing one throws and lands in
                // the catch below.
                for (i in 0 until array.length()) {
                    val id = array.getJSONObject(i).getString("id")
                    val type = getType(array.getJSONObject(i).getString("type"))
                    allPrices.add(AllPrice(id, type))
                }
            } catch (e: Exception) {
                // Entries parsed before the failure stay: if the second element lacks type, the
                // list is the first entry followed by every fallback entry.
                allPrices.addAll(oldPurchases)
                AnalyticEvents.getInstance().exception(e)
            }
        } else {
            allPrices.addAll(oldPurchases)
        }
        return allPrices

    }

    private fun getType(type: String): C.PurchasesType {
        // Any value other than exactly IN_APP, such as in_app or an empty string, maps to SUB.
        return if (type == "IN_APP") C.PurchasesType.IN_APP else C.PurchasesType.SUB
    }

    private val oldPurchases: List<AllPrice>
        get() {
            val oldPurchases: MutableList<AllPrice> = ArrayList()
            for (purchases in C.Purchases.values()) {
                if (purchases.type == C.PurchasesType.SUB) {
                    oldPurchases.add(AllPrice(purchases.id, C.PurchasesType.SUB))
                } else {
                    oldPurchases.add(AllPrice(purchases.id, C.PurchasesType.IN_APP))
                }
            }
            return oldPurchases
        }

    /**
     * Overwrites the stored JSON only; a list already loaded into allPrices keeps its entries.
     */
    fun setInstance(logicInstance: String) {
        saveInstanceToSharedPreferences(logicInstance)
    }

    private fun saveInstanceToSharedPreferences(instance: String) {
        LibApp.context().getSharedPreferences(
            "SHARED_SETTINGS",
            Context.MODE_PRIVATE
        ).edit().putString("cs_android_all_prices", instance).apply()
    }

    /**
     * Returns the stored JSON, or the built-in three-entry array when the key has never been
     * written.
     */
    private val instanceFromSharedPreferences: String?
        get() = LibApp.context().getSharedPreferences(
            "SHARED_SETTINGS",
            Context.MODE_PRIVATE
        ).getString(
            "cs_android_all_prices",
            """[
  {
    "id": "cs_lifetime_2990",
    "type": "IN_APP"
  },
  {
    "id": " cs_month_subscription_199",
    "type": "SUB"
  },
  {
    "id": "cs_year_subscription_1599",
    "type": "SUB"
  }
]"""
        )

    data class AllPrice(val id: String, val type: C.PurchasesType)

    companion object {
        val instance: AllPricesHelper = AllPricesHelper()
    }
}
