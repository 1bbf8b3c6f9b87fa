/*
 * Fills AnalyzeFragment's injected imageUtils and densityUtil fields. injectMembers takes one
 * value from each provider on every call. The constructor is private, so instances come only from
 * create.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public final class AnalyzeFragment_MembersInjector implements MembersInjector<AnalyzeFragment> {
  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<DensityUtil> densityUtilProvider;

  private AnalyzeFragment_MembersInjector(Provider<ImageUtils> imageUtilsProvider,
      Provider<DensityUtil> densityUtilProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
    this.densityUtilProvider = densityUtilProvider;
  }

  public static MembersInjector<AnalyzeFragment> create(
      Provider<ImageUtils> imageUtilsProvider, Provider<DensityUtil> densityUtilProvider) {
    return new AnalyzeFragment_MembersInjector(imageUtilsProvider, densityUtilProvider);
  }

  /**
   * densityUtil must be set before onViewCreated runs, because setLayoutParams converts dp to
   * pixels with it.
   */
  @Override
  public void injectMembers(AnalyzeFragment instance) {
    injectImageUtils(instance, imageUtilsProvider.get());
    injectDensityUtil(instance, densityUtilProvider.get());
  }

  /**
   * Static, so a single field can be filled directly with a given value, without a provider.
   */
  public static void injectImageUtils(AnalyzeFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectDensityUtil(AnalyzeFragment instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }
}
