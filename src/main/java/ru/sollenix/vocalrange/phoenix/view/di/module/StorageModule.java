/*
 * Creates the artist and song storage objects as singletons, one of each per ApplicationComponent;
 * built with new, they get no @Inject fields from these providers.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

@Module
public class StorageModule {
    @Provides
    @Singleton
    ArtistsStorage provideArtistStorage() {
        return new ArtistsStorage();
    }

    @Provides
    @Singleton
    SongsStorage provideSongsStorage() {
        return new SongsStorage();
    }
}
