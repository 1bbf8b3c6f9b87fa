/*
 * Lists the languages a song can have, each with a short code and a string resource for its
 * display name. findLanguage turns free text into one of these entries.
 */
package ru.sollenix.drabetia.enums

import android.content.Context
import ru.sollenix.drabetia.sharedlibrary.R

enum class LanguagesForSong(
    val code: String,
    val resId: Int
) {

    EN("en", R.string.english),
    ES("es", R.string.spanish),
    KO("ko", R.string.korean),
    DE("de", R.string.german),
    RU("ru", R.string.russian),
    UK("uk", R.string.ukrainian),
    FR("fr", R.string.french);

    companion object {

        fun findLanguage(context: Context, title: String): LanguagesForSong? {

            for (song in values()) {
                val songName = context.getString(song.resId)
                // Either the code or the localized name matches, ignoring case. For example, "EN"
                // finds EN. The name comes from context, so it follows the current locale. Input
                // that matches no entry returns null after every entry is checked.
                if (song.code.equals(title, true) || title.equals(songName, true)) {
                    return song
                }
            }
            return null
        }
    }
}
