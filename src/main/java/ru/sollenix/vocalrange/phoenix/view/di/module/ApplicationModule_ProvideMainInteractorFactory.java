/*
 * Supplies MainInteractor by forwarding to ApplicationModule.provideMainInteractor(): create()
 * wraps a module, get() calls the static helper, and that helper throws NullPointerException when
 * the module returns null. Nothing is cached here, so sharing one instance depends on the
 * component's scoping.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;

public final class ApplicationModule_ProvideMainInteractorFactory implements Factory<MainInteractor> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideMainInteractorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainInteractor get() {
    return provideMainInteractor(module);
  }

  public static ApplicationModule_ProvideMainInteractorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainInteractorFactory(module);
  }

  public static MainInteractor provideMainInteractor(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainInteractor());
  }
}
