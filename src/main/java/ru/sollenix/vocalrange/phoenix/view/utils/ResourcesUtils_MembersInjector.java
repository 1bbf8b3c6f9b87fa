/*
 * Sets the Context field of a ResourcesUtils, either from the provider through injectMembers or
 * directly through the static injectContext.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResourcesUtils_MembersInjector implements MembersInjector<ResourcesUtils> {
  private final Provider<Context> contextProvider;

  private ResourcesUtils_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ResourcesUtils> create(Provider<Context> contextProvider) {
    return new ResourcesUtils_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ResourcesUtils instance) {
    // Each call takes a fresh value from the provider and writes it into the field.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ResourcesUtils instance, Context context) {
    // This is a direct write to a package-level field, so this class must stay in the same package
    // as ResourcesUtils.
    instance.context = context;
  }
}
