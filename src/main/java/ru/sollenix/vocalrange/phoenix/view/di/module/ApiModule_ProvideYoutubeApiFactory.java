/*
 * Supplies YoutubeApi by calling ApiModule.provideYoutubeApi() on each get(), with no caching of
 * its own. The static helper reaches the same value without a factory object, and both paths throw
 * NullPointerException when the module returns null, for instance after ApiModule was built with
 * null.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;

public final class ApiModule_ProvideYoutubeApiFactory implements Factory<YoutubeApi> {
  private final ApiModule module;

  private ApiModule_ProvideYoutubeApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public YoutubeApi get() {
    return provideYoutubeApi(module);
  }

  public static ApiModule_ProvideYoutubeApiFactory create(ApiModule module) {
    return new ApiModule_ProvideYoutubeApiFactory(module);
  }

  public static YoutubeApi provideYoutubeApi(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideYoutubeApi());
  }
}
