/*
 * Lets Dagger fill the two @Inject fields of an existing VideoTutorialPresenter. create stores
 * providers for SharedPrefs and StartInteractor, and injectMembers pulls one value from each and
 * assigns it through the static setters.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class VideoTutorialPresenter_MembersInjector implements MembersInjector<VideoTutorialPresenter>{
  private final Provider<SharedPrefs> sharedPrefsProvider;
  private final Provider<StartInteractor> startInteractorProvider;

  private VideoTutorialPresenter_MembersInjector(Provider<SharedPrefs> sharedPrefsProvider, Provider<StartInteractor> startInteractorProvider) {  
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.startInteractorProvider = startInteractorProvider;
  }

  /**
   * Each call asks the providers anew, so whether instances are shared depends on their scope in
   * the component.
   */
  @Override
  public void injectMembers(VideoTutorialPresenter instance) {  
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectStartInteractor(instance, startInteractorProvider.get());
  }

  public static MembersInjector<VideoTutorialPresenter> create(Provider<SharedPrefs> sharedPrefsProvider, Provider<StartInteractor> startInteractorProvider) {  
      return new VideoTutorialPresenter_MembersInjector(sharedPrefsProvider, startInteractorProvider);
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the presenter's
   * package.
   */
  public static void injectSharedPrefs(VideoTutorialPresenter instance, SharedPrefs sharedPrefs) {  
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectStartInteractor(VideoTutorialPresenter instance, StartInteractor startInteractor) {  
    instance.startInteractor = startInteractor;
  }
}
