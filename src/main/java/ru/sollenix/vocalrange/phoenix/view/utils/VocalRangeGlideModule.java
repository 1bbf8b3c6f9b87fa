/*
 * Glide calls registerComponents while it builds its single instance. This adds one loader that
 * turns String models into InputStreams, placed ahead of the loaders already registered for
 * strings.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import ru.sollenix.drabetia.utils.CustomFirebaseImageLoader;

/**
 * The app's Glide module, the one GlideApp belongs to. It lets Glide load "gs://" Firebase
 * Storage paths given as plain strings (artist photos); other strings keep Glide's own loaders.
 */
@GlideModule
public final class VocalRangeGlideModule extends AppGlideModule {

    /**
     * No other method is overridden, so options such as caching and decoding stay at Glide's
     * defaults.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Prepended, so a gs:// string reaches the Firebase loader before the generic string
        // loaders; the loader declines every other string.
        registry.prepend(String.class, InputStream.class, new CustomFirebaseImageLoader.Factory());
    }
}
