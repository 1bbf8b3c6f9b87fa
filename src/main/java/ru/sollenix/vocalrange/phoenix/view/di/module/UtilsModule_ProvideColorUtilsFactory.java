/*
 * Wraps UtilsModule.provideColorUtils as a Factory for ResourcesUtils. The create method stores
 * the module, each get delegates to the static provideColorUtils, and that static call rejects a
 * null return through checkNotNullFromProvides.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;

public final class UtilsModule_ProvideColorUtilsFactory implements Factory<ResourcesUtils> {
  private final UtilsModule module;

  private UtilsModule_ProvideColorUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ResourcesUtils get() {
    // No instance is kept here, so every get builds a new ResourcesUtils through the module.
    return provideColorUtils(module);
  }

  public static UtilsModule_ProvideColorUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideColorUtilsFactory(module);
  }

  public static ResourcesUtils provideColorUtils(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideColorUtils());
  }
}
