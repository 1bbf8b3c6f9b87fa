/*
 * Adapts ApplicationModule.provideDrabetiaFeatureLockLogicObservable() to Dagger's Factory
 * contract, so the graph can inject an Observable of VocalRangeFeatureLockLogic. The factory
 * stores only the module reference; the static helper calls the module once per invocation and
 * rejects a null result with NullPointerException.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;

public final class ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory implements Factory<Observable<VocalRangeFeatureLockLogic>> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory(
      ApplicationModule module) {
    this.module = module;
  }

  /**
   * Whether repeated calls share one Observable depends on the module method and any scoping
   * around this factory, not on this class.
   */
  @Override
  public Observable<VocalRangeFeatureLockLogic> get() {
    return provideDrabetiaFeatureLockLogicObservable(module);
  }

  public static ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory(module);
  }

  public static Observable<VocalRangeFeatureLockLogic> provideDrabetiaFeatureLockLogicObservable(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrabetiaFeatureLockLogicObservable());
  }
}
