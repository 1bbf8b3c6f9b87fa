/*
 * Supplies a RangeAdapter with its Context and DensityUtil from two providers. create builds the
 * injector. injectMembers takes one value from each provider per call, Context first, and writes
 * it through the static setters, which other callers can also use directly.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;

public final class RangeAdapter_MembersInjector implements MembersInjector<RangeAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DensityUtil> densityUtilProvider;

  private RangeAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<DensityUtil> densityUtilProvider) {
    this.contextProvider = contextProvider;
    this.densityUtilProvider = densityUtilProvider;
  }

  @Override
  public void injectMembers(RangeAdapter instance) {
    injectContext(instance, contextProvider.get());
    injectDensityUtil(instance, densityUtilProvider.get());
  }

  public static MembersInjector<RangeAdapter> create(Provider<Context> contextProvider,
      Provider<DensityUtil> densityUtilProvider) {
    return new RangeAdapter_MembersInjector(contextProvider, densityUtilProvider);
  }

  public static void injectContext(RangeAdapter instance, Context context) {
    instance.context = context;
  }

  /**
   * No null check is made, so a null value from the provider is stored as is.
   */
  public static void injectDensityUtil(RangeAdapter instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }
}
