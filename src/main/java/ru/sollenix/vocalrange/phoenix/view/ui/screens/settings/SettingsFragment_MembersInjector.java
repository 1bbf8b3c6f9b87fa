/*
 * Sets the two injected fields of a SettingsFragment from Dagger providers: a SharedPrefs and a
 * map of string keys to integers qualified by the name LOCALE_LANGUAGE_MAP. injectMembers reads
 * each provider once per call, shared prefs first and then locales, and hands the values to the
 * static setters, which write the fragment's fields directly and can also be called on their own.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

import javax.inject.Named;

import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<Map<String, Integer>> localesProvider;

  private SettingsFragment_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Map<String, Integer>> localesProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.localesProvider = localesProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() runs on every injection, so whether fragments share one instance is decided by the
    // provider's binding and not here.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectLocales(instance, localesProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Map<String, Integer>> localesProvider) {
    // The constructor is private, so this factory is the only way to get an injector.
    return new SettingsFragment_MembersInjector(sharedPrefsProvider, localesProvider);
  }

  public static void injectSharedPrefs(SettingsFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  @Named("LOCALE_LANGUAGE_MAP")
  public static void injectLocales(SettingsFragment instance, Map<String, Integer> locales) {
    instance.locales = locales;
  }
}
