/*
 * Fills the two injected fields of SongsStorage from providers. injectMembers asks each provider
 * for a value on every call and assigns the context first, then the artist storage. The static
 * create method builds the injector, and the static inject methods set either field alone.
 */
package ru.sollenix.vocalrange.phoenix.view.model.songs;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;

public final class SongsStorage_MembersInjector implements MembersInjector<SongsStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private SongsStorage_MembersInjector(
      Provider<Context> contextProvider, Provider<ArtistsStorage> artistsStorageProvider) {
    this.contextProvider = contextProvider;
    this.artistsStorageProvider = artistsStorageProvider;
  }

  @Override
  public void injectMembers(SongsStorage instance) {
    injectContext(instance, contextProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
  }

  public static MembersInjector<SongsStorage> create(
      Provider<Context> contextProvider, Provider<ArtistsStorage> artistsStorageProvider) {
    return new SongsStorage_MembersInjector(contextProvider, artistsStorageProvider);
  }

  /**
   * Assigns the package-visible field directly, so this class has to stay in the same package as
   * SongsStorage.
   */
  public static void injectContext(SongsStorage instance, Context context) {
    instance.context = context;
  }

  public static void injectArtistsStorage(
      SongsStorage instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }
}
