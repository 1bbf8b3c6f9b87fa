/*
 * Exposes the YoutubeApi object given to its constructor as a singleton binding, so the whole
 * graph receives that same object.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;

@Module
public class ApiModule {
    private final YoutubeApi youtubeApi;

    public ApiModule(YoutubeApi youtubeApi) {
        this.youtubeApi = youtubeApi;
    }

    @Provides
    @Singleton
    YoutubeApi provideYoutubeApi() {
        return youtubeApi;
    }
}
