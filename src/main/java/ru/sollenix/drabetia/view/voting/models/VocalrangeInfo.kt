/*
 * Builds a VocalrangeInfo from a loosely typed map, reading the two purchase flags and setting
 * each missing one to false.
 */
package ru.sollenix.drabetia.view.voting.models

data class VocalrangeInfo(val purchased: Boolean = false,
                          val hasPaidOnce: Boolean = false) {

    companion object {

        fun createAppInfoByMap(app: Map<String, Any>) : VocalrangeInfo {

            // A present key must hold a Boolean, or the cast throws.
            val purchased = if (app.containsKey("purchased")) {
                app["purchased"] as Boolean
            }
            else false

            val hasPaidOnce = if (app.containsKey("has_paid_once")) {
                app["has_paid_once"] as Boolean
            }
            else false

            return VocalrangeInfo(purchased, hasPaidOnce)
        }
    }
}
