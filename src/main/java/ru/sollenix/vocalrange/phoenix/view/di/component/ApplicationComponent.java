/*
 * Declares the application-wide Dagger graph built from five modules. Its @Singleton scope lets
 * one instance of a singleton binding be shared by all injections made through the same component
 * object. The void inject methods fill @Inject members of objects Dagger does not construct, such
 * as activities, fragments, adapters, presenters and helpers, so the component has to exist before
 * any of them is injected. The two builder methods open child graphs that reuse these bindings and
 * add their own scoped ones.
 */
package ru.sollenix.vocalrange.phoenix.view.di.component;

import dagger.Component;

import javax.inject.Singleton;

import ru.sollenix.vocalrange.phoenix.view.di.module.ApiModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.LocaleModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.StorageModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule;
import ru.sollenix.vocalrange.phoenix.view.model.DataLoader;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.tutorial.StartTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.MultiSelectFilterAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.RangeAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.ShareCardAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.AlertAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.LanguageDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzeFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.ShareFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.SharePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangePresenter;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareHolder;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ApiModule.class,
        StorageModule.class,
        LocaleModule.class,
        UtilsModule.class
})
public interface ApplicationComponent {
    // Each call sets the @Inject fields of the given object from this graph. Dagger matches on the
    // declared parameter type, so a subclass passed here only receives the fields of the listed
    // class, and a new injectable class needs its own method.
    void inject(DataLoader dataLoader);
    void inject(ArtistsStorage artistsStorage);
    void inject(SongsStorage songsStorage);

    // Injected from the root graph, so only singleton bindings are visible here, not those scoped
    // to StartComponent or YourVoiceComponent.
    void inject(StartTutorialActivity startTutorialActivity);

    // Dagger does not inject objects it did not construct, so these adapters and dialogs get
    // dependencies only when the matching method is called with them.
    void inject(MultiSelectFilterAdapter multiSelectFilterAdapter);
    void inject(RangeAdapter rangeAdapter);
    void inject(ShareCardAdapter shareCardAdapter);
    void inject(AlertAdapter alertAdapter);
    void inject(LanguageDialog languageDialog);

    // View and presenter each have an entry, since injecting one does not inject the other.
    void inject(AnalyzeFragment analyzeFragment);
    void inject(AnalyzePresenter analyzePresenter);
    void inject(GlobalFilterFragment globalFilterFragment);
    void inject(GlobalFilterPresenter globalFilterPresenter);
    void inject(MainActivity mainActivity);
    void inject(MainPresenter mainPresenter);
    void inject(SetRangeManuallyActivity setRangeManuallyActivity);
    void inject(SetRangeManuallyPresenter setRangeManuallyPresenter);
    void inject(RangeFilterFragment rangeFilterFragment);
    void inject(RangeFilterPresenter rangeFilterPresenter);
    void inject(ShareFragmentDialog shareFragmentDialog);
    void inject(SharePresenter sharePresenter);
    void inject(MultiSelectFilterFragmentDialog multiSelectFilterFragmentDialog);
    void inject(MultiSelectFilterPresenter multiSelectFilterPresenter);
    void inject(VoiceRangeFragment voiceRangeFragment);
    void inject(VoiceRangePresenter voiceRangePresenter);

    void inject(DensityUtil densityUtil);
    void inject(FilterUtils filterUtils);
    void inject(ImageUtils imageUtils);
    void inject(LocaleUtil localeUtil);
    void inject(ResourcesUtils resourcesUtils);
    void inject(SharedPrefs sharedPrefs);
    void inject(ShareHolder shareHolder);
    void inject(ShareUtils shareUtils);

    // Each StartComponent built from this builder holds its own @StartScope instances, for example
    // its own StartInteractor, while singletons still come from this component.
    StartComponent.Builder startComponentBuilder();
    // A YourVoiceComponent built here shares the parent's singletons and keeps its @YourVoiceScope
    // bindings for its own lifetime.
    YourVoiceComponent.Builder yourVoiceComponentBuilder();
}
