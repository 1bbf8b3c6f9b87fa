/*
 * Second list of languages, each with a display-name resource. The companion exposes parallel
 * lists of lowercase codes and resource ids in declaration order.
 */
package ru.sollenix.drabetia.enums

import java.util.Locale
import kotlin.jvm.JvmStatic
import ru.sollenix.drabetia.sharedlibrary.R

enum class LocaleEntryValues(val resourceId: Int) {

    EN(R.string.english),
    RU(R.string.russian),
    UK(R.string.ukrainian),
    PT(R.string.portuguese),
    ES(R.string.spanish),
    DE(R.string.german),
    FR(R.string.french),
    IT(R.string.italian),
    PL(R.string.polish),
    TR(R.string.turkish),
    AR(R.string.arabic),
    KO(R.string.korean),
    ZH(R.string.chinese),
    JA(R.string.japanese),
    LT(R.string.lithuanian),
    BY(R.string.belarusian),
    RO(R.string.romanian);

    companion object {

        @JvmStatic
        fun getLocaleEntriesValues(): List<String> {

            // Locale.ROOT lowercasing turns each constant name into its code, for example BY into
            // "by", whatever the device locale.
            return values().map { it.name.lowercase(Locale.ROOT) }
        }

        @JvmStatic
        fun getLocaleEntries(): List<Int> {

            // Order matches the code list above, so reordering the constants moves the code and
            // its resource together.
            return values().map { it.resourceId }
        }
    }
}
