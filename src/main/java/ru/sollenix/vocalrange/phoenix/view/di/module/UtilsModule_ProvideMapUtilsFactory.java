/*
 * Wraps UtilsModule.provideMapUtils as a Factory for MapUtils. The create method keeps the module,
 * while get calls the static helper, which invokes the module and null-checks the result.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.MapUtils;

public final class UtilsModule_ProvideMapUtilsFactory implements Factory<MapUtils> {
  private final UtilsModule module;

  private UtilsModule_ProvideMapUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public MapUtils get() {
    return provideMapUtils(module);
  }

  public static UtilsModule_ProvideMapUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideMapUtilsFactory(module);
  }

  public static MapUtils provideMapUtils(UtilsModule instance) {
    // Fails with an exception when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapUtils());
  }
}
