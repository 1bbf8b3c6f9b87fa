/*
 * Dagger's field injector for StartTutorialPresenter. It holds one provider per injected field.
 * injectMembers takes a value from each provider and assigns it directly to the presenter's
 * fields, while the static inject methods let single fields be set the same way.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class StartTutorialPresenter_MembersInjector implements MembersInjector<StartTutorialPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<StartInteractor> interactorProvider;

  private final Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  /**
   * Private; instances come only from create.
   */
  private StartTutorialPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<StartInteractor> interactorProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.vocalRangeFeatureLockLogicObservableProvider = vocalRangeFeatureLockLogicObservableProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(StartTutorialPresenter instance) {
    // Fields are set in the order context, interactor, lock-logic observable, shared prefs.
    // Whether each get() returns a new or a shared instance depends on how the provider was bound,
    // not on this class.
    injectContext(instance, contextProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectVocalRangeFeatureLockLogicObservable(instance, vocalRangeFeatureLockLogicObservableProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<StartTutorialPresenter> create(
      Provider<Context> contextProvider, Provider<StartInteractor> interactorProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicObservableProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new StartTutorialPresenter_MembersInjector(contextProvider, interactorProvider, vocalRangeFeatureLockLogicObservableProvider, sharedPrefsProvider);
  }

  /**
   * These direct writes need the presenter's injected fields to be visible within this package, so
   * those fields cannot be private.
   */
  public static void injectContext(StartTutorialPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectInteractor(StartTutorialPresenter instance, StartInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectVocalRangeFeatureLockLogicObservable(StartTutorialPresenter instance,
      Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogicObservable) {
    instance.vocalRangeFeatureLockLogicObservable = vocalRangeFeatureLockLogicObservable;
  }

  public static void injectSharedPrefs(StartTutorialPresenter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
