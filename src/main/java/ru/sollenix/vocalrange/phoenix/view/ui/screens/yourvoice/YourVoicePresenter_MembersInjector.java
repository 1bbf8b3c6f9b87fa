/*
 * Fills the six @Inject fields of YourVoicePresenter from Dagger providers. create builds an
 * injector that holds the providers. injectMembers takes one value from each provider per call and
 * passes it to the matching static method, which writes the package-visible field directly. The
 * static methods can also be called alone to set a single field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;

public final class YourVoicePresenter_MembersInjector implements MembersInjector<YourVoicePresenter> {
  /**
   * One provider per injected field, kept for the injector's lifetime. get() runs on every
   * injectMembers call, so whether presenters share an object depends on the provider.
   */
  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<SongsStorage> songsStorageProvider;

  private final Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicProvider;

  private final Provider<YourVoiceInteractor> yourVoiceInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  private YourVoicePresenter_MembersInjector(Provider<ArtistsStorage> artistsStorageProvider,
      Provider<SongsStorage> songsStorageProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicProvider,
      Provider<YourVoiceInteractor> yourVoiceInteractorProvider,
      Provider<Context> contextProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    this.artistsStorageProvider = artistsStorageProvider;
    this.songsStorageProvider = songsStorageProvider;
    this.lockLogicProvider = lockLogicProvider;
    this.yourVoiceInteractorProvider = yourVoiceInteractorProvider;
    this.contextProvider = contextProvider;
    this.filterUtilsProvider = filterUtilsProvider;
  }

  /**
   * Assigns all six fields in a fixed order. If a provider throws, the pass stops and the fields
   * before it stay set.
   */
  @Override
  public void injectMembers(YourVoicePresenter instance) {
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectSongsStorage(instance, songsStorageProvider.get());
    injectLockLogic(instance, lockLogicProvider.get());
    injectYourVoiceInteractor(instance, yourVoiceInteractorProvider.get());
    injectContext(instance, contextProvider.get());
    injectFilterUtils(instance, filterUtilsProvider.get());
  }

  /**
   * The only way to build an injector, since the constructor is private; the providers are stored
   * here, not called.
   */
  public static MembersInjector<YourVoicePresenter> create(
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<SongsStorage> songsStorageProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicProvider,
      Provider<YourVoiceInteractor> yourVoiceInteractorProvider,
      Provider<Context> contextProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    return new YourVoicePresenter_MembersInjector(artistsStorageProvider, songsStorageProvider, lockLogicProvider, yourVoiceInteractorProvider, contextProvider, filterUtilsProvider);
  }

  /**
   * Plain field assignment, which works only because the field is package-visible in the same
   * package.
   */
  public static void injectArtistsStorage(YourVoicePresenter instance,
      ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  public static void injectSongsStorage(YourVoicePresenter instance, SongsStorage songsStorage) {
    instance.songsStorage = songsStorage;
  }

  /**
   * Stores the stream itself; nothing subscribes to it here.
   */
  public static void injectLockLogic(YourVoicePresenter instance,
      Observable<VocalRangeFeatureLockLogic> lockLogic) {
    instance.lockLogic = lockLogic;
  }

  public static void injectYourVoiceInteractor(YourVoicePresenter instance,
      YourVoiceInteractor yourVoiceInteractor) {
    instance.yourVoiceInteractor = yourVoiceInteractor;
  }

  public static void injectContext(YourVoicePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFilterUtils(YourVoicePresenter instance, FilterUtils filterUtils) {
    instance.filterUtils = filterUtils;
  }
}
