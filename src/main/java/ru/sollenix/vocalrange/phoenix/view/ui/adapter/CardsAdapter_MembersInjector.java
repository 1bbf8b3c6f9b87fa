/*
 * Fills three fields of a CardsAdapter (context, density helper and image helper) from providers
 * that the injector holds. create builds an injector over the three providers. Each injectMembers
 * call asks every provider for a value and passes it to a static setter, which writes the
 * adapter's field directly.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public final class CardsAdapter_MembersInjector implements MembersInjector<CardsAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<DensityUtil> densityUtilProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private CardsAdapter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DensityUtil> densityUtilProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.contextProvider = contextProvider;
    this.densityUtilProvider = densityUtilProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public void injectMembers(CardsAdapter instance) {
    // A fresh get() is made on every call, and the injector keeps no value of its own between
    // calls.
    injectContext(instance, contextProvider.get());
    injectDensityUtil(instance, densityUtilProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static MembersInjector<CardsAdapter> create(Provider<Context> contextProvider,
      Provider<DensityUtil> densityUtilProvider, Provider<ImageUtils> imageUtilsProvider) {
    return new CardsAdapter_MembersInjector(contextProvider, densityUtilProvider, imageUtilsProvider);
  }

  /**
   * The static setters write package-visible fields directly, so they can also be called without
   * any provider, for example from a test.
   */
  public static void injectContext(CardsAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectDensityUtil(CardsAdapter instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }

  public static void injectImageUtils(CardsAdapter instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
