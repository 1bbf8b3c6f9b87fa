/*
 * Dagger members injector for StartPresenter. It holds one provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the presenter's
 * package-private field. The static inject helpers each do a single write and can be called on
 * their own by a component. create is the only way to build an instance, because the constructor
 * is private.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class StartPresenter_MembersInjector implements MembersInjector<StartPresenter> {
  /**
   * Each provider is asked again on every injectMembers call, so the provider's scoping decides
   * whether instances are shared.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StartInteractor> interactorProvider;

  private final Provider<SongsStorage> songsStorageProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private StartPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<StartInteractor> interactorProvider, Provider<SongsStorage> songsStorageProvider,
      Provider<ArtistsStorage> artistsStorageProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.songsStorageProvider = songsStorageProvider;
    this.artistsStorageProvider = artistsStorageProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(StartPresenter instance) {
    // Fields are filled in the order context, interactor, songs, artists, prefs. If a provider
    // throws, the fields after it stay unset.
    injectContext(instance, contextProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectSongsStorage(instance, songsStorageProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<StartPresenter> create(Provider<Context> contextProvider,
      Provider<StartInteractor> interactorProvider, Provider<SongsStorage> songsStorageProvider,
      Provider<ArtistsStorage> artistsStorageProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    return new StartPresenter_MembersInjector(contextProvider, interactorProvider, songsStorageProvider, artistsStorageProvider, sharedPrefsProvider);
  }

  /**
   * Writes the field directly, which compiles because the field is package-private and this class
   * is in the same package.
   */
  public static void injectContext(StartPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectInteractor(StartPresenter instance, StartInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSongsStorage(StartPresenter instance, SongsStorage songsStorage) {
    instance.songsStorage = songsStorage;
  }

  public static void injectArtistsStorage(StartPresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectSharedPrefs(StartPresenter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
