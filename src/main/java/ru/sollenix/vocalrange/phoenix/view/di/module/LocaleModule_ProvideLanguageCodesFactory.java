/*
 * Supplies the list from LocaleModule.provideLanguageCodes: get() takes a Context from
 * contextProvider at call time and passes it, with the module, to the static helper. That helper
 * throws NullPointerException if the module returns a null list.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class LocaleModule_ProvideLanguageCodesFactory implements Factory<List<String>> {
  private final LocaleModule module;

  /**
   * Kept as a Provider, so a Context is requested only when get() runs rather than when the
   * factory is created.
   */
  private final Provider<Context> contextProvider;

  private LocaleModule_ProvideLanguageCodesFactory(LocaleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return provideLanguageCodes(module, contextProvider.get());
  }

  public static LocaleModule_ProvideLanguageCodesFactory create(LocaleModule module,
      Provider<Context> contextProvider) {
    return new LocaleModule_ProvideLanguageCodesFactory(module, contextProvider);
  }

  public static List<String> provideLanguageCodes(LocaleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageCodes(context));
  }
}
