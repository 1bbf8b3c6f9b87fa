/*
 * Fills the Context and ResourcesUtils fields of a ShareHolder from two providers. injectMembers
 * sets context first and resourcesUtils second, taking a value from each provider on every call.
 * The static inject methods let a caller assign either field directly.
 */
package ru.sollenix.vocalrange.phoenix.view.utils.share;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;

public final class ShareHolder_MembersInjector implements MembersInjector<ShareHolder> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesUtils> resourcesUtilsProvider;

  private ShareHolder_MembersInjector(
      Provider<Context> contextProvider, Provider<ResourcesUtils> resourcesUtilsProvider) {
    this.contextProvider = contextProvider;
    this.resourcesUtilsProvider = resourcesUtilsProvider;
  }

  public static MembersInjector<ShareHolder> create(
      Provider<Context> contextProvider, Provider<ResourcesUtils> resourcesUtilsProvider) {
    return new ShareHolder_MembersInjector(contextProvider, resourcesUtilsProvider);
  }

  @Override
  public void injectMembers(ShareHolder instance) {
    injectContext(instance, contextProvider.get());
    // The provider is asked again on each call, so whether holders share one ResourcesUtils
    // depends on how that provider is set up.
    injectResourcesUtils(instance, resourcesUtilsProvider.get());
  }

  public static void injectContext(ShareHolder instance, Context context) {
    instance.context = context;
  }

  public static void injectResourcesUtils(
      ShareHolder instance, ResourcesUtils resourcesUtils) {
    instance.resourcesUtils = resourcesUtils;
  }
}
