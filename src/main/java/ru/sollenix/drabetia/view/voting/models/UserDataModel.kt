/*
 * Header contents: a string resource id for the title and ready-made voices text.
 */
package ru.sollenix.drabetia.view.voting.models

data class UserDataModel(
    val titleTextResId: Int,
    val voices: String
)
