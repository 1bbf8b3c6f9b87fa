/*
 * Provides locale data under three qualifier names: a list of locale entry values, a list of texts
 * resolved from string resource IDs, and a map from language entry values to integers. All three
 * are @Singleton, so each is built once per ApplicationComponent and later consumers get the
 * cached collection.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.sollenix.drabetia.enums.LocalLanguageEntryValues;
import ru.sollenix.drabetia.enums.LocaleEntryValues;

@Module
public class LocaleModule {
    @Provides
    @Named("LOCALE_ENTRY_VALUES")
    @Singleton
    List<String> provideLanguageCodes(Context context) {
        return LocaleEntryValues.getLocaleEntriesValues();
    }

    /**
     * The texts are looked up through the Context at first request and then kept by the singleton
     * scope, so a later language switch in the same component does not change them.
     */
    @Provides
    @Named("LOCALE_ENTRIES")
    @Singleton
    List<String> provideLanguageValues(Context context) {
        return getLocaleEntries(context);
    }

    /**
     * Keeps the order of the IDs, so position i holds the text for the i-th ID; an ID with no
     * string resource makes getString throw Resources.NotFoundException.
     */
    private static List<String> getLocaleEntries(Context context) {
        List<String> stringResults = new ArrayList<>();
        for (Integer stringResId : LocaleEntryValues.getLocaleEntries()) {
            stringResults.add(context.getString(stringResId));
        }
        return stringResults;
    }

    @Provides
    @Named("LOCALE_LANGUAGE_MAP")
    @Singleton
    Map<String, Integer> provideLocaleLanguageValues() {
        return getLocaleLanguageEntries();
    }

    private static Map<String, Integer> getLocaleLanguageEntries() {
        // Copies the entries into an ArrayList so they can be read by index as map values, with
        // the entry values as keys.
        ArrayList<Integer> list = new ArrayList<>(LocalLanguageEntryValues.getLocaleLanguageEntries());
        return zipLanguagesToMap(LocalLanguageEntryValues.getLocaleLanguageEntriesValues(),
                list);
    }

    private <K, V> Map<K, V> zipToMap(List<K> keys, List<V> values) {
        return IntStream.range(0, keys.size())
                .boxed()
                .collect(Collectors.toMap(keys::get, values::get));
    }


    /**
     * Pairs keys.get(i) with values.get(i) for each index of keys, e.g. [k0, k1] and [v0, v1] give
     * {k0=v0, k1=v1}. Extra values are ignored, a shorter value list throws
     * IndexOutOfBoundsException, and empty keys give an empty map.
     */
    private static <K, V> Map<K, V> zipLanguagesToMap(List<K> keys, List<V> values) {
        return IntStream.range(0, keys.size())
                .boxed()
                .collect(Collectors.toMap(keys::get, values::get));
    }

    private String[] getStringArray(Context context, int resourceI) {
        return context.getResources().getStringArray(resourceI);
    }
}
