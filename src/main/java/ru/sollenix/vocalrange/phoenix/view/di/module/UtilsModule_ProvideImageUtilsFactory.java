/*
 * Wraps UtilsModule.provideImageUtils as a Factory for ImageUtils, routing each get through a
 * static helper. That helper calls the module and fails on a null result.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public final class UtilsModule_ProvideImageUtilsFactory implements Factory<ImageUtils> {
  private final UtilsModule module;

  private UtilsModule_ProvideImageUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ImageUtils get() {
    // Each call reaches the module anew, so two gets return two separate ImageUtils objects.
    return provideImageUtils(module);
  }

  public static UtilsModule_ProvideImageUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ProvideImageUtilsFactory(module);
  }

  public static ImageUtils provideImageUtils(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUtils());
  }
}
