/*
 * Assigns the Context field of a SharedPrefs, either from its provider through injectMembers or
 * directly through the static injectContext.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SharedPrefs_MembersInjector implements MembersInjector<SharedPrefs> {
  private final Provider<Context> contextProvider;

  private SharedPrefs_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SharedPrefs> create(Provider<Context> contextProvider) {
    return new SharedPrefs_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SharedPrefs instance) {
    // This must run before SharedPrefs opens its preferences file, since that step reads the
    // context set here.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SharedPrefs instance, Context context) {
    instance.context = context;
  }
}
