/*
 * Boolean flags kept in one private SharedPreferences file, keyed by the enum constant's name().
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.util;

import android.content.Context;

/**
 * Flags of the vocal range tutorial kept in SharedPreferences, one per PreferenceUtilEnum entry.
 */
public class PreferenceUtil {

    /**
     * Every flag lives in this one preferences file.
     */
    private static final String PREFERENCES_NAME = "TUTORIAL_SETTINGS";

    public enum PreferenceUtilEnum {
        /**
         * The user asked not to be shown the demo videos again.
         */
        DONT_SHOW_AGAIN_VIDEO
    }

    /**
     * apply() writes to disk in the background, but a read made right after already sees the new
     * value. Keys come from name(), so renaming a constant loses its stored value.
     */
    public static void put(PreferenceUtilEnum key, boolean value, Context context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key.name(), value)
                .apply();
    }

    /**
     * False until put stores true for the key.
     */
    public static boolean dontShowAgain(PreferenceUtilEnum key, Context context) {
        // A missing key reads as false, so the default is to show.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(key.name(), false);
    }
}
