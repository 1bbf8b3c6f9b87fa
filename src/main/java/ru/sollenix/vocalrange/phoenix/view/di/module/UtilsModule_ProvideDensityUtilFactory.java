/*
 * Wraps UtilsModule.provideDensityUtil as a Factory for DensityUtil. Calls flow from get to the
 * static provideDensityUtil and then to the module method, whose result must not be null.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;

public final class UtilsModule_ProvideDensityUtilFactory implements Factory<DensityUtil> {
  private final UtilsModule module;

  private UtilsModule_ProvideDensityUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DensityUtil get() {
    return provideDensityUtil(module);
  }

  public static UtilsModule_ProvideDensityUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDensityUtilFactory(module);
  }

  public static DensityUtil provideDensityUtil(UtilsModule instance) {
    // A null from the module method raises an exception here instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDensityUtil());
  }
}
