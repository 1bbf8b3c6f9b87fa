/*
 * Fills the Context and SharedPrefs fields of a StartViewPagerAdapter from two providers. On every
 * call injectMembers takes a value from each provider, context first, and passes it to a static
 * setter that assigns the package-private field directly. Instances come only from create, because
 * the constructor is private. StartViewPagerAdapter's constructor reads both fields right after
 * injection, so both setters must run before it continues.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

public final class StartViewPagerAdapter_MembersInjector
    implements MembersInjector<StartViewPagerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private StartViewPagerAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(StartViewPagerAdapter instance) {
    injectContext(instance, contextProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static MembersInjector<StartViewPagerAdapter> create(Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new StartViewPagerAdapter_MembersInjector(contextProvider, sharedPrefsProvider);
  }

  public static void injectContext(StartViewPagerAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPrefs(StartViewPagerAdapter instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
