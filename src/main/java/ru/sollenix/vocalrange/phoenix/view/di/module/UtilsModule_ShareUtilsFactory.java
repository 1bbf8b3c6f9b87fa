/*
 * Wraps UtilsModule.shareUtils as a Factory for ShareUtils. The create method stores the module,
 * and each get goes through the static shareUtils helper, which null-checks the module's result.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;

public final class UtilsModule_ShareUtilsFactory implements Factory<ShareUtils> {
  private final UtilsModule module;

  private UtilsModule_ShareUtilsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ShareUtils get() {
    return shareUtils(module);
  }

  public static UtilsModule_ShareUtilsFactory create(UtilsModule module) {
    return new UtilsModule_ShareUtilsFactory(module);
  }

  /**
   * Shares its name with the module method it wraps, but takes the module as an argument.
   */
  public static ShareUtils shareUtils(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.shareUtils());
  }
}
