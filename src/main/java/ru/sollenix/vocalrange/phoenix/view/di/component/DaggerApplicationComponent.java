/*
 * Wires the app's object graph. A builder collects module instances. The root component turns each
 * module's factory into a lazily created, cached provider, and each inject method pushes those
 * cached objects into fields of an object the caller already created. Two child components, one
 * for the start flow and one for the your-voice screens, are built from the root and keep a
 * reference to it, so they read the root's cached providers and add one cached interactor of their
 * own. Callers build the root through builder() first, then call inject on activities, presenters,
 * adapters and helpers they construct themselves, because nothing here constructs those objects.
 */
package ru.sollenix.vocalrange.phoenix.view.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApiModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApiModule_ProvideYoutubeApiFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule_ProvideApplicationContextFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule_ProvideMainInteractorFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.LocaleModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.LocaleModule_ProvideLocaleLanguageValuesFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.StartModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.StartModule_ProvideStartInteractorFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.StorageModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.StorageModule_ProvideArtistStorageFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.StorageModule_ProvideSongsStorageFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideColorUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideDensityUtilFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideFilterUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideImageUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideLocaleUtilFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideLocaleUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideMapUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ProvideSharedPreferencesFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.UtilsModule_ShareUtilsFactory;
import ru.sollenix.vocalrange.phoenix.view.di.module.YourVoiceModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.YourVoiceModule_ProvideYourVoiceInteractorFactory;
import ru.sollenix.vocalrange.phoenix.view.interactor.main.MainInteractor;
import ru.sollenix.vocalrange.phoenix.view.interactor.start.StartInteractor;
import ru.sollenix.vocalrange.phoenix.view.interactor.your_voice.YourVoiceInteractor;
import ru.sollenix.vocalrange.phoenix.view.model.DataLoader;
import ru.sollenix.vocalrange.phoenix.view.model.DataLoader_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.artists.ArtistsStorage_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage;
import ru.sollenix.vocalrange.phoenix.view.model.songs.SongsStorage_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.tutorial.StartTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.CardsAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.CardsAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.MultiSelectFilterAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.MultiSelectFilterAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.RangeAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.RangeAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.ShareCardAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.ShareCardAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.StartViewPagerAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.adapter.StartViewPagerAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.AlertAdapter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.AlertAdapter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.LanguageDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.LanguageDialog_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzeFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzeFragment_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse.AnalyzePresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info.ArtistInfoPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter.GlobalFilterPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter.RangeFilterPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.settings.SettingsFragment_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.ShareFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.SharePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.share.SharePresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter.SongFilterPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info.SongInfoPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangeActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangePresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial.StartTutorialPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.video.VideoTutorialPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterFragmentDialog;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterPresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter.MultiSelectFilterPresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangeFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange.VoiceRangePresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoiceFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoicePresenter;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice.YourVoicePresenter_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.DensityUtil_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.FilterUtils_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ImageUtils_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtil_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.MapUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.ResourcesUtils_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareHolder;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareHolder_MembersInjector;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareUtils_MembersInjector;

