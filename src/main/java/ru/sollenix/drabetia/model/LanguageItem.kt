/*
 * Holds the same fields as Language, with a checked flag that can change, declared first.
 */
package ru.sollenix.drabetia.model

data class LanguageItem(

    var checked: Boolean = false,
    val title: String,
    val code: String
)
