/*
 * Song summary holding an id, names and a photoModel that can change.
 */
package ru.sollenix.drabetia.model

data class BestSong(
    val songId: String,
    var photoModel: String = "",
    val songName: String,
    val performerName: String
)
