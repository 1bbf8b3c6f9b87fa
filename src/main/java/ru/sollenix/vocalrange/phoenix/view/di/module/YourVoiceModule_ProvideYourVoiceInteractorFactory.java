package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;

/**
 * Wraps YourVoiceModule.provideYourVoiceInteractor as a Factory for YourVoiceInteractor. The
 * create method stores the module, and get delegates to a static helper that calls the module and
 * null-checks the result.
 */
public final class YourVoiceModule_ProvideYourVoiceInteractorFactory implements Factory<YourVoiceInteractor> {
  private final YourVoiceModule module;

  private YourVoiceModule_ProvideYourVoiceInteractorFactory(YourVoiceModule module) {
    this.module = module;
  }

  @Override
  public YourVoiceInteractor get() {
    // This class keeps nothing between calls, so reuse within YourVoiceScope depends on whatever
    // holds this factory.
    return provideYourVoiceInteractor(module);
  }

  public static YourVoiceModule_ProvideYourVoiceInteractorFactory create(YourVoiceModule module) {
    return new YourVoiceModule_ProvideYourVoiceInteractorFactory(module);
  }

  public static YourVoiceInteractor provideYourVoiceInteractor(YourVoiceModule instance) {
    // The module method has no parameters, so nothing beyond the module itself is needed to build
    // the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideYourVoiceInteractor());
  }
}
