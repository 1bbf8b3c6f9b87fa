/*
 * Fills the sharedPrefs field of an AlertAdapter from a SharedPrefs provider. create wraps the
 * provider, and each injectMembers call takes one value from it and hands it to injectSharedPrefs,
 * which writes the package-private field directly.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class AlertAdapter_MembersInjector implements MembersInjector<AlertAdapter> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private AlertAdapter_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(AlertAdapter instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<AlertAdapter> create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new AlertAdapter_MembersInjector(sharedPrefsProvider);
  }

  public static void injectSharedPrefs(AlertAdapter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
