/*
 * Sets the DensityUtil field of a ShareCardAdapter from a provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which assigns the
 * package-private field directly. Instances come only from create, because the constructor is
 * private.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;

public final class ShareCardAdapter_MembersInjector implements MembersInjector<ShareCardAdapter> {
  private final Provider<DensityUtil> densityUtilProvider;

  private ShareCardAdapter_MembersInjector(Provider<DensityUtil> densityUtilProvider) {
    this.densityUtilProvider = densityUtilProvider;
  }

  @Override
  public void injectMembers(ShareCardAdapter instance) {
    injectDensityUtil(instance, densityUtilProvider.get());
  }

  public static MembersInjector<ShareCardAdapter> create(
      Provider<DensityUtil> densityUtilProvider) {
    return new ShareCardAdapter_MembersInjector(densityUtilProvider);
  }

  public static void injectDensityUtil(ShareCardAdapter instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }
}
