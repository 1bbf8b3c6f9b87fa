/*
 * Writes the application Context into a MultiSelectFilterAdapter's field. create wraps a Context
 * provider, and injectMembers calls get() on every use and passes the result to the static setter.
 * That setter can also be called directly.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MultiSelectFilterAdapter_MembersInjector implements MembersInjector<MultiSelectFilterAdapter> {
  private final Provider<Context> contextProvider;

  private MultiSelectFilterAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MultiSelectFilterAdapter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<MultiSelectFilterAdapter> create(Provider<Context> contextProvider) {
    return new MultiSelectFilterAdapter_MembersInjector(contextProvider);
  }

  public static void injectContext(MultiSelectFilterAdapter instance, Context context) {
    instance.context = context;
  }
}
