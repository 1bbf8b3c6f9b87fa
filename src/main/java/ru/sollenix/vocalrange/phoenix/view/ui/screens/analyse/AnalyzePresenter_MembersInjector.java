/*
 * Fills the five package-private @Inject fields of AnalyzePresenter from providers. create stores
 * one provider per dependency, and injectMembers takes a value from each provider and assigns it
 * through the matching static method. Every injectMembers call asks each provider again, so
 * whether instances are shared depends on how those providers are scoped. The static inject
 * methods can also set a single field on their own.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;

public final class AnalyzePresenter_MembersInjector implements MembersInjector<AnalyzePresenter> {
  private final Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicObservableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  /**
   * Private, so instances can only be obtained through create.
   */
  private AnalyzePresenter_MembersInjector(
      Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicObservableProvider,
      Provider<Context> contextProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    this.lockLogicObservableProvider = lockLogicObservableProvider;
    this.contextProvider = contextProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.filterUtilsProvider = filterUtilsProvider;
  }

  @Override
  public void injectMembers(AnalyzePresenter instance) {
    // Providers are queried in this fixed order; each value is assigned independently, so no field
    // depends on another being set first.
    injectLockLogicObservable(instance, lockLogicObservableProvider.get());
    injectContext(instance, contextProvider.get());
    injectMainInteractor(instance, mainInteractorProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectFilterUtils(instance, filterUtilsProvider.get());
  }

  /**
   * Keeps the providers without calling them; no dependency is created until injectMembers runs.
   */
  public static MembersInjector<AnalyzePresenter> create(
      Provider<Observable<VocalRangeFeatureLockLogic>> lockLogicObservableProvider,
      Provider<Context> contextProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    return new AnalyzePresenter_MembersInjector(
        lockLogicObservableProvider,
        contextProvider,
        mainInteractorProvider,
        localeUtilProvider,
        filterUtilsProvider);
  }

  /**
   * Direct field assignment works because the presenter's fields are package-private and this
   * class is in the same package.
   */
  public static void injectLockLogicObservable(AnalyzePresenter instance,
      Observable<VocalRangeFeatureLockLogic> lockLogicObservable) {
    instance.lockLogicObservable = lockLogicObservable;
  }

  public static void injectContext(AnalyzePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMainInteractor(AnalyzePresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }

  public static void injectLocaleUtil(AnalyzePresenter instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectFilterUtils(AnalyzePresenter instance, FilterUtils filterUtils) {
    instance.filterUtils = filterUtils;
  }
}
