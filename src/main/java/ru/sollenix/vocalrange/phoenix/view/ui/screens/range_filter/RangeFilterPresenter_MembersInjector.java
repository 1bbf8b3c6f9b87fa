/*
 * Sets RangeFilterPresenter's mainInteractor field from a provider. create wraps the provider.
 * injectMembers then fetches a MainInteractor on each call and assigns it through
 * injectMainInteractor.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;

public final class RangeFilterPresenter_MembersInjector implements MembersInjector<RangeFilterPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  private RangeFilterPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public void injectMembers(RangeFilterPresenter instance) {
    // The provider is asked again on every call, so whether all presenters share one interactor
    // depends on how that provider is scoped.
    injectMainInteractor(instance, mainInteractorProvider.get());
  }

  public static MembersInjector<RangeFilterPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new RangeFilterPresenter_MembersInjector(mainInteractorProvider);
  }

  public static void injectMainInteractor(
      RangeFilterPresenter instance, MainInteractor mainInteractor) {
    instance.mainInteractor = mainInteractor;
  }
}
