/*
 * Mutable practice options for a song: karaoke mode, line display, and a tempo value defaulting to
 * 1f.
 */
package ru.sollenix.drabetia.model

data class SongPracticeSetting(
    var isKaraokeMode: Boolean = false,
    var isShowLine: Boolean = true,
    var tempo: Float = 1f
)