/**
 * Entry point with static access only. The private constructor below keeps it from being
 * instantiated, so builder() is the only way in.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a fresh Builder on every call. Builders share no state, so two builders produce two
   * independent graphs, each with its own caches and its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers module instances before any graph exists. Setters may be called in any order and
   * repeated, and the last non-null value wins. Nothing is created until build() runs.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private StorageModule storageModule;

    private LocaleModule localeModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * Required, because build() rejects a builder where this was never set. Passing null fails
     * here at once with a NullPointerException, not later at build time.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Also required. It is the only source of the YoutubeApi binding, which only the your-voice
     * child component reads, through the root.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional. If it is left unset, build() creates a default StorageModule, which supplies both
     * the ArtistsStorage and the SongsStorage singletons.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Optional. Its default instance supplies the map of locale values handed to MainActivity and
     * SettingsFragment.
     */
    public Builder localeModule(LocaleModule localeModule) {
      this.localeModule = Preconditions.checkNotNull(localeModule);
      return this;
    }

    /**
     * Optional. UtilsModule backs most providers in the root, including SharedPrefs, DensityUtil,
     * ImageUtils, FilterUtils and ShareUtils.
     */
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * The two required modules are checked first, and a missing one throws IllegalStateException
     * before any default is made. For example, builder().applicationModule(a).apiModule(b).build()
     * passes both checks, then creates default storage, locale and utils modules, because all
     * three are still null. The defaults are written back into the builder's fields, so a second
     * build() on the same builder reuses those module objects but still yields a new component
     * with empty caches.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (localeModule == null) {
        this.localeModule = new LocaleModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // Only applicationModule is kept as a field by the new component. The other modules are used
      // only while initialize creates their factories.
      return new ApplicationComponentImpl(applicationModule, apiModule, storageModule, localeModule, utilsModule);
    }
  }

  /**
   * Creates your-voice child components tied to one root. The root passed in is the one whose
   * cached objects every child from this builder will read.
   */
  private static final class YourVoiceComponentBuilder implements YourVoiceComponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private YourVoiceModule yourVoiceModule;

    private YourVoiceComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Optional override. A null argument is rejected immediately instead of being replaced by a
     * default.
     */
    @Override
    public YourVoiceComponentBuilder yourVoiceModule(YourVoiceModule yourVoiceModule) {
      this.yourVoiceModule = Preconditions.checkNotNull(yourVoiceModule);
      return this;
    }

    /**
     * A missing module is replaced by a default and stored, so repeated builds from this builder
     * share that module object. Each call still returns a new YourVoiceComponentImpl whose
     * interactor cache starts empty.
     */
    @Override
    public YourVoiceComponent build() {
      if (yourVoiceModule == null) {
        this.yourVoiceModule = new YourVoiceModule();
      }
      return new YourVoiceComponentImpl(applicationComponentImpl, yourVoiceModule);
    }
  }

  /**
   * Same pattern for the start flow: it holds the root and an optional StartModule, which defaults
   * when unset.
   */
  private static final class StartComponentBuilder implements StartComponent.Builder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StartModule startModule;

    private StartComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Optional override. Null is rejected at once with a NullPointerException.
     */
    @Override
    public StartComponentBuilder startModule(StartModule startModule) {
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    /**
     * Creates a new StartComponentImpl on every call. The StartInteractor cached inside it is
     * therefore shared only among objects injected through that one child instance.
     */
    @Override
    public StartComponent build() {
      if (startModule == null) {
        this.startModule = new StartModule();
      }
      return new StartComponentImpl(applicationComponentImpl, startModule);
    }
  }

  /**
   * Root graph. Its provider fields are non-private and are read directly by the two child
   * components, which is how child-injected objects end up holding the same singletons as
   * root-injected ones.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Reference to itself, handed to each child builder so that every child reaches this root's
     * providers.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Kept beyond construction because the feature lock logic observable is fetched from this
     * module method on each injection, here and in both children, rather than through a cached
     * provider. Each such injection therefore calls the module method again.
     */
    private final ApplicationModule applicationModule;

    /**
     * Every provider field below is assigned once in initialize and then only read. Each wraps its
     * factory in DoubleCheck, so the first get() runs the factory and later calls return that same
     * object, even when threads race on the first call. For example, MainPresenter and ShareHolder
     * both get the Context from here: the first get() creates it, and the second returns the
     * stored one.
     */
    Provider<Context> provideApplicationContextProvider;

    Provider<ArtistsStorage> provideArtistStorageProvider;

    /**
     * Despite the field name, this provider supplies the ResourcesUtils binding. MainActivity and
     * ShareHolder receive their ResourcesUtils from it.
     */
    Provider<ResourcesUtils> provideColorUtilsProvider;

    Provider<DensityUtil> provideDensityUtilProvider;

    /**
     * No inject method reads this provider directly. It only feeds the SharedPrefs factory, so
     * LocaleUtils is created as a side effect of the first SharedPrefs request.
     */
    Provider<LocaleUtils> provideLocaleUtilsProvider;

    Provider<SharedPrefs> provideSharedPreferencesProvider;

    /**
     * A map from String keys to Integer values, cached once. MainActivity and SettingsFragment
     * receive the same map object through their locales fields.
     */
    Provider<Map<String, Integer>> provideLocaleLanguageValuesProvider;

    Provider<MainInteractor> provideMainInteractorProvider;

    Provider<ImageUtils> provideImageUtilsProvider;

    /**
     * Separate from provideLocaleUtilsProvider, with a different type. This one supplies
     * LocaleUtil to AnalyzePresenter and GlobalFilterPresenter.
     */
    Provider<LocaleUtil> provideLocaleUtilProvider;

    Provider<FilterUtils> provideFilterUtilsProvider;

    /**
     * Read only by MultiSelectFilterPresenter among the shown injectors.
     */
    Provider<MapUtils> provideMapUtilsProvider;

    Provider<SongsStorage> provideSongsStorageProvider;

    Provider<ShareUtils> shareUtilsProvider;

    /**
     * Read only by the your-voice child, for ArtistInfoPresenter and SongInfoPresenter. The first
     * get() from either one creates the API object through ApiModule.
     */
    Provider<YoutubeApi> provideYoutubeApiProvider;

    /**
     * Stores applicationModule and then builds every provider up front. No dependency object
     * exists yet, because DoubleCheck defers creation to the first get().
     */
    ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        ApiModule apiModule, StorageModule storageModule, LocaleModule localeModule,
        UtilsModule utilsModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, apiModule, storageModule, localeModule, utilsModuleParam);
    }

    /**
     * Only provider objects are built here. Order matters in one place: the SharedPrefs factory
     * takes provideLocaleUtilsProvider as an argument, so that field has to be assigned before it.
     * If the two lines were swapped, the factory would capture a null provider and fail when
     * SharedPrefs is first requested.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final ApiModule apiModule, final StorageModule storageModule,
        final LocaleModule localeModule, final UtilsModule utilsModuleParam) {
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      this.provideArtistStorageProvider = DoubleCheck.provider(StorageModule_ProvideArtistStorageFactory.create(storageModule));
      this.provideColorUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideColorUtilsFactory.create(utilsModuleParam));
      this.provideDensityUtilProvider = DoubleCheck.provider(UtilsModule_ProvideDensityUtilFactory.create(utilsModuleParam));
      this.provideLocaleUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideLocaleUtilsFactory.create(utilsModuleParam));
      // The factory receives the provider itself, not a LocaleUtils instance. The first
      // SharedPrefs request therefore triggers the first LocaleUtils creation, and both objects
      // stay cached afterwards.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(UtilsModule_ProvideSharedPreferencesFactory.create(utilsModuleParam, provideLocaleUtilsProvider));
      this.provideLocaleLanguageValuesProvider = DoubleCheck.provider(LocaleModule_ProvideLocaleLanguageValuesFactory.create(localeModule));
      this.provideMainInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideMainInteractorFactory.create(applicationModuleParam));
      this.provideImageUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideImageUtilsFactory.create(utilsModuleParam));
      this.provideLocaleUtilProvider = DoubleCheck.provider(UtilsModule_ProvideLocaleUtilFactory.create(utilsModuleParam));
      this.provideFilterUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideFilterUtilsFactory.create(utilsModuleParam));
      this.provideMapUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideMapUtilsFactory.create(utilsModuleParam));
      this.provideSongsStorageProvider = DoubleCheck.provider(StorageModule_ProvideSongsStorageFactory.create(storageModule));
      this.shareUtilsProvider = DoubleCheck.provider(UtilsModule_ShareUtilsFactory.create(utilsModuleParam));
      this.provideYoutubeApiProvider = DoubleCheck.provider(ApiModule_ProvideYoutubeApiFactory.create(apiModule));
    }

    /**
     * Each call gives a new builder bound to this root. Children built from it share this root's
     * cached objects but keep their own StartInteractor cache.
     */
    @Override
    public StartComponent.Builder startComponentBuilder() {
      return new StartComponentBuilder(applicationComponentImpl);
    }

    /**
     * Same as startComponentBuilder, for the your-voice child. The returned builder may be built
     * more than once, and each build yields a fresh child.
     */
    @Override
    public YourVoiceComponent.Builder yourVoiceComponentBuilder() {
      return new YourVoiceComponentBuilder(applicationComponentImpl);
    }

    /**
     * Each public inject overload delegates to a private helper that sets fields on the passed
     * instance. The caller owns that instance, and the component keeps no reference to it.
     */
    @Override
    public void inject(DensityUtil densityUtil) {
      injectDensityUtil(densityUtil);
    }

    @Override
    public void inject(SharedPrefs sharedPrefs) {
      injectSharedPrefs(sharedPrefs);
    }

    @Override
    public void inject(LocaleUtil localeUtil) {
      injectLocaleUtil(localeUtil);
    }

    @Override
    public void inject(ImageUtils imageUtils) {
      injectImageUtils(imageUtils);
    }

    @Override
    public void inject(ResourcesUtils resourcesUtils) {
      injectResourcesUtils(resourcesUtils);
    }

    @Override
    public void inject(ArtistsStorage artistsStorage) {
      injectArtistsStorage(artistsStorage);
    }

    /**
     * Runs the SongsStorage field injection on a caller-supplied object. This path is separate
     * from provideSongsStorageProvider, so it neither reads nor fills that cache.
     */
    @Override
    public void inject(SongsStorage songsStorage) {
      injectSongsStorage(songsStorage);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
      injectMainPresenter(mainPresenter);
    }

    @Override
    public void inject(VoiceRangePresenter voiceRangePresenter) {
      injectVoiceRangePresenter(voiceRangePresenter);
    }

    @Override
    public void inject(VoiceRangeFragment fragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(AnalyzeFragment analyzeFragment) {
      injectAnalyzeFragment(analyzeFragment);
    }

    @Override
    public void inject(AnalyzePresenter analyzePresenter) {
      injectAnalyzePresenter(analyzePresenter);
    }

    @Override
    public void inject(RangeAdapter rangeAdapter) {
      injectRangeAdapter(rangeAdapter);
    }

    @Override
    public void inject(MultiSelectFilterFragmentDialog multiSelectFilterFragmentDialog) {
      // This component has no members to inject
    }

    @Override
    public void inject(MultiSelectFilterAdapter multiSelectFilterAdapter) {
      injectMultiSelectFilterAdapter(multiSelectFilterAdapter);
    }

    @Override
    public void inject(
        MultiSelectFilterPresenter multiSelectFilterPresenter) {
      injectMultiSelectFilterPresenter(multiSelectFilterPresenter);
    }

    @Override
    public void inject(GlobalFilterFragment globalFilterFragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(GlobalFilterPresenter globalFilterPresenter) {
      injectGlobalFilterPresenter(globalFilterPresenter);
    }

    @Override
    public void inject(RangeFilterFragment rangeFilterFragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(RangeFilterPresenter rangeFilterPresenter) {
      injectRangeFilterPresenter(rangeFilterPresenter);
    }

    /**
     * Runs the FilterUtils field injection on a caller-supplied object. The FilterUtils that
     * presenters receive comes from provideFilterUtilsProvider, and calling this does not change
     * that cache.
     */
    @Override
    public void inject(FilterUtils filterUtils) {
      injectFilterUtils(filterUtils);
    }

    @Override
    public void inject(ShareFragmentDialog shareFragmentDialog) {
      // This component has no members to inject
    }

    @Override
    public void inject(SharePresenter sharePresenter) {
      injectSharePresenter(sharePresenter);
    }

    @Override
    public void inject(ShareCardAdapter shareCardAdapter) {
      injectShareCardAdapter(shareCardAdapter);
    }

    /**
     * Injects a caller-supplied ShareUtils. SharePresenter instead receives the instance cached in
     * shareUtilsProvider.
     */
    @Override
    public void inject(ShareUtils shareUtils) {
      injectShareUtils(shareUtils);
    }

    @Override
    public void inject(ShareHolder shareHolder) {
      injectShareHolder(shareHolder);
    }

    @Override
    public void inject(DataLoader dataLoader) {
      injectDataLoader(dataLoader);
    }

    @Override
    public void inject(LanguageDialog languageDialog) {
      injectLanguageDialog(languageDialog);
    }

    @Override
    public void inject(AlertAdapter alertAdapter) {
      injectAlertAdapter(alertAdapter);
    }

    @Override
    public void inject(StartTutorialActivity startTutorialActivity) {
      // This component has no members to inject
    }

    @Override
    public void inject(SetRangeManuallyActivity setRangeManuallyActivity) {
      // This component has no members to inject
    }

    @Override
    public void inject(SetRangeManuallyPresenter setRangeManuallyPresenter) {
      // This component has no members to inject
    }

    /**
     * Every helper here follows one shape: fetch each dependency from its provider, set it on the
     * instance, and return the same instance. The public inject methods ignore the returned value.
     */
    private DensityUtil injectDensityUtil(DensityUtil instance) {
      // The Context is the one ApplicationModule supplies, and it is cached. Every object injected
      // with a Context in this graph, including those in child components, holds the same
      // instance.
      DensityUtil_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private SharedPrefs injectSharedPrefs(SharedPrefs instance) {
      SharedPrefs_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private LocaleUtil injectLocaleUtil(LocaleUtil instance) {
      LocaleUtil_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private ImageUtils injectImageUtils(ImageUtils instance) {
      ImageUtils_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private ResourcesUtils injectResourcesUtils(ResourcesUtils instance) {
      ResourcesUtils_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    private ArtistsStorage injectArtistsStorage(ArtistsStorage instance) {
      ArtistsStorage_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * SongsStorage needs both a Context and the ArtistsStorage singleton. Fetching ArtistsStorage
     * here creates it if no earlier injection has done so.
     */
    private SongsStorage injectSongsStorage(SongsStorage instance) {
      SongsStorage_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      SongsStorage_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      return instance;
    }

    /**
     * MainActivity receives four cached objects. Fetching SharedPrefs may first build LocaleUtils,
     * since the SharedPrefs factory depends on it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectResourcesUtils(instance, provideColorUtilsProvider.get());
      MainActivity_MembersInjector.injectDensityUtil(instance, provideDensityUtilProvider.get());
      MainActivity_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectLocales(instance, provideLocaleLanguageValuesProvider.get());
      return instance;
    }

    /**
     * The lock logic value comes straight from the module method, so each MainPresenter injection
     * calls that method again. The other four dependencies are the graph-wide cached instances.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MainPresenter_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      MainPresenter_MembersInjector.injectVocalRangeFeatureLockLogicObservable(instance, ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory.provideDrabetiaFeatureLockLogicObservable(applicationModule));
      MainPresenter_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      MainPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractorProvider.get());
      return instance;
    }

    /**
     * As with MainPresenter, the lock logic is fetched from the module on each call, while Context
     * and SharedPrefs are shared singletons.
     */
    private VoiceRangePresenter injectVoiceRangePresenter(VoiceRangePresenter instance) {
      VoiceRangePresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      VoiceRangePresenter_MembersInjector.injectVocalRangeFeatureLockLogic(instance, ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory.provideDrabetiaFeatureLockLogicObservable(applicationModule));
      VoiceRangePresenter_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The fragment gets only ImageUtils and DensityUtil. Both are the same objects that the
     * adapters and CardsAdapter in the your-voice child receive.
     */
    private AnalyzeFragment injectAnalyzeFragment(AnalyzeFragment instance) {
      AnalyzeFragment_MembersInjector.injectImageUtils(instance, provideImageUtilsProvider.get());
      AnalyzeFragment_MembersInjector.injectDensityUtil(instance, provideDensityUtilProvider.get());
      return instance;
    }

    /**
     * AnalyzePresenter draws on the most sources in the root: the lock logic, Context,
     * MainInteractor, LocaleUtil and FilterUtils. Its FilterUtils comes from the cached provider,
     * so the inject(FilterUtils) helper below is never run for it here.
     */
    private AnalyzePresenter injectAnalyzePresenter(AnalyzePresenter instance) {
      AnalyzePresenter_MembersInjector.injectLockLogicObservable(instance, ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory.provideDrabetiaFeatureLockLogicObservable(applicationModule));
      AnalyzePresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      AnalyzePresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractorProvider.get());
      AnalyzePresenter_MembersInjector.injectLocaleUtil(instance, provideLocaleUtilProvider.get());
      AnalyzePresenter_MembersInjector.injectFilterUtils(instance, provideFilterUtilsProvider.get());
      return instance;
    }

    /**
     * RangeAdapter shares the cached Context and DensityUtil with the other UI classes.
     */
    private RangeAdapter injectRangeAdapter(RangeAdapter instance) {
      RangeAdapter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      RangeAdapter_MembersInjector.injectDensityUtil(instance, provideDensityUtilProvider.get());
      return instance;
    }

    private MultiSelectFilterAdapter injectMultiSelectFilterAdapter(
        MultiSelectFilterAdapter instance) {
      MultiSelectFilterAdapter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Fields are set in the order MainInteractor, Context, ArtistsStorage, MapUtils. MapUtils has
     * no other consumer in this document.
     */
    private MultiSelectFilterPresenter injectMultiSelectFilterPresenter(
        MultiSelectFilterPresenter instance) {
      MultiSelectFilterPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractorProvider.get());
      MultiSelectFilterPresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      MultiSelectFilterPresenter_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      MultiSelectFilterPresenter_MembersInjector.injectMapUtils(instance, provideMapUtilsProvider.get());
      return instance;
    }

    /**
     * Receives the same MainInteractor and ArtistsStorage as the other filter presenters, so
     * filter state held in those objects is seen by all of them.
     */
    private GlobalFilterPresenter injectGlobalFilterPresenter(GlobalFilterPresenter instance) {
      GlobalFilterPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractorProvider.get());
      GlobalFilterPresenter_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      GlobalFilterPresenter_MembersInjector.injectLocaleUtil(instance, provideLocaleUtilProvider.get());
      GlobalFilterPresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Only MainInteractor is injected. It is the same cached instance that AnalyzePresenter and
     * the other filter presenters hold.
     */
    private RangeFilterPresenter injectRangeFilterPresenter(RangeFilterPresenter instance) {
      RangeFilterPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractorProvider.get());
      return instance;
    }

    /**
     * Two storages and a Context. The storages are the cached ArtistsStorage and SongsStorage that
     * DataLoader and the presenters also receive.
     */
    private FilterUtils injectFilterUtils(FilterUtils instance) {
      FilterUtils_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      FilterUtils_MembersInjector.injectSongsStorage(instance, provideSongsStorageProvider.get());
      FilterUtils_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Takes five dependencies, including the ShareUtils cached in shareUtilsProvider and the
     * shared FilterUtils.
     */
    private SharePresenter injectSharePresenter(SharePresenter instance) {
      SharePresenter_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      SharePresenter_MembersInjector.injectFilterUtils(instance, provideFilterUtilsProvider.get());
      SharePresenter_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      SharePresenter_MembersInjector.injectShareUtils(instance, shareUtilsProvider.get());
      SharePresenter_MembersInjector.injectDensityUtil(instance, provideDensityUtilProvider.get());
      return instance;
    }

    /**
     * Only DensityUtil is needed. It is the same cached object handed to SharePresenter.
     */
    private ShareCardAdapter injectShareCardAdapter(ShareCardAdapter instance) {
      ShareCardAdapter_MembersInjector.injectDensityUtil(instance, provideDensityUtilProvider.get());
      return instance;
    }

    /**
     * Sets ImageUtils on a caller-created ShareUtils. The ShareUtils in shareUtilsProvider is
     * built by UtilsModule and is not passed through here.
     */
    private ShareUtils injectShareUtils(ShareUtils instance) {
      ShareUtils_MembersInjector.injectImageUtils(instance, provideImageUtilsProvider.get());
      return instance;
    }

    /**
     * ShareHolder's ResourcesUtils comes from provideColorUtilsProvider, the same instance that
     * MainActivity gets.
     */
    private ShareHolder injectShareHolder(ShareHolder instance) {
      ShareHolder_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      ShareHolder_MembersInjector.injectResourcesUtils(instance, provideColorUtilsProvider.get());
      return instance;
    }

    /**
     * Getting SongsStorage from its provider runs StorageModule's factory on first use. The
     * injectSongsStorage helper above is reached only through inject(SongsStorage).
     */
    private DataLoader injectDataLoader(DataLoader instance) {
      DataLoader_MembersInjector.injectArtistsStorage(instance, provideArtistStorageProvider.get());
      DataLoader_MembersInjector.injectSongsStorage(instance, provideSongsStorageProvider.get());
      return instance;
    }

    /**
     * LanguageDialog and AlertAdapter both receive the one cached SharedPrefs object, so either
     * sees state that the other changes on it.
     */
    private LanguageDialog injectLanguageDialog(LanguageDialog instance) {
      LanguageDialog_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private AlertAdapter injectAlertAdapter(AlertAdapter instance) {
      AlertAdapter_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Child graph for the start flow. It owns one cached StartInteractor and takes everything else
   * from the root it was built from.
   */
  private static final class StartComponentImpl implements StartComponent {
    private final StartComponentImpl startComponentImpl = this;

    /**
     * The root whose providers this child reads. It is fixed at construction and never reassigned.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Cached per child instance. Two StartComponentImpl objects built from the same root hold two
     * separate caches, and each calls StartModule's factory on its own first use.
     */
    Provider<StartInteractor> provideStartInteractorProvider;

    StartComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StartModule startModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(startModuleParam);
    }

    /**
     * Wraps the StartModule factory in DoubleCheck, so the interactor is created at the first
     * get() and reused for every later injection from this child.
     */
    private void initialize(final StartModule startModuleParam) {
      this.provideStartInteractorProvider = DoubleCheck.provider(StartModule_ProvideStartInteractorFactory.create(startModuleParam));
    }

    @Override
    public void inject(StartActivity startActivity) {
      // This component has no members to inject
    }

    @Override
    public void inject(StartPresenter startPresenter) {
      injectStartPresenter(startPresenter);
    }

    @Override
    public void inject(StartTutorialFragment fragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(StartTutorialPresenter startTutorialPresenter) {
      injectStartTutorialPresenter(startTutorialPresenter);
    }

    @Override
    public void inject(RangeActivity rangeActivity) {
      // This component has no members to inject
    }

    @Override
    public void inject(RangePresenter rangePresenter) {
      injectRangePresenter(rangePresenter);
    }

    @Override
    public void inject(VideoTutorialFragment videoTutorialFragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(VideoTutorialPresenter videoTutorialPresenter) {
      injectVideoTutorialPresenter(videoTutorialPresenter);
    }

    @Override
    public void inject(StartViewPagerAdapter startViewPagerAdapter) {
      injectStartViewPagerAdapter(startViewPagerAdapter);
    }

    /**
     * Combines sources: the interactor belongs to this child, while Context, both storages and
     * SharedPrefs come from the root. These are the very objects that the root's own screens hold.
     */
    private StartPresenter injectStartPresenter(StartPresenter instance) {
      StartPresenter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      StartPresenter_MembersInjector.injectInteractor(instance, provideStartInteractorProvider.get());
      StartPresenter_MembersInjector.injectSongsStorage(instance, applicationComponentImpl.provideSongsStorageProvider.get());
      StartPresenter_MembersInjector.injectArtistsStorage(instance, applicationComponentImpl.provideArtistStorageProvider.get());
      StartPresenter_MembersInjector.injectSharedPrefs(instance, applicationComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * The lock logic is fetched through the root's stored applicationModule, which calls the
     * module method again for this injection.
     */
    private StartTutorialPresenter injectStartTutorialPresenter(StartTutorialPresenter instance) {
      StartTutorialPresenter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      StartTutorialPresenter_MembersInjector.injectInteractor(instance, provideStartInteractorProvider.get());
      StartTutorialPresenter_MembersInjector.injectVocalRangeFeatureLockLogicObservable(instance, ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory.provideDrabetiaFeatureLockLogicObservable(applicationComponentImpl.applicationModule));
      StartTutorialPresenter_MembersInjector.injectSharedPrefs(instance, applicationComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets the same cached StartInteractor as StartPresenter, StartTutorialPresenter and
     * VideoTutorialPresenter injected through this child.
     */
    private RangePresenter injectRangePresenter(RangePresenter instance) {
      RangePresenter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      RangePresenter_MembersInjector.injectInteractor(instance, provideStartInteractorProvider.get());
      return instance;
    }

    /**
     * SharedPrefs comes from the root and the interactor from this child. No Context is injected.
     */
    private VideoTutorialPresenter injectVideoTutorialPresenter(VideoTutorialPresenter instance) {
      VideoTutorialPresenter_MembersInjector.injectSharedPrefs(instance, applicationComponentImpl.provideSharedPreferencesProvider.get());
      VideoTutorialPresenter_MembersInjector.injectStartInteractor(instance, provideStartInteractorProvider.get());
      return instance;
    }

    /**
     * Reads only root dependencies. No object specific to the start flow is needed.
     */
    private StartViewPagerAdapter injectStartViewPagerAdapter(StartViewPagerAdapter instance) {
      StartViewPagerAdapter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      StartViewPagerAdapter_MembersInjector.injectSharedPrefs(instance, applicationComponentImpl.provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Child graph for the your-voice screens, built the same way as the start child: it has one
   * cached YourVoiceInteractor of its own and reads all else from the root.
   */
  private static final class YourVoiceComponentImpl implements YourVoiceComponent {
    private final YourVoiceComponentImpl yourVoiceComponentImpl = this;

    /**
     * The root supplying storages, utilities, YoutubeApi and the applicationModule used for the
     * lock logic.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The cache is per child instance, so YourVoicePresenter and SongFilterPresenter injected by
     * the same child share one interactor.
     */
    Provider<YourVoiceInteractor> provideYourVoiceInteractorProvider;

    YourVoiceComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        YourVoiceModule yourVoiceModuleParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(yourVoiceModuleParam);
    }

    private void initialize(final YourVoiceModule yourVoiceModuleParam) {
      // The interactor is created lazily on the first get() and kept for the life of this child.
      this.provideYourVoiceInteractorProvider = DoubleCheck.provider(YourVoiceModule_ProvideYourVoiceInteractorFactory.create(yourVoiceModuleParam));
    }

    @Override
    public void inject(YourVoiceFragment yourVoiceFragment) {
      // This component has no members to inject
    }

    @Override
    public void inject(YourVoicePresenter yourVoicePresenter) {
      injectYourVoicePresenter(yourVoicePresenter);
    }

    @Override
    public void inject(CardsAdapter cardsAdapter) {
      injectCardsAdapter(cardsAdapter);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ArtistInfoFragmentDialog artistInfoFragmentDialog) {
      // This component has no members to inject
    }

    @Override
    public void inject(ArtistInfoPresenter artistInfoPresenter) {
      injectArtistInfoPresenter(artistInfoPresenter);
    }

    @Override
    public void inject(SongFilterFragmentDialog songFilterFragmentDialog) {
      // This component has no members to inject
    }

    @Override
    public void inject(SongFilterPresenter songFilterPresenter) {
      injectSongFilterPresenter(songFilterPresenter);
    }

    @Override
    public void inject(SongInfoFragmentDialog songInfoFragmentDialog) {
      // This component has no members to inject
    }

    @Override
    public void inject(SongInfoPresenter songInfoPresenter) {
      injectSongInfoPresenter(songInfoPresenter);
    }

    /**
     * Six dependencies from three sources: the root's cached objects, the per-child interactor,
     * and a fresh module call for the lock logic.
     */
    private YourVoicePresenter injectYourVoicePresenter(YourVoicePresenter instance) {
      YourVoicePresenter_MembersInjector.injectArtistsStorage(instance, applicationComponentImpl.provideArtistStorageProvider.get());
      YourVoicePresenter_MembersInjector.injectSongsStorage(instance, applicationComponentImpl.provideSongsStorageProvider.get());
      YourVoicePresenter_MembersInjector.injectLockLogic(instance, ApplicationModule_ProvideDrabetiaFeatureLockLogicObservableFactory.provideDrabetiaFeatureLockLogicObservable(applicationComponentImpl.applicationModule));
      YourVoicePresenter_MembersInjector.injectYourVoiceInteractor(instance, provideYourVoiceInteractorProvider.get());
      YourVoicePresenter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      YourVoicePresenter_MembersInjector.injectFilterUtils(instance, applicationComponentImpl.provideFilterUtilsProvider.get());
      return instance;
    }

    /**
     * CardsAdapter takes Context, DensityUtil and ImageUtils, all of them root singletons shared
     * with the root's own screens.
     */
    private CardsAdapter injectCardsAdapter(CardsAdapter instance) {
      CardsAdapter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      CardsAdapter_MembersInjector.injectDensityUtil(instance, applicationComponentImpl.provideDensityUtilProvider.get());
      CardsAdapter_MembersInjector.injectImageUtils(instance, applicationComponentImpl.provideImageUtilsProvider.get());
      return instance;
    }

    /**
     * SettingsFragment receives the same cached locale map and SharedPrefs as MainActivity.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSharedPrefs(instance, applicationComponentImpl.provideSharedPreferencesProvider.get());
      SettingsFragment_MembersInjector.injectLocales(instance, applicationComponentImpl.provideLocaleLanguageValuesProvider.get());
      return instance;
    }

    /**
     * The first YoutubeApi request from this presenter or from SongInfoPresenter creates the
     * object via ApiModule, and both then share it.
     */
    private ArtistInfoPresenter injectArtistInfoPresenter(ArtistInfoPresenter instance) {
      ArtistInfoPresenter_MembersInjector.injectYoutubeApi(instance, applicationComponentImpl.provideYoutubeApiProvider.get());
      ArtistInfoPresenter_MembersInjector.injectArtistsStorage(instance, applicationComponentImpl.provideArtistStorageProvider.get());
      return instance;
    }

    /**
     * Only the per-child interactor is injected, the same one YourVoicePresenter in this child
     * holds.
     */
    private SongFilterPresenter injectSongFilterPresenter(SongFilterPresenter instance) {
      SongFilterPresenter_MembersInjector.injectYourVoiceInteractor(instance, provideYourVoiceInteractorProvider.get());
      return instance;
    }

    /**
     * Four root-cached objects and no per-child state, so any your-voice child injects identical
     * dependencies here.
     */
    private SongInfoPresenter injectSongInfoPresenter(SongInfoPresenter instance) {
      SongInfoPresenter_MembersInjector.injectSongsStorage(instance, applicationComponentImpl.provideSongsStorageProvider.get());
      SongInfoPresenter_MembersInjector.injectArtistsStorage(instance, applicationComponentImpl.provideArtistStorageProvider.get());
      SongInfoPresenter_MembersInjector.injectYoutubeApi(instance, applicationComponentImpl.provideYoutubeApiProvider.get());
      SongInfoPresenter_MembersInjector.injectContext(instance, applicationComponentImpl.provideApplicationContextProvider.get());
      return instance;
    }
  }
}
