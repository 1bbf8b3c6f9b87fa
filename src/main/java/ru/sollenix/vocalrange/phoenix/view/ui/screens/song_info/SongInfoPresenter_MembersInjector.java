/*
 * Fills the four @Inject fields of a SongInfoPresenter from Dagger providers. create stores one
 * provider per dependency. On every call, injectMembers asks each provider for an instance and
 * passes it to the matching static setter, which writes the package-private field directly. Each
 * static setter can also be called on its own to set a single field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public final class SongInfoPresenter_MembersInjector implements MembersInjector<SongInfoPresenter> {
  private final Provider<SongsStorage> songsStorageProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<YoutubeApi> youtubeApiProvider;

  private final Provider<Context> contextProvider;

  private SongInfoPresenter_MembersInjector(Provider<SongsStorage> songsStorageProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<YoutubeApi> youtubeApiProvider,
      Provider<Context> contextProvider) {
    this.songsStorageProvider = songsStorageProvider;
    this.artistsStorageProvider = artistsStorageProvider;
    this.youtubeApiProvider = youtubeApiProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SongInfoPresenter> create(
      Provider<SongsStorage> songsStorageProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<YoutubeApi> youtubeApiProvider,
      Provider<Context> contextProvider) {
    return new SongInfoPresenter_MembersInjector(songsStorageProvider, artistsStorageProvider, youtubeApiProvider, contextProvider);
  }

  @Override
  public void injectMembers(SongInfoPresenter instance) {
    // Fields are set in this order: songs, artists, YouTube API, context. Whether each get()
    // returns a new or a shared object depends on that provider's scope.
    injectSongsStorage(instance, songsStorageProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectYoutubeApi(instance, youtubeApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectSongsStorage(SongInfoPresenter instance, SongsStorage songsStorage) {
    // The direct field write works because the presenter's fields are package-private and this
    // class is in the same package.
    instance.songsStorage = songsStorage;
  }

  public static void injectArtistsStorage(SongInfoPresenter instance,
      ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectYoutubeApi(SongInfoPresenter instance, YoutubeApi youtubeApi) {
    instance.youtubeApi = youtubeApi;
  }

  public static void injectContext(SongInfoPresenter instance, Context context) {
    instance.context = context;
  }
}
