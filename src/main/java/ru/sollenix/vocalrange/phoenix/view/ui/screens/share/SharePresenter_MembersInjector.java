/*
 * Fills the five injected fields of a SharePresenter: artist storage, filter utilities, context,
 * share utilities and density utilities. injectMembers takes one value from each provider and
 * passes it to the matching static setter, in the order written. The setters assign the
 * presenter's package-private fields directly, which is why this class sits in the same package.
 * Instances come only from create, since the constructor is private.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.share;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;

public final class SharePresenter_MembersInjector implements MembersInjector<SharePresenter> {
  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShareUtils> shareUtilsProvider;

  private final Provider<DensityUtil> densityUtilProvider;

  private SharePresenter_MembersInjector(
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<FilterUtils> filterUtilsProvider,
      Provider<Context> contextProvider,
      Provider<ShareUtils> shareUtilsProvider,
      Provider<DensityUtil> densityUtilProvider) {
    this.artistsStorageProvider = artistsStorageProvider;
    this.filterUtilsProvider = filterUtilsProvider;
    this.contextProvider = contextProvider;
    this.shareUtilsProvider = shareUtilsProvider;
    this.densityUtilProvider = densityUtilProvider;
  }

  @Override
  public void injectMembers(SharePresenter instance) {
    // SharePresenter's setFields and share read these fields, so injection has to finish before
    // onFirstViewAttach runs.
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectFilterUtils(instance, filterUtilsProvider.get());
    injectContext(instance, contextProvider.get());
    injectShareUtils(instance, shareUtilsProvider.get());
    injectDensityUtil(instance, densityUtilProvider.get());
  }

  public static MembersInjector<SharePresenter> create(
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<FilterUtils> filterUtilsProvider,
      Provider<Context> contextProvider,
      Provider<ShareUtils> shareUtilsProvider,
      Provider<DensityUtil> densityUtilProvider) {
    return new SharePresenter_MembersInjector(
        artistsStorageProvider,
        filterUtilsProvider,
        contextProvider,
        shareUtilsProvider,
        densityUtilProvider);
  }

  public static void injectArtistsStorage(SharePresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectFilterUtils(SharePresenter instance, FilterUtils filterUtils) {
    instance.filterUtils = filterUtils;
  }

  /**
   * This is the context the presenter uses for toasts, the locale lookup, image loading, string
   * lookup and starting the share chooser.
   */
  public static void injectContext(SharePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectShareUtils(SharePresenter instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }

  public static void injectDensityUtil(SharePresenter instance, DensityUtil densityUtil) {
    instance.densityUtil = densityUtil;
  }
}
