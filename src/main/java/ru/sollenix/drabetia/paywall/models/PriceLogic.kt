/*
 * Describes one price option by ids, labels, votes and prices; isSelected is its only var
 * property.
 */
package ru.sollenix.drabetia.paywall.models

data class PriceLogic(
    val inAppId: String,
    val discountFreetrialInappId: String? = null,
    val like: String,
    val type: String,
    val votes: Int,
    val textValuePrice: String = "",
    val monthPrice: String = "",
    val longPrice: Float = -1f,
    var isSelected: Boolean = false
)
