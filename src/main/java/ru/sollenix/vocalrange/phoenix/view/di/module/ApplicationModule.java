/*
 * Dagger module with application-wide providers. The application serves as the Context and a
 * single MainInteractor is kept for the component. The feature-lock Observable is handed out new
 * to every request.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.lock.VocalRangeFeatureLockLogic;

/**
 * Application-wide bindings: the application as the Context, the one MainInteractor, and the
 * feature-lock settings.
 */
@Module
public class ApplicationModule {
    /**
     * Supplied by the caller when the module is built, before the component exists.
     */
    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Returns the App, so the injected Context lives as long as the process, not as long as an
        // Activity.
        return app;
    }

    @Provides
    @Singleton
    MainInteractor provideMainInteractor() {
        // @Singleton gives one MainInteractor for each component instance, not one for each place
        // that injects it.
        return new MainInteractor();
    }

    /**
     * Unscoped: every target gets its own Observable, which fetches Remote Config when subscribed.
     */
    @Provides
    Observable<VocalRangeFeatureLockLogic> provideDrabetiaFeatureLockLogicObservable() {
        return VocalRangeFeatureLockLogic.observable();
    }
}
