/*
 * Fills the four @Inject fields of GlobalFilterPresenter for Dagger. create stores one provider
 * per dependency. injectMembers asks each provider for an instance and hands it to a matching
 * static setter, which assigns the package-visible field. The order is main interactor, artists
 * storage, locale util, then context. The static setters can also be called on their own to set a
 * single field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;

public final class GlobalFilterPresenter_MembersInjector implements MembersInjector<GlobalFilterPresenter> {
  /**
   * The providers are asked again on each injectMembers call rather than once. Their scoping
   * decides whether the instances are shared.
   */
  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<Context> contextProvider;

  private GlobalFilterPresenter_MembersInjector(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<Context> contextProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
    this.artistsStorageProvider = artistsStorageProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GlobalFilterPresenter> create(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<Context> contextProvider) {
    return new GlobalFilterPresenter_MembersInjector(
        mainInteractorProvider, artistsStorageProvider, localeUtilProvider, contextProvider);
  }

  @Override
  public void injectMembers(GlobalFilterPresenter instance) {
    // Each get runs just before its setter, and the four fields are set in this fixed order on an
    // instance that already exists.
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be at least package-visible in the same
   * package.
   */
  public static void injectMainInteractor(
      GlobalFilterPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  public static void injectArtistsStorage(
      GlobalFilterPresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectLocaleUtil(GlobalFilterPresenter instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectContext(GlobalFilterPresenter instance, Context context) {
    instance.context = context;
  }
}
