/*
 * Declares a Dagger module supplying a YourVoiceInteractor under YourVoiceScope, so a component
 * with that scope builds one and reuses it.
 */
package ru.sollenix.vocalrange.phoenix.view.di.module;

import dagger.Module;
import dagger.Provides;

import ru.sollenix.vocalrange.phoenix.view.di.scope.YourVoiceScope;
import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;

@Module
public class YourVoiceModule {
    @Provides
    @YourVoiceScope
    YourVoiceInteractor provideYourVoiceInteractor() {
        return new YourVoiceInteractor();
    }
}
