/*
 * Declares a Dagger module that supplies the view layer's utility helpers, each marked @Singleton
 * so a singleton-scoped component builds one and reuses it. SharedPrefs is the only helper with a
 * dependency: it takes a LocaleUtils, which Dagger obtains from provideLocaleUtils in this same
 * module. That provider must therefore stay bound for SharedPrefs to resolve.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.MapUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;

@Module
public
class UtilsModule {

    @Provides
    @Singleton
    SharedPrefs provideSharedPreferences(LocaleUtils localeUtils) {
        return new SharedPrefs(localeUtils);
    }

    @Provides
    @Singleton
    ResourcesUtils provideColorUtils() {
        return new ResourcesUtils();
    }

    @Provides
    @Singleton
    DensityUtil provideDensityUtil() {
        return new DensityUtil();
    }

    @Provides
    @Singleton
    ImageUtils provideImageUtils() {
        return new ImageUtils();
    }

    @Provides
    @Singleton
    LocaleUtil provideLocaleUtil() {
        return new LocaleUtil();
    }

    @Provides
    @Singleton
    MapUtils provideMapUtils() {
        return new MapUtils();
    }

    @Provides
    @Singleton
    FilterUtils provideFilterUtils() {
        return new FilterUtils();
    }

    @Provides
    @Singleton
    ShareUtils shareUtils() {
        return new ShareUtils();
    }

    @Provides
    @Singleton
    LocaleUtils provideLocaleUtils() {
        return new LocaleUtils();
    }

}
