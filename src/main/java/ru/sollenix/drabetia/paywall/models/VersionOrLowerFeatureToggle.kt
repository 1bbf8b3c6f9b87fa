/*
 * Pairs a Versions record with the Features applied alongside it.
 */
package ru.sollenix.drabetia.paywall.models

data class VersionOrLowerFeatureToggle(
    val versions: Versions,
    val features: Features
)
