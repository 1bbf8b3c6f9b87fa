/*
 * Pairs the two genders with lowercase titles, and lets callers look one up from a stored or typed
 * title.
 */
package ru.sollenix.drabetia.enums

enum class Gender(val title: String) {

    MALE("male"), FEMALE("female");

    companion object {

        fun fromTitle(title: String): Gender? {

            for (gender in values()) {
                // The match ignores case, so "Male" and "FEMALE" both match. A title that matches
                // no gender returns null.
                if (gender.title.equals(title, true)) {
                    return gender
                }
            }
            return null
        }
    }
}
