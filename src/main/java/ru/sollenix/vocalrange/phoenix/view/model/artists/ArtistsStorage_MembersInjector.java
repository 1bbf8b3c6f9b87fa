/*
 * Dagger-style injector that sets ArtistsStorage's package-visible context field from a provider,
 * read afresh on each injectMembers call.
 */
package ru.sollenix.vocalrange.phoenix.view.model.artists;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ArtistsStorage_MembersInjector implements MembersInjector<ArtistsStorage> {
  private final Provider<Context> contextProvider;

  private ArtistsStorage_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ArtistsStorage instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<ArtistsStorage> create(Provider<Context> contextProvider) {
    return new ArtistsStorage_MembersInjector(contextProvider);
  }

  /**
   * Writes the field directly, which works because the injector sits in the same package as
   * ArtistsStorage.
   */
  public static void injectContext(ArtistsStorage instance, Context context) {
    instance.context = context;
  }
}
