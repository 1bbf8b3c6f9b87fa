/*
 * Supplies StartInteractor by forwarding get() to StartModule.provideStartInteractor() through a
 * static helper that throws NullPointerException on a null result. Each call reaches the module
 * method, which returns a new object, so one-per-StartComponent sharing comes from the
 * subcomponent's scoping, not from here.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;

public final class StartModule_ProvideStartInteractorFactory implements Factory<StartInteractor> {
  private final StartModule module;

  private StartModule_ProvideStartInteractorFactory(StartModule module) {
    this.module = module;
  }

  @Override
  public StartInteractor get() {
    return provideStartInteractor(module);
  }

  public static StartModule_ProvideStartInteractorFactory create(StartModule module) {
    return new StartModule_ProvideStartInteractorFactory(module);
  }

  public static StartInteractor provideStartInteractor(StartModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartInteractor());
  }
}
