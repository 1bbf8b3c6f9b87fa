/*
 * Wraps UtilsModule.provideLocaleUtil as a Factory for LocaleUtil. The stored module is asked for
 * a new instance on each get, and checkNotNullFromProvides rejects a null result.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;

public final class UtilsModule_ProvideLocaleUtilFactory implements Factory<LocaleUtil> {
  private final UtilsModule module;

  private UtilsModule_ProvideLocaleUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public LocaleUtil get() {
    return provideLocaleUtil(module);
  }

  public static UtilsModule_ProvideLocaleUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvideLocaleUtilFactory(module);
  }

  /**
   * This is the one path from the factory to the module method, so the null check applies to every
   * get.
   */
  public static LocaleUtil provideLocaleUtil(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleUtil());
  }
}
