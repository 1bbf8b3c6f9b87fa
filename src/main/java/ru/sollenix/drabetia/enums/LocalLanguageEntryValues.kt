/*
 * Lists the interface languages, each with a display-name resource. The companion exposes two
 * lists built in declaration order, one of lowercase codes and one of resource ids, so the same
 * index gives the code and the name of one language.
 */
package ru.sollenix.drabetia.enums

import java.util.Locale
import kotlin.jvm.JvmStatic
import ru.sollenix.drabetia.sharedlibrary.R

enum class LocalLanguageEntryValues(val resourceId: Int) {

    EN(R.string.english),
    RU(R.string.russian),
    FR(R.string.french),
    ES(R.string.spanish),
    PT(R.string.portuguese),
    DE(R.string.german),
    HI(R.string.hindi),
    IN(R.string.indonesian),
    AR(R.string.arabic),
    IT(R.string.italian),
    FA(R.string.persian),
    TH(R.string.thai),
    KO(R.string.korean),
    TR(R.string.turkish),
    VI(R.string.vietnamese),
    PL(R.string.polish),
    MS(R.string.malay),
    NL(R.string.dutch),
    ZH(R.string.chinese),
    JA(R.string.japanese),
    CS(R.string.czech),
    EL(R.string.greek),
    SR(R.string.serbian),
    HU(R.string.hungarian),
    SV(R.string.swedish),
    FI(R.string.finnish),
    NO(R.string.norwegian),
    IW(R.string.hebrew),
    DA(R.string.danish),
    HA(R.string.hausa);

    companion object {

        /**
         * JvmStatic lets Java callers call this as a static method without going through
         * Companion.
         */
        @JvmStatic
        fun getLocaleLanguageEntriesValues(): List<String> {

            // Locale.ROOT keeps the lowercase codes independent of the device locale. Under a
            // Turkish locale, IT would otherwise lose its dotted i. For example, PT gives "pt".
            return values().map { it.name.lowercase(Locale.ROOT) }
        }

        @JvmStatic
        fun getLocaleLanguageEntries(): List<Int> {

            // Built from the same values() order, so index i here pairs with index i of the code
            // list.
            return values().map { it.resourceId }
        }
    }
}
