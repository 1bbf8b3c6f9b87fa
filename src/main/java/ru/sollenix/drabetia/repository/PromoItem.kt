package ru.sollenix.drabetia.repository

/**
 * A promo code: its name, the dates it is valid from and to (as written in the configuration, e.g.
 * "03.09.2021"), and the in-app product it gives.
 */
data class PromoItem(val name: String, val from: String, val to: String, val inApp: String)
