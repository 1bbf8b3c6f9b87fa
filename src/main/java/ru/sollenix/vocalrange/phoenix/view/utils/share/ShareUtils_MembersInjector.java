/*
 * Sets the ImageUtils field of a ShareUtils, either from its provider through injectMembers or
 * directly through the static injectImageUtils.
 */
package ru.sollenix.vocalrange.phoenix.view.utils.share;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;

public final class ShareUtils_MembersInjector implements MembersInjector<ShareUtils> {
  private final Provider<ImageUtils> imageUtilsProvider;

  private ShareUtils_MembersInjector(Provider<ImageUtils> imageUtilsProvider) {
    this.imageUtilsProvider = imageUtilsProvider;
  }

  public static MembersInjector<ShareUtils> create(Provider<ImageUtils> imageUtilsProvider) {
    return new ShareUtils_MembersInjector(imageUtilsProvider);
  }

  @Override
  public void injectMembers(ShareUtils instance) {
    // Takes one provider value per call; getBitmapForShare depends on this field being set before
    // it runs.
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectImageUtils(ShareUtils instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
