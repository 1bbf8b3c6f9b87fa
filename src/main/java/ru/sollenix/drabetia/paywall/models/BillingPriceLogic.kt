/*
 * Holds one Play Billing product's ids, display prices and optional ProductDetails.
 */
package ru.sollenix.drabetia.paywall.models

import com.android.billingclient.api.ProductDetails

/**
 * Every field defaults: empty strings, null details, longPrice -1.
 */
data class BillingPriceLogic(
    val remoteInAppId: String = "",
    val rootInAppId: String = "",
    val basePlanInAppId: String = "",
    val offerId: String = "",
    val textValuePrice: String = "",
    val monthPrice: String = "",
    val productDetail: ProductDetails? = null,
    val longPrice: Float = -1f
)
