package ru.sollenix.drabetia.view.settings;

/**
 * Settings kept in the "SHARED_SETTINGS" preferences; each key is the constant name in lower
 * case.
 */
public enum Preferences {
    /** The language the user chose for the app, a code such as "ru". */
    LOCALE
}
