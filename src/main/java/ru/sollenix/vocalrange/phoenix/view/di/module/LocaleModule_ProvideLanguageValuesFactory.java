/*
 * Supplies the text list from LocaleModule.provideLanguageValues, passing a Context taken from
 * contextProvider on each get() and throwing NullPointerException on a null result. Resource
 * lookup happens inside the module call, so a missing string resource surfaces as an exception
 * from get().
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class LocaleModule_ProvideLanguageValuesFactory implements Factory<List<String>> {
  private final LocaleModule module;

  /**
   * Held as a Provider so the Context binding is resolved when get() runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  private LocaleModule_ProvideLanguageValuesFactory(LocaleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideLanguageValues(module, contextProvider.get());
  }

  public static LocaleModule_ProvideLanguageValuesFactory create(LocaleModule module,
      Provider<Context> contextProvider) {
    return new LocaleModule_ProvideLanguageValuesFactory(module, contextProvider);
  }

  public static List<String> provideLanguageValues(LocaleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageValues(context));
  }
}
