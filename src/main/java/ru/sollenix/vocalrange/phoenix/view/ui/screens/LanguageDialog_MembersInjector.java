/*
 * Fills the sharedPrefs field of a LanguageDialog. create stores a SharedPrefs provider, and each
 * injectMembers call gets one value from it and passes it to injectSharedPrefs, which assigns the
 * dialog's package-private field. The static method can also set the field directly without a
 * provider.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class LanguageDialog_MembersInjector implements MembersInjector<LanguageDialog> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private LanguageDialog_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(LanguageDialog instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<LanguageDialog> create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new LanguageDialog_MembersInjector(sharedPrefsProvider);
  }

  public static void injectSharedPrefs(LanguageDialog instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
