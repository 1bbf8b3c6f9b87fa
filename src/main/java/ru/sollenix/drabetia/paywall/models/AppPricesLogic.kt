/*
 * Holds app-wide paywall settings and the list of offers parsed from a JSON object.
 * createAppPriceLogic reads required keys with org.json getters and optional keys through
 * getIntOrNull and getStringOrNull. It builds each offer with createPriceLogic, keeping the order
 * of the array.
 */
package ru.sollenix.drabetia.paywall.models

import org.json.JSONException
import org.json.JSONObject

data class AppPricesLogic(
  val hasFreeTrial: Boolean = false,
  val discountForVersionOrLower: Int? = null,
  val freeTrialDays: Int? = null,
  val instagramPromoLink: String? = null,
  val vkPromoLink: String? = null,
  val timeForCheckMin: Int? = null,
  val offers: List<PriceLogic> = emptyList(),
  val version: Int,
  val link: String
) {
  companion object {
    @Throws(JSONException::class)
    fun createAppPriceLogic(jsonObject: JSONObject): AppPricesLogic {
      // has_free_trial, offers, ru_purchase_for_version_or_lower and ru_purchase_link are
      // required; a missing key or a wrong type throws JSONException and the whole parse fails.
      val hasFreeTrial = jsonObject.getBoolean("has_free_trial")
      val discountForVersionOrLower = getIntOrNull(jsonObject, "discount_for_version_or_lower")
      val freeTrialDays = getIntOrNull(jsonObject, "freetrial_days")
      val instagramPromoLink = getStringOrNull(jsonObject, "instagram_promo_link")
      val vkPromoLink = getStringOrNull(jsonObject, "vk_promo_link")
      val timeForCheckMin = getIntOrNull(jsonObject, "time_for_check_min")
      val offers = mutableListOf<PriceLogic>()
      val offersArray = jsonObject.getJSONArray("offers")
      val version = jsonObject.getInt("ru_purchase_for_version_or_lower")
      val link = jsonObject.getString("ru_purchase_link")

      // A single malformed offer throws and aborts the entire result.
      for (i in 0 until offersArray.length()) {
        val offer = offersArray.getJSONObject(i)
        offers.add(createPriceLogic(offer))
      }

      return AppPricesLogic(hasFreeTrial, discountForVersionOrLower, freeTrialDays, instagramPromoLink, vkPromoLink, timeForCheckMin, offers, version, link)
    }

    @Throws(JSONException::class)
    private fun createPriceLogic(jsonObject: JSONObject): PriceLogic {
      // Every offer needs inapp_id, like, type and votes; only discount_freetrial_inapp_id is
      // optional.
      val inappId = jsonObject.getString("inapp_id")
      val discountFreeTrialInappId = getStringOrNull(jsonObject, "discount_freetrial_inapp_id")
      val like = jsonObject.getString("like")
      val type = jsonObject.getString("type")
      val votes = jsonObject.getInt("votes")

      return PriceLogic(inappId, discountFreeTrialInappId, like, type, votes)
    }
  }
}
