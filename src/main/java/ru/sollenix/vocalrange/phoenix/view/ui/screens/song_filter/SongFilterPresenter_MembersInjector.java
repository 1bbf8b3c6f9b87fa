/*
 * Fills SongFilterPresenter's injected field: create wraps a provider of YourVoiceInteractor, and
 * injectMembers asks that provider for an instance and assigns it to the presenter.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;

public final class SongFilterPresenter_MembersInjector implements MembersInjector<SongFilterPresenter> {
  private final Provider<YourVoiceInteractor> yourVoiceInteractorProvider;

  private SongFilterPresenter_MembersInjector(
      Provider<YourVoiceInteractor> yourVoiceInteractorProvider) {
    this.yourVoiceInteractorProvider = yourVoiceInteractorProvider;
  }

  public static MembersInjector<SongFilterPresenter> create(
      Provider<YourVoiceInteractor> yourVoiceInteractorProvider) {
    return new SongFilterPresenter_MembersInjector(yourVoiceInteractorProvider);
  }

  @Override
  public void injectMembers(SongFilterPresenter instance) {
    // get is called on every injectMembers call, so whether presenters share one interactor
    // depends on the provider passed to create.
    injectYourVoiceInteractor(instance, yourVoiceInteractorProvider.get());
  }

  public static void injectYourVoiceInteractor(SongFilterPresenter instance,
      YourVoiceInteractor yourVoiceInteractor) {
    // Writes the presenter's package-private field directly, which is why this class lives in the
    // same package as the presenter.
    instance.yourVoiceInteractor = yourVoiceInteractor;
  }
}
