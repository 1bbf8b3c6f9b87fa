/*
 * Supplies feature-lock settings as an RxJava Observable built from a JSON string. Each
 * subscription starts a Firebase Remote Config fetch. On success the remote string is read and
 * cached in shared preferences. On failure the cached string, or a built-in default, is used
 * instead. The chosen JSON is parsed by Gson into an instance and emitted, and the getters expose
 * the parsed flags, thresholds and in-app id.
 */
package ru.sollenix.vocalrange.phoenix.view.model.lock;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import ru.sollenix.drabetia.LibApp;

import static android.content.Context.MODE_PRIVATE;

public class VocalRangeFeatureLockLogic {
    /**
     * Gson fills each field from the JSON key named in its annotation; a key missing from the JSON
     * leaves the field at its Java default (false, 0 or null).
     */
    @SerializedName("analyse_filters_locked")
    private boolean analyseFiltersLocked;
    @SerializedName("artists_analyse_locked")
    private boolean artistsAnalyseLocked;
    @SerializedName("songs_analyse_locked")
    private boolean songsAnalyseLocked;
    @SerializedName("no_ads_locked")
    private boolean noAdsLocked;
    /**
     * Integer thresholds kept beside the lock flags; this class only stores them and hands them
     * out through the getters.
     */
    @SerializedName("songs_locked_after")
    private int songsLockedAfter;
    @SerializedName("artists_locked_after")
    private int artistsLockedAfter;
    @SerializedName("inapp_id")
    private String inappId;

    public VocalRangeFeatureLockLogic(boolean analyseFiltersLocked, boolean artistsAnalyseLocked, boolean songsAnalyseLocked, boolean noAdsLocked, int songsLockedAfter, int artistsLockedAfter, String inappId) {
        this.analyseFiltersLocked = analyseFiltersLocked;
        this.artistsAnalyseLocked = artistsAnalyseLocked;
        this.songsAnalyseLocked = songsAnalyseLocked;
        this.noAdsLocked = noAdsLocked;
        this.songsLockedAfter = songsLockedAfter;
        this.artistsLockedAfter = artistsLockedAfter;
        this.inappId = inappId;
    }

    /**
     * One fetch per subscription, and at most one onNext from it. The emitted instance comes from
     * the fresh remote value when the fetch succeeds, otherwise from the cached or default JSON.
     */
    public static Observable<VocalRangeFeatureLockLogic> observable() {
        return Observable.create(emitter ->
                FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(task -> {
                    String settings;
                    // A successful fetch is written to shared preferences so that a later failed
                    // fetch can fall back to it.
                    if (task.isSuccessful()) {
                        settings = FirebaseRemoteConfig.getInstance().getString("vocalrange_feature_lock_logic");
                        setInstance(settings);
                    } else {
                        settings = getInstanceFromSharedPreferences();
                    }
                    final VocalRangeFeatureLockLogic instance =
                            new Gson().fromJson(settings, VocalRangeFeatureLockLogic.class);
                    // Skips emitting when the subscriber has already disposed, because the fetch
                    // callback can arrive after unsubscription.
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onNext(instance);
                    }
                }).addOnFailureListener(emitter::onError));
    }

    /**
     * Only persists the JSON string; it neither parses it nor changes any instance already
     * emitted.
     */
    public static void setInstance(String settings) {
        saveInstanceToSharedPreferences(settings);
    }

    /**
     * Uses the same preferences file and key as the reader below; apply() writes asynchronously.
     */
    private static void saveInstanceToSharedPreferences(String settings) {
        LibApp.context()
                .getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE)
                .edit()
                .putString("vocalrange_feature_lock_logic", settings)
                .apply();
    }

    /**
     * Returns the cached JSON, or the built-in JSON default holding every field when nothing has
     * been cached yet, so the parser always gets input.
     */
    private static String getInstanceFromSharedPreferences() {
        return LibApp.context()
                .getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE)
                .getString("vocalrange_feature_lock_logic", "{\"inapp_id\":\"vocalrange_pro_02\",\"artists_locked_after\":2,\"songs_locked_after\":2,\"no_ads_locked\":true,\"songs_analyse_locked\":true,\"artists_analyse_locked\":true,\"analyse_filters_locked\":true}");
    }

    public boolean getAnalyseFiltersLocked() {
        return analyseFiltersLocked;
    }

    public boolean getArtistsAnalyseLocked() {
        return artistsAnalyseLocked;
    }

    public boolean getSongsAnalyseLocked() {
        return songsAnalyseLocked;
    }

    public boolean getNoAdsLocked() {
        return noAdsLocked;
    }

    public int getSongsLockedAfter() {
        return songsLockedAfter;
    }

    public int getArtistsLockedAfter() {
        return artistsLockedAfter;
    }

    public String getInAppId() {
        return inappId;
    }
}
