/*
 * Wraps UtilsModule.provideLocaleUtils as a Factory for LocaleUtils. It is the binding that the
 * SharedPrefs factory draws its LocaleUtils from, and each get calls the module method with a null
 * check.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils;

public final class UtilsModule_ProvideLocaleUtilsFactory implements Factory<LocaleUtils> {
  private final UtilsModule module;

  private UtilsModule_ProvideLocaleUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public LocaleUtils get() {
    // No scoping happens in this class, and each get returns a newly built LocaleUtils.
    return provideLocaleUtils(module);
  }

  public static UtilsModule_ProvideLocaleUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideLocaleUtilsFactory(module);
  }

  public static LocaleUtils provideLocaleUtils(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleUtils());
  }
}
