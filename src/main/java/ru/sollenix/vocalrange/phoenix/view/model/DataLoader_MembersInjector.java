/*
 * Dagger-style members injector that fills DataLoader's two package-visible storage fields from
 * providers. create wraps the providers; injectMembers asks each provider for a value on every
 * call and writes it through the static helpers, which can also be called directly with ready
 * instances.
 */
package ru.sollenix.vocalrange.phoenix.view.model;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public final class DataLoader_MembersInjector implements MembersInjector<DataLoader> {
  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<SongsStorage> songsStorageProvider;

  private DataLoader_MembersInjector(Provider<ArtistsStorage> artistsStorageProvider,
      Provider<SongsStorage> songsStorageProvider) {
    this.artistsStorageProvider = artistsStorageProvider;
    this.songsStorageProvider = songsStorageProvider;
  }

  @Override
  public void injectMembers(DataLoader instance) {
    // Artists are assigned before songs; whether each get() yields a new or shared instance
    // depends on the provider's binding.
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectSongsStorage(instance, songsStorageProvider.get());
  }

  public static MembersInjector<DataLoader> create(
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<SongsStorage> songsStorageProvider) {
    return new DataLoader_MembersInjector(artistsStorageProvider, songsStorageProvider);
  }

  public static void injectArtistsStorage(DataLoader instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectSongsStorage(DataLoader instance, SongsStorage songsStorage) {
    instance.songsStorage = songsStorage;
  }
}
