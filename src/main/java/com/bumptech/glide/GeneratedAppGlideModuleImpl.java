/*
 * Forwards Glide's startup configuration to one VocalRangeGlideModule created in the constructor:
 * option setup, component registration and the manifest-parsing choice all go to that module, so
 * changes to how Glide is set up belong there, not here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import ru.sollenix.vocalrange.phoenix.view.utils.VocalRangeGlideModule;

/**
 * What Glide's annotation processor generates for the app's @GlideModule
 * (VocalRangeGlideModule). Glide looks this class up by name when it first starts and routes its
 * options and component registration through the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final VocalRangeGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new VocalRangeGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Glide asks this to decide whether to also read modules declared in the manifest; the answer
    // is the app module's.
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no library module, so every module Glide discovers is still applied.
    return Collections.emptySet();
  }
}
