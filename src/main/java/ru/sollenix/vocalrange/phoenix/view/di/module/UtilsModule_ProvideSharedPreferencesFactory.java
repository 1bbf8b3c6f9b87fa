/*
 * Wraps UtilsModule.provideSharedPreferences as a Factory for SharedPrefs, together with a
 * Provider for its LocaleUtils dependency. On each get it first pulls a LocaleUtils from that
 * provider, then passes it to the module method. The result is null-checked before it is returned.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class UtilsModule_ProvideSharedPreferencesFactory implements Factory<SharedPrefs> {
  private final UtilsModule module;

  /**
   * Supplies the LocaleUtils argument; it is held as a Provider and only resolved when get runs,
   * not at construction.
   */
  private final Provider<LocaleUtils> localeUtilsProvider;

  private UtilsModule_ProvideSharedPreferencesFactory(UtilsModule module,
      Provider<LocaleUtils> localeUtilsProvider) {
    this.module = module;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public SharedPrefs get() {
    // The dependency is fetched before the module call on every get, so each SharedPrefs gets
    // whatever LocaleUtils the provider yields at that moment.
    return provideSharedPreferences(module, localeUtilsProvider.get());
  }

  public static UtilsModule_ProvideSharedPreferencesFactory create(UtilsModule module,
      Provider<LocaleUtils> localeUtilsProvider) {
    return new UtilsModule_ProvideSharedPreferencesFactory(module, localeUtilsProvider);
  }

  /**
   * Lets a caller that already holds a LocaleUtils build SharedPrefs directly, skipping the
   * provider.
   */
  public static SharedPrefs provideSharedPreferences(UtilsModule instance,
      LocaleUtils localeUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(localeUtils));
  }
}
