/*
 * Supplies ArtistsStorage by forwarding to StorageModule.provideArtistStorage(), which constructs
 * a new object per call, and the static helper throws NullPointerException on a null result. The
 * factory keeps only the module, so the shared instance comes from @Singleton scoping in
 * ApplicationComponent.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;

public final class StorageModule_ProvideArtistStorageFactory implements Factory<ArtistsStorage> {
  private final StorageModule module;

  private StorageModule_ProvideArtistStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public ArtistsStorage get() {
    return provideArtistStorage(module);
  }

  public static StorageModule_ProvideArtistStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideArtistStorageFactory(module);
  }

  public static ArtistsStorage provideArtistStorage(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArtistStorage());
  }
}
