/*
 * Dagger factory for the module's Context provider. Each get() calls the module again, and any
 * caching comes from the component's scoping.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for the application Context on every get(); the component wraps it in
 * DoubleCheck, so targets share one.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  /**
   * Private, so create is the only way to build one.
   */
  private ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Goes through the static method, so the null check also applies here.
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Static so the component can call it without building a factory. checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static Context provideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
