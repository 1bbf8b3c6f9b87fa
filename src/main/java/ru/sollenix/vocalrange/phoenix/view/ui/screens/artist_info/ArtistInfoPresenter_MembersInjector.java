/*
 * Sets the two injected fields of ArtistInfoPresenter from Dagger providers. Instances come from
 * create, and the static setters write the package-private fields directly, so they can also be
 * used without an injector instance.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;

public final class ArtistInfoPresenter_MembersInjector implements MembersInjector<ArtistInfoPresenter> {
  private final Provider<YoutubeApi> youtubeApiProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private ArtistInfoPresenter_MembersInjector(
      Provider<YoutubeApi> youtubeApiProvider, Provider<ArtistsStorage> artistsStorageProvider) {
    this.youtubeApiProvider = youtubeApiProvider;
    this.artistsStorageProvider = artistsStorageProvider;
  }

  /**
   * Asks each provider for a value on every call, setting youtubeApi before artistsStorage.
   */
  @Override
  public void injectMembers(ArtistInfoPresenter instance) {
    injectYoutubeApi(instance, youtubeApiProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
  }

  /**
   * The constructor is private, so this factory is the only way to get an injector.
   */
  public static MembersInjector<ArtistInfoPresenter> create(
      Provider<YoutubeApi> youtubeApiProvider, Provider<ArtistsStorage> artistsStorageProvider) {
    return new ArtistInfoPresenter_MembersInjector(youtubeApiProvider, artistsStorageProvider);
  }

  public static void injectYoutubeApi(ArtistInfoPresenter instance, YoutubeApi youtubeApi) {
    instance.youtubeApi = youtubeApi;
  }

  public static void injectArtistsStorage(ArtistInfoPresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }
}
