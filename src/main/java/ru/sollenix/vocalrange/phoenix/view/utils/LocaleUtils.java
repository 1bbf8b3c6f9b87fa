/*
 * Nothing is cached: each call reads Locale.getDefault() afresh, so a change of the default shows
 * on the next call.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import java.util.Locale;

/**
 * The language the app currently runs in.
 */
public class LocaleUtils {

    /**
     * Code of the default locale's language, e.g. "en". LocaleManager.updateResources makes the
     * chosen language the default, so this is the app language once one was applied, and the
     * device language before.
     */
    public String getCurrentLocale() {
        return Locale.getDefault().getLanguage();
    }
}
