/*
 * Fills the four injected fields of MultiSelectFilterPresenter for Dagger. Each instance keeps one
 * provider per dependency. injectMembers asks each provider for a value at call time, in the order
 * main interactor, context, artists storage, map utilities, and writes the value through the
 * matching static method. Each static method sets a single field directly and can also be used on
 * its own.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.MapUtils;

public final class MultiSelectFilterPresenter_MembersInjector implements MembersInjector<MultiSelectFilterPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  /**
   * Private, so instances are made only through create.
   */
  private MultiSelectFilterPresenter_MembersInjector(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<Context> contextProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<MapUtils> mapUtilsProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
    this.contextProvider = contextProvider;
    this.artistsStorageProvider = artistsStorageProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  public static MembersInjector<MultiSelectFilterPresenter> create(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<Context> contextProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<MapUtils> mapUtilsProvider) {
    return new MultiSelectFilterPresenter_MembersInjector(
        mainInteractorProvider, contextProvider, artistsStorageProvider, mapUtilsProvider);
  }

  @Override
  public void injectMembers(MultiSelectFilterPresenter instance) {
    // Each get runs when injection happens, so a provider that builds new objects gives every
    // injected presenter its own instance.
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectContext(instance, contextProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectMapUtils(instance, mapUtilsProvider.get());
  }

  public static void injectMainInteractor(
      MultiSelectFilterPresenter instance, MainInteractor mainInteractor) {
    // Direct assignment works because the presenter's fields are package-private and this class
    // shares their package.
    instance.mainInteractor = mainInteractor;
  }

  public static void injectContext(MultiSelectFilterPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectArtistsStorage(
      MultiSelectFilterPresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectMapUtils(MultiSelectFilterPresenter instance, MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }
}
