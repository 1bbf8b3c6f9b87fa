/*
 * Reads the chosen language from private shared preferences and falls back to the context's
 * configured language. It applies a language by setting the JVM default locale and building a
 * context configured for it. The class has only static methods and a private constructor.
 */
package ru.sollenix.drabetia.view.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the one the user chose (stored under Preferences.LOCALE in
 * "SHARED_SETTINGS"), else the language the context is configured with.
 */
public class LocaleManager {

    private static final String PREFERENCES_FILE = "SHARED_SETTINGS";

    private LocaleManager() {
    }

    /**
     * The chosen language code, e.g. "ru", or getDefaultLocale when none was chosen.
     */
    public static String getCurrentLanguage(Context context) {
        // The key is the enum name lowered with Locale.ROOT, giving "locale" whatever the default
        // locale is. getDefaultLocale runs on every call, even when a value is stored.
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .getString(Preferences.LOCALE.name().toLowerCase(Locale.ROOT), getDefaultLocale(context));
    }

    /**
     * Language code of the context's first configured locale. Before updateResources has run that
     * is the device language.
     */
    public static String getDefaultLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Makes the language the default locale and switches the context's resources to it. Returns a
     * context configured for the language, to be used as a base context.
     */
    public static Context updateResources(Context context, String language) {
        // Built from the language code alone, so no country or variant is kept.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Copies the current configuration, so only the locale differs and the resources' own
        // configuration object is not edited directly.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Also changes the resources in place, for callers that keep using this context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
