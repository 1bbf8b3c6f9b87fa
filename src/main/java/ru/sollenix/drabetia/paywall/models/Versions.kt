/*
 * Stores an integer version per app for iOS and Android.
 */
package ru.sollenix.drabetia.paywall.models

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to 0.
 */
@Serializable
data class Versions(
    val iosDrabetia: Int = 0,
    val iosVocalRange: Int = 0,
    val iosKaraoke: Int = 0,
    val androidDrabetia: Int = 0,
    val androidVocalRange: Int = 0,
    val androidKaraoke: Int = 0
)
