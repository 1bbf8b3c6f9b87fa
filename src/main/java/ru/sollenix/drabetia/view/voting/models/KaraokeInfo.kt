/*
 * Builds a KaraokeInfo from a loosely typed map; each missing key falls back to an empty list or
 * false.
 */
package ru.sollenix.drabetia.view.voting.models

data class KaraokeInfo(
    val songLang: List<String>,
    val purchased: Boolean = false,
    val hasPaidOnce: Boolean = false,
    var favorites: List<Long> = emptyList(),
) {
    companion object {
        /**
         * Present values are cast without checks, so a value that is not of the cast type throws;
         * list element types are not checked at all. Example: a map holding only purchased=true
         * yields empty languages and favorites, purchased true, hasPaidOnce false.
         */
        fun createAppInfoByMap(app: Map<String, Any>): KaraokeInfo {
            val songLang: MutableList<String> = mutableListOf()
            val favorites = mutableListOf<Long>()
            if (app.containsKey("song_langs")) {
                // The elements are copied into a new list, so the result does not hold the map's
                // own list.
                songLang.addAll(app["song_langs"] as List<String>)
            }
            val purchased = if (app.containsKey("purchased")) {
                app["purchased"] as Boolean
            } else {
                false
            }
            val hasPaidOnce = if (app.containsKey("has_paid_once")) {
                app["has_paid_once"] as Boolean
            } else {
                false
            }
            if (app.containsKey("favorites")) {
                favorites.addAll(app["favorites"] as List<Long>)
            }
            return KaraokeInfo(
                songLang = songLang,
                purchased = purchased,
                hasPaidOnce = hasPaidOnce,
                favorites = favorites,
            )
        }
    }
}
