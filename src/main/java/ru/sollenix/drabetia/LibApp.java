/*
 * The Android application base class that sets up app-wide services on start and exposes them to
 * the rest of the code. onCreate stores a static instance for context(), initializes Firebase
 * first, then builds the remote-config-backed repositories, and creates billing, promo and billing
 * repositories unless the package name contains "vocalrange.phoenix". Several methods pick per-app
 * behavior by testing the package name for substrings such as "karaoke", "phoenix24" and
 * "vocalrange". Offerings and headphone use are published through LiveData. Protected no-op hooks
 * let subclasses supply prices-logic keys, remote config fetching, offerings and paywall opening.
 */
package ru.sollenix.drabetia;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDexApplication;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.annotation.Nullable;

import ru.sollenix.drabetia.billing.Billing;
import ru.sollenix.drabetia.paywall.SharedPricesLogicRepository;
import ru.sollenix.drabetia.paywall.SharedVersionOrLowerFeatureToggleRepository;
import ru.sollenix.drabetia.paywall.models.VersionOrLowerFeatureToggle;
import ru.sollenix.drabetia.repository.PromoRepository;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.dialogs.PaywallDialogListener;
import ru.sollenix.drabetia.view.voting.repository.BillingRepository;

public abstract class LibApp extends MultiDexApplication {
    /**
     * Set at the start of onCreate, so context() and getBilling see null if used before the
     * application is created.
     */
    private static LibApp instance;
    private Billing billing;
    private InstallReferrerClient referrerClient;

    /**
     * Static and left null when onCreate skips creation for packages containing
     * "vocalrange.phoenix"; getBillingRepository then returns null.
     */
    private static BillingRepository billingRepository;
    private PromoRepository promoRepository;
    /**
     * Empty string until setInstallId is called.
     */
    private String installId = "";
    public boolean isShowedRateDialog = false;
    private boolean isShowedResultSong = false;

    /**
     * Starts as null, so observers see null until putOfferings posts a value.
     */
    private final MutableLiveData<Offerings> offeringsLiveData = new MutableLiveData<>(null);

    private final MutableLiveData<Boolean> liveUseHeadphones = new MutableLiveData<>(Boolean.FALSE);

    private ReviewManager reviewManager;

    private SharedPricesLogicRepository sharedPricesLogicRepository;
    private SharedVersionOrLowerFeatureToggleRepository sharedVersionOrLowerFeatureToggleRepository;
    private FirebaseAuth firebaseAuth;
    private CustomerInfo customerInfo;
    private PaywallDialogListener listener;

    public SharedPricesLogicRepository getSharedPricesLogicRepository() {
        return sharedPricesLogicRepository;
    }

    @Override
    public void onCreate() {
        // Assigned first because later steps in this method pass instance to Billing and read its
        // package name.
        instance = this;
        // Firebase is initialized before FirebaseRemoteConfig.getInstance and
        // FirebaseAuth.getInstance are called, since those need the default Firebase app.
        FirebaseApp.initializeApp(this);
        reviewManager = new ReviewManager();
        // Key and default come from overridable hooks that return empty strings here;
        // refreshSharedPriceLogic rebuilds the repository the same way.
        sharedPricesLogicRepository = new SharedPricesLogicRepository(getPricesLogicKey(), getPricesLogicDefault(), FirebaseRemoteConfig.getInstance());
        firebaseAuth = FirebaseAuth.getInstance();
        super.onCreate();
        sharedVersionOrLowerFeatureToggleRepository = new SharedVersionOrLowerFeatureToggleRepository(FirebaseRemoteConfig.getInstance());
        String app = instance.getPackageName();
        // For packages containing "vocalrange.phoenix" these three stay null; only billing is
        // later created lazily by getBilling.
        if (!app.contains("vocalrange.phoenix")) {
            billing = new Billing(instance);
            billingRepository = new BillingRepository();
            promoRepository = new PromoRepository();
        }
    }

    protected void putOfferings(Offerings offerings) {
        // postValue lets this be called from a background thread; if several values are posted
        // before the main thread dispatches, observers only receive the last one.
        offeringsLiveData.postValue(offerings);
    }

