/*
 * Builds the language codes for the default filter. The constructor pulls its Context from the
 * application component. getDefaultLocaleAndEnglish passes that Context to LocaleManager to get
 * the first code, then appends English's code unless the list already holds it.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.sollenix.drabetia.view.settings.LocaleManager;
import ru.sollenix.vocalrange.phoenix.view.App;

/**
 * Language codes used as the default language filter.
 */
public class LocaleUtil {

    @Inject
    Context context;

    /**
     * Context is injected from the application component here, so App must be initialised before
     * any LocaleUtil is built.
     */
    public LocaleUtil() {
        App.instance().getApplicationComponent().inject(this);
    }

    /**
     * The default locale's language code first, then English. When the default already is
     * English the list holds "en" once.
     */
    public List<String> getDefaultLocaleAndEnglish() {
        List<String> languages = new ArrayList<>();
        languages.add(LocaleManager.getDefaultLocale(context));
        String english = Locale.ENGLISH.getLanguage();
        // contains compares with equals, so a default of "ru" gives ["ru", "en"], while a default
        // of "en" stops here with ["en"].
        if (!languages.contains(english)) {
            languages.add(english);
        }
        return languages;
    }
}
