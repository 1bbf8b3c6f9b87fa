/*
 * Supplies the language map by forwarding get() to LocaleModule.provideLocaleLanguageValues(),
 * which needs no Context, and rejects a null map with NullPointerException. An empty map passes
 * the check; an IndexOutOfBoundsException from pairing the lists propagates out of get().
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class LocaleModule_ProvideLocaleLanguageValuesFactory implements Factory<Map<String, Integer>> {
  private final LocaleModule module;

  private LocaleModule_ProvideLocaleLanguageValuesFactory(LocaleModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Integer> get() {
    return provideLocaleLanguageValues(module);
  }

  public static LocaleModule_ProvideLocaleLanguageValuesFactory create(LocaleModule module) {
    return new LocaleModule_ProvideLocaleLanguageValuesFactory(module);
  }

  public static Map<String, Integer> provideLocaleLanguageValues(LocaleModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleLanguageValues());
  }
}
