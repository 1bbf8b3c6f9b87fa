/*
 * Defines the child graph for the voice screens: card list, artist and song info dialogs, song
 * filter, settings and the main voice screen with their presenters. It is created through
 * ApplicationComponent.yourVoiceComponentBuilder() and joins parent singletons with
 * YourVoiceModule bindings.
 */
package ru.sollenix.vocalrange.phoenix.view.di.component;

import dagger.Subcomponent;

import ru.sollenix.vocalrange.phoenix.view.di.module.YourVoiceModule;
import ru.sollenix.vocalrange.phoenix.view.di.scope.YourVoiceScope;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.CardsAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoicePresenter;

@YourVoiceScope
@Subcomponent(modules = YourVoiceModule.class)
public interface YourVoiceComponent {
    /**
     * Injection is matched on the exact declared type, so each class needs its own method here.
     */
    void inject(CardsAdapter cardsAdapter);
    void inject(ArtistInfoFragmentDialog artistInfoFragmentDialog);
    void inject(ArtistInfoPresenter artistInfoPresenter);
    void inject(SettingsFragment settingsFragment);
    void inject(SongFilterFragmentDialog songFilterFragmentDialog);
    void inject(SongFilterPresenter songFilterPresenter);
    void inject(SongInfoFragmentDialog songInfoFragmentDialog);
    void inject(SongInfoPresenter songInfoPresenter);
    void inject(YourVoiceFragment yourVoiceFragment);
    void inject(YourVoicePresenter yourVoicePresenter);

    /**
     * Pass the module through yourVoiceModule(...) before build().
     */
    @Subcomponent.Builder
    interface Builder {
        Builder yourVoiceModule(YourVoiceModule yourVoiceModule);

        YourVoiceComponent build();
    }
}
