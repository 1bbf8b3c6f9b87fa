/*
 * Wraps UtilsModule.provideFilterUtils as a Factory for FilterUtils. The create method holds the
 * module, and each get calls the module again through the static helper, which also null-checks
 * the result.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;

public final class UtilsModule_ProvideFilterUtilsFactory implements Factory<FilterUtils> {
  private final UtilsModule module;

  private UtilsModule_ProvideFilterUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public FilterUtils get() {
    return provideFilterUtils(module);
  }

  public static UtilsModule_ProvideFilterUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideFilterUtilsFactory(module);
  }

  /**
   * The static form lets callers obtain a FilterUtils from a module without creating a factory
   * object.
   */
  public static FilterUtils provideFilterUtils(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterUtils());
  }
}
