/*
 * Dagger calls create with a Context provider; every injectMembers call draws a fresh Context from
 * it and passes it to injectContext, which also accepts a Context supplied directly.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector that fills LocaleUtil.context from the given provider.
 */
public final class LocaleUtil_MembersInjector implements MembersInjector<LocaleUtil> {
  private final Provider<Context> contextProvider;

  private LocaleUtil_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LocaleUtil instance) {
    // Calls get on each injection, so two LocaleUtil instances may receive different Context
    // objects.
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<LocaleUtil> create(Provider<Context> contextProvider) {
    return new LocaleUtil_MembersInjector(contextProvider);
  }

  public static void injectContext(LocaleUtil instance, Context context) {
    // A direct field write, so LocaleUtil.context has to stay reachable from this package.
    instance.context = context;
  }
}