    public void initReferrer() {
        // Builds a new client on each call; the listener only logs the setup result and never
        // reads referrer details.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.d("LibApp", "success");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d("LibApp", "FEATURE_NOT_SUPPORTED");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.d("LibApp", "SERVICE_UNAVAILABLE");
                        break;
                    default:
                        Log.d("LibApp", "OTHER: " + responseCode);
                        break;
                }
                // The connection is closed after any result code, so each initReferrer call is a
                // single connect-log-close cycle.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    public Billing getBilling() {
        // Lazily creates Billing when onCreate skipped it; this relies on instance having been set
        // by onCreate.
        if (billing == null) {
            billing = new Billing(instance);
        }
        return billing;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getInstallId() {
        return installId;
    }

    public void initPromocodes(String android) {
        promoRepository.initListFbListPurchases(android);
    }

    public abstract void openMainActivity(Activity activity);

    public static void addMailToCrash(String requestEmail, boolean hasPurchases) {
        // Crashlytics reports get a purchase flag, and both the "e-mail" key and the user id are
        // set to the given address.
        FirebaseCrashlytics.getInstance().setCustomKey("purchased", hasPurchases);
        FirebaseCrashlytics.getInstance().setCustomKey("e-mail", requestEmail);
        FirebaseCrashlytics.getInstance().setUserId(requestEmail);
    }

    public abstract int getVersionCode();

    public static Context context() {
        return instance;
    }


    public boolean isDrabetia() {
        // Exact comparison after trimming, unlike the substring checks used by isKaraoke and
        // getAppName.
        return getPackageName().trim().equals("ru.sollenix.drabetia.phoenix24");
    }

    /**
     * Copies only the locales into a copy of the resource configuration and applies it to the
     * resources. Other settings in config are ignored.
     */
    public void changeLocale(Configuration config) {
        Configuration current = new Configuration(getResources().getConfiguration());
        current.setLocales(config.getLocales());
        getResources().updateConfiguration(current, getResources().getDisplayMetrics());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean isKaraoke() {
        String appName = getApplicationContext().getApplicationInfo().packageName;
        return appName.contains(".karaoke");
    }

    public boolean isHeadphonesIsConnect() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter, meaning no Bluetooth on the device, counts as not connected; only the
        // headset profile state is checked.
        boolean isConnectBT = bluetoothAdapter != null && bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isWireHeadphonesConnect = audioManager.isWiredHeadsetOn();
        // True if either a wired or a Bluetooth headset is connected.
        return isWireHeadphonesConnect || isConnectBT;
    }

    public LiveData<Boolean> getLiveUseHeadphones() {
        return liveUseHeadphones;
    }

    public void setUseHeadPhones(boolean useHeadPhones) {
        // Posted rather than set, so it can be called off the main thread; getLiveUseHeadphones
        // observers receive it later on the main thread.
        liveUseHeadphones.postValue(useHeadPhones);
    }

    /**
     * MD5 hash of the string as a lowercase hex string, or an empty string if MD5 is unavailable.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte to 0..255, and the loop pads to two
                // digits: byte -1 gives "ff", byte 10 gives "0a". The 16-byte digest therefore
                // yields 32 hex characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("LibApp", e.getMessage());
        }
        // Reached only when the MD5 algorithm is unavailable.
        return "";
    }

    public interface OnFirebaseConfigFetched {
        void isSuccessful(boolean success);
    }

    public static BillingRepository getBillingRepository() {
        return billingRepository;
    }

    protected String getPricesLogicKey() {
        return "";
    }

    protected String getPricesLogicDefault() {
        return "";
    }

    /**
     * Default does nothing and never invokes the callback; subclasses override it.
     */
    protected void initFirebaseRemoteConfig(OnFirebaseConfigFetched isSuccessful) {

    }

    protected void requestOfferings() {

    }

    protected void openPayWall(Activity activity, String trigger, boolean needReload) {
    }

    /**
     * Replaces the field with a new repository; a reference obtained earlier from
     * getSharedPricesLogicRepository keeps pointing to the old one.
     */
    public void refreshSharedPriceLogic() {
        sharedPricesLogicRepository = new SharedPricesLogicRepository(getPricesLogicKey(), getPricesLogicDefault(), FirebaseRemoteConfig.getInstance());
    }

