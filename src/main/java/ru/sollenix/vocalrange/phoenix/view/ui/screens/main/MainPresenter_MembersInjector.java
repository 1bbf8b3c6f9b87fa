/*
 * Fills the five dependency fields of a MainPresenter instance from Dagger providers: a Context,
 * SharedPrefs, an RxJava Observable of VocalRangeFeatureLockLogic, ArtistsStorage and
 * MainInteractor. create stores the providers. injectMembers takes one value from each provider in
 * declaration order and passes it to a static setter that assigns the presenter field directly, so
 * those fields must be visible from this package. Until injectMembers has run, all five fields
 * keep whatever value they had before, typically null.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.main;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  /**
   * The provider yields a stream rather than a resolved lock logic. The presenter therefore
   * receives an Observable it must subscribe to before it can read any value.
   */
  private final Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider;

  private final Provider<ArtistsStorage> artistsStorageProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private MainPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.vocalRangeFeatureLockLogicObservableProvider = vocalRangeFeatureLockLogicObservableProvider;
    this.artistsStorageProvider = artistsStorageProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Values are fetched again on every call. The binding scopes decide whether two presenters
    // share the same instances.
    injectContext(instance, contextProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectVocalRangeFeatureLockLogicObservable(instance, vocalRangeFeatureLockLogicObservableProvider.get());
    injectArtistsStorage(instance, artistsStorageProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
  }

  public static MembersInjector<MainPresenter> create(
      Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider,
      Provider<ArtistsStorage> artistsStorageProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    // Builds a new injector on each call. The providers are only stored here and are not asked for
    // values until injectMembers runs.
    return new MainPresenter_MembersInjector(contextProvider, sharedPrefsProvider, vocalRangeFeatureLockLogicObservableProvider, artistsStorageProvider, mainInteractorProvider);
  }

  public static void injectContext(MainPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPrefs(MainPresenter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  /**
   * Only the Observable reference is stored. No subscription is made here, so the presenter
   * decides when, and whether, to subscribe to lock-logic updates.
   */
  public static void injectVocalRangeFeatureLockLogicObservable(
      MainPresenter instance,
      Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogicObservable) {
    instance.vocalRangeFeatureLockLogicObservable = vocalRangeFeatureLockLogicObservable;
  }

  public static void injectArtistsStorage(MainPresenter instance, ArtistsStorage artistsStorage) {
    instance.artistsStorage = artistsStorage;
  }

  /**
   * Set last in injectMembers. Presenter code that uses mainInteractor must run only after
   * injection has finished.
   */
  public static void injectMainInteractor(MainPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }
}
