/*
 * Fills the package-visible context field of a DensityUtil from a Context provider.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DensityUtil_MembersInjector implements MembersInjector<DensityUtil> {
  private final Provider<Context> contextProvider;

  /**
   * The private constructor makes create the only way to build this injector.
   */
  private DensityUtil_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DensityUtil instance) {
    // Every call asks the provider for a context again.
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<DensityUtil> create(Provider<Context> contextProvider) {
    return new DensityUtil_MembersInjector(contextProvider);
  }

  public static void injectContext(DensityUtil instance, Context context) {
    instance.context = context;
  }
}
