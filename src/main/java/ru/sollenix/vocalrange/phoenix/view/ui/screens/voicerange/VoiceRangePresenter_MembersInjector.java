/*
 * Fills the three @Inject fields of VoiceRangePresenter from Dagger providers. injectMembers
 * fetches Context, the lock-logic Observable and SharedPrefs in that order and assigns each one
 * directly. The static inject methods can be called on their own to set a single field.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class VoiceRangePresenter_MembersInjector implements MembersInjector<VoiceRangePresenter> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether it returns a shared
   * instance depends on its binding.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicProvider;
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private VoiceRangePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.vocalRangeFeatureLockLogicProvider = vocalRangeFeatureLockLogicProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(VoiceRangePresenter instance) {
    injectContext(instance, contextProvider.get());
    injectVocalRangeFeatureLockLogic(instance, vocalRangeFeatureLockLogicProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<VoiceRangePresenter> create(
      Provider<Context> contextProvider,
      Provider<Observable<VocalRangeFeatureLockLogic>> vocalRangeFeatureLockLogicProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new VoiceRangePresenter_MembersInjector(contextProvider, vocalRangeFeatureLockLogicProvider, sharedPrefsProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * presenter's package.
   */
  public static void injectContext(VoiceRangePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectVocalRangeFeatureLockLogic(VoiceRangePresenter instance,
      Observable<VocalRangeFeatureLockLogic> vocalRangeFeatureLockLogic) {
    instance.vocalRangeFeatureLockLogic = vocalRangeFeatureLockLogic;
  }

  public static void injectSharedPrefs(VoiceRangePresenter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