    public void disableNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public String getBaseUrl() {
        VersionOrLowerFeatureToggle versionOrLowerFeatureToggle = getVersionOrLowerFeatureToggle();
        // Without a feature toggle the base URL is an empty string.
        if (versionOrLowerFeatureToggle == null) {
            return "";
        }
        return versionOrLowerFeatureToggle.getFeatures().getRuPurchaseLink();
    }

    public void updateFavorites(List<Long> newList) {

    }

    @Nullable
    public List<Long> getFavorites() {
        // Default has no favorites and returns null, as the annotation allows.
        return null;
    }

    public LiveData<Offerings> getOfferings() {
        return offeringsLiveData;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void requestReviewIsNeed(Activity dominant) {
        // ReviewManager decides from stored progress and a preference flag whether the review flow
        // starts.
        this.reviewManager.requestReviewIfNeed(dominant, getPackageName());
    }

    public void setShowedResultSong(boolean showedResult) {
        this.isShowedResultSong = showedResult;
    }

    public boolean isShowedResultSong() {
        return isShowedResultSong;
    }

    public InputStream getInputStreamForMp3Converter() {
        // Opens a raw resource stream each call; the caller owns it and should close it.
        return getResources().openRawResource(R.raw.lightweight_gm_soundfont);
    }

    /**
     * Karaoke is checked before phoenix24 here, while getCurrentAppName checks phoenix24 first. A
     * package containing both gives different answers. For example,
     * "ru.sollenix.drabetia.karaoke" gives "karaoke".
     */
    public String getAppName(){
        String currentAppName = getPackageName();
        if (currentAppName.contains("karaoke")) {
            return "karaoke";
        } else if (currentAppName.contains("phoenix24")) {
            return "drabetia";
        } else if (currentAppName.contains("vocalrange")) {
            return "vocalrange";
        } else {
            // Reached when the package name contains none of the three substrings.
            return "";
        }
    }
    public void resetStatistics() {

    }

    protected LiveData<Boolean> getLiveHasSubs() {
        // Returns a fresh LiveData fixed at false on each call, so observers never see a change
        // unless a subclass overrides this.
        return new MutableLiveData<>(false);
    }

    public String getCurrentAppName() {
        String currentAppName = getPackageName();
        // phoenix24 is tested before karaoke, so "ru.sollenix.drabetia.phoenix24" gives
        // "android_drabetia".
        if (currentAppName.contains("phoenix24")) {
            return "android_drabetia";
        } else if (currentAppName.contains("karaoke")) {
            return "android_karaoke";
        } else if (currentAppName.contains("vocalrange")) {
            return "android_vocalrange";
        } else {
            return "";
        }
    }

    protected void getPurchaseInformationDescription(String ruPlayPurchaseLink, FirebaseRemoteConfig firebaseRemoteConfig) {

    }


    public VersionOrLowerFeatureToggle getVersionOrLowerFeatureToggle() {
        return sharedVersionOrLowerFeatureToggleRepository.getVersionOrLowerFeatureToggle();
    }

    public int getMaxVersionForMainRu() {
        VersionOrLowerFeatureToggle versionOrLowerFeatureToggle = getVersionOrLowerFeatureToggle();
        // -1 means no toggle is loaded; the package checks below follow the same phoenix24,
        // karaoke, vocalrange order as getCurrentAppName, and an unmatched package also gives -1.
        if (versionOrLowerFeatureToggle == null) return -1;
        String currentAppName = getPackageName();
        if (currentAppName.contains("phoenix24")) {
            return versionOrLowerFeatureToggle.getVersions().getAndroidDrabetia();
        } else if (currentAppName.contains("karaoke")) {
            return versionOrLowerFeatureToggle.getVersions().getAndroidKaraoke();
        } else if (currentAppName.contains("vocalrange")) {
            return versionOrLowerFeatureToggle.getVersions().getAndroidVocalRange();
        } else {
            return -1;
        }
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    public void setListener(PaywallDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    public PaywallDialogListener getListener() {
        return listener;
    }
}
