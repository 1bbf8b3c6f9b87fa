/*
 * Dagger calls create with a Context provider; each injectMembers call then takes one Context from
 * it and hands it to injectContext, which can also be called directly with a ready Context.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector that fills ImageUtils.context from the given provider.
 */
public final class ImageUtils_MembersInjector implements MembersInjector<ImageUtils> {
  private final Provider<Context> contextProvider;

  private ImageUtils_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ImageUtils instance) {
    // The provider is asked again on every call, so each instance gets whatever it returns at that
    // moment.
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<ImageUtils> create(Provider<Context> contextProvider) {
    return new ImageUtils_MembersInjector(contextProvider);
  }

  public static void injectContext(ImageUtils instance, Context context) {
    // The field is written directly, so it must stay visible within this package.
    instance.context = context;
  }
}
