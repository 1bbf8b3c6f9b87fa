/*
 * Supplies SongsStorage by forwarding to StorageModule.provideSongsStorage(), which builds a new
 * object per call, and the static helper throws NullPointerException on null. The factory caches
 * nothing, so one shared instance depends on ApplicationComponent's @Singleton scoping.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;

public final class StorageModule_ProvideSongsStorageFactory implements Factory<SongsStorage> {
  private final StorageModule module;

  private StorageModule_ProvideSongsStorageFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public SongsStorage get() {
    return provideSongsStorage(module);
  }

  public static StorageModule_ProvideSongsStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideSongsStorageFactory(module);
  }

  public static SongsStorage provideSongsStorage(StorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSongsStorage());
  }
}
