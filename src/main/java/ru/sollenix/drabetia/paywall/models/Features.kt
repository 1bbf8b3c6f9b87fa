/*
 * Serializable feature settings carrying one purchase link string, empty by default.
 */
package ru.sollenix.drabetia.paywall.models

import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val ruPurchaseLink: String = ""
)
