/*
 * Sets the artist storage, song storage and context fields of a FilterUtils from three providers.
 * injectMembers fetches a fresh value from each provider on every call and assigns them in order:
 * artist storage, then song storage, then context. The static setters write a single field
 * directly and need no injector instance.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public final class FilterUtils_MembersInjector implements MembersInjector<FilterUtils> {
  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<SongsStorage> songsStorageProvider;

  private final Provider<Context> contextProvider;

  private FilterUtils_MembersInjector(Provider<ArtistsStorage> artistsStorageProvider,
      Provider<SongsStorage> songsStorageProvider, Provider<Context> contextProvider) {
    this.artistsStorageProvider = artistsStorageProvider;
    this.songsStorageProvider = songsStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FilterUtils instance) {
    // This order matters only if a provider has side effects. Each field is independent of the
    // others.
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectSongsStorage(instance, songsStorageProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<FilterUtils> create(
      Provider<ArtistsStorage> artistsStorageProvider, Provider<SongsStorage> songsStorageProvider,
      Provider<Context> contextProvider) {
    return new FilterUtils_MembersInjector(artistsStorageProvider, songsStorageProvider, contextProvider);
  }

  /**
   * This writes the package-visible field directly, with no checks on the value.
   */
  public static void injectArtistsStorage(FilterUtils instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectSongsStorage(FilterUtils instance, SongsStorage songsStorage) {
    instance.songsStorage = songsStorage;
  }

  public static void injectContext(FilterUtils instance, Context context) {
    instance.context = context;
  }
}
