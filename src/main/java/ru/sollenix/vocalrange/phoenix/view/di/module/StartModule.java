/*
 * Builds StartInteractor with new under @StartScope, so each StartComponent keeps one; Dagger does
 * not inject fields of objects created this way.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.Module;
import dagger.Provides;

import ru.sollenix.vocalrange.phoenix.view.di.scope.StartScope;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;

@Module
public class StartModule {
    @Provides
    @StartScope
    public StartInteractor provideStartInteractor() {
        return new StartInteractor();
    }
}
