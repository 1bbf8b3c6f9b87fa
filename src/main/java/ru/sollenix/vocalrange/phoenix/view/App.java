/*
 * Sets up app-wide services at startup and exposes them through a static instance. onCreate stores
 * the instance, builds the Dagger component around a Retrofit client for the YouTube API, then
 * initializes Firebase messaging and remote config, ads and RevenueCat purchases, and finally
 * refreshes purchase status and requests offerings. attachBaseContext applies the saved language
 * before anything else, and restartComponents reapplies it along with a new remote config fetch.
 * The instance also holds a voice note in memory.
 */
package ru.sollenix.vocalrange.phoenix.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.view.settings.LocaleManager;
import ru.sollenix.vocalrange.phoenix.view.api.YoutubeApi;
import ru.sollenix.vocalrange.phoenix.view.di.component.ApplicationComponent;
import ru.sollenix.vocalrange.phoenix.view.di.component.DaggerApplicationComponent;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApiModule;
import ru.sollenix.vocalrange.phoenix.view.di.module.ApplicationModule;
import ru.sollenix.vocalrange.phoenix.view.utils.AdManager;
import ru.sollenix.vocalrange.phoenix.view.utils.LearnToSongBannerManager;

public class App extends LibApp {

    @SuppressWarnings("WeakerAccess")
    private static App instance;

    /**
     * Kept only in memory; null until setVoiceNote is called and lost when the process ends.
     */
    private NoteSign voiceNote;

    @SuppressWarnings("WeakerAccess")
    private ApplicationComponent applicationComponent;

    public static App instance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with resources for the saved language before super, so the
        // application context uses that locale from the start; MultiDex is installed right after.
        super.attachBaseContext(LocaleManager.updateResources(base, LocaleManager.getCurrentLanguage(base)));
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so App.instance() already works while the parent class
        // initializes.
        instance = this;
        super.onCreate();
        applicationComponent = buildApplicationComponent();

        FirebaseApp.initializeApp(this);

        // The result is only logged here; the token itself is stored by the messaging service's
        // onNewToken.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("FCM_TOKEN", "[vocalrange] token received");
                    } else {
                        Log.w("FCM_TOKEN", "[vocalrange] getToken failed", task.getException());
                    }
                });


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Installing a handler, even one that does nothing, keeps RxJava from sending
        // undeliverable errors to the thread's uncaught exception handler, so such errors are
        // dropped.
        RxJavaPlugins.setErrorHandler(throwable -> {

        });

        initFirebaseRemoteConfig(update -> {

        });

        AdManager.getInstance().initialize(this);

        // Must precede getSharedInstance below and requestOfferings, which calls it; a null
        // appUserID lets RevenueCat generate an anonymous user id.
        Purchases.configure(new PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY_PLACEHOLDER")
                .appUserID(null)
                .build());
        Log.d("App", "RevenueCat configured with API key");
        Purchases.getSharedInstance().setAttributes(Collections.singletonMap("build_type", "prod"));
        Log.d("App", "RevenueCat attribute set: build_type=prod");

        // Check existing purchase status
        AdManager.refreshPurchaseStatus();

        // Fetch offerings
        requestOfferings();
    }

    private ApplicationComponent buildApplicationComponent() {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(new ApiModule(createYoutubeApi()))
                .build();
    }

    /**
     * The base URL can be overridden through the vocalrange.youtubeApiBaseUrl system property;
     * bodies go through Gson and calls return RxJava 2 types.
     */
    private YoutubeApi createYoutubeApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("vocalrange.youtubeApiBaseUrl", "https://functions.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(YoutubeApi.class);
    }

    /**
     * With loggable(false) nothing is written; body level, INFO priority and the tag only matter
     * once logging is switched on.
     */
    private LoggingInterceptor getLoggingInterceptor() {
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BODY)
                .log(Log.INFO)
                .tag("YoutubeApi")
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Release settings keep library defaults; the debug case cuts both fetch timeout and minimum
     * fetch interval to 10 seconds so config changes appear almost at once.
     */
    private FirebaseRemoteConfigSettings getFirebaseRemoteConfig(boolean isDebug) {
        FirebaseRemoteConfigSettings.Builder remoteConfigSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        if (isDebug) {
            remoteConfigSettingsBuilder
                    .setFetchTimeoutInSeconds(10L)
                    .setMinimumFetchIntervalInSeconds(10L);
        }
        return remoteConfigSettingsBuilder.build();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void initFirebaseRemoteConfig(final OnFirebaseConfigFetched configFetchedListener) {
        FirebaseRemoteConfigSettings configSettings = getFirebaseRemoteConfig(false);

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String remoteConfigString = FirebaseRemoteConfig.getInstance().getString("android_vocalrange_learn_to_sing_banner");
                        LearnToSongBannerManager.INSTANCE.setInstance(remoteConfigString);
                    }
                });
    }

    public void setVoiceNote(NoteSign not) {
        this.voiceNote = not;
    }

    public NoteSign getVoiceNote() {
        return this.voiceNote;
    }

    @Override
    public int getVersionCode() {
        return 18;
    }

    @Override
    public void openMainActivity(Activity activity) {
    }

    /**
     * Re-fetches remote config and reapplies the saved language to the resources of context().
     */
    public void restartComponents(){
        initFirebaseRemoteConfig(res -> {
        });
        String lang = LocaleManager.getCurrentLanguage(context());
        LocaleManager.updateResources(context(), lang);
    }

    @Override
    protected void requestOfferings() {
        // Offerings arrive asynchronously and go to putOfferings; on error nothing is stored and
        // the error is only logged.
        com.revenuecat.purchases.Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                putOfferings(offerings);
            }

            @Override
            public void onError(PurchasesError purchasesError) {
                Log.e(LibApp.class.getSimpleName(), "error getOfferings: " + purchasesError);
            }
        });
    }
}
