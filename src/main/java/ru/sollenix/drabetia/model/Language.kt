/*
 * Language with a title and a code, plus a checked flag that can change and starts false.
 */
package ru.sollenix.drabetia.model

data class Language(val title: String, val code: String, var checked: Boolean = false)
