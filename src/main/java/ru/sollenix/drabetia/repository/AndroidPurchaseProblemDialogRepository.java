/*
 * Holds a process-wide settings object that Gson parses from a JSON string in the SHARED_SETTINGS
 * preferences into the enabled flag and the telegram string. getInstance parses the stored string,
 * or a built-in default, once on first use. setInstance replaces the cached object and writes the
 * new JSON back, so later launches start from it. Both paths lock on the class object, so a
 * setInstance cannot interleave with the first load.
 */
package ru.sollenix.drabetia.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.drabetia.LibApp;

public class AndroidPurchaseProblemDialogRepository {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object published by
     * another thread.
     */
    private static volatile AndroidPurchaseProblemDialogRepository instance;

    @SerializedName("enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public String getTelegram() {
        return telegram;
    }

    @SerializedName("telegram")
    private String telegram;

    public AndroidPurchaseProblemDialogRepository(boolean enabled, String telegram) {
        this.enabled=enabled;
        this.telegram=telegram;
    }

    public static AndroidPurchaseProblemDialogRepository getInstance() {
        AndroidPurchaseProblemDialogRepository localInstance = instance;
        if (localInstance == null) {
            synchronized (AndroidPurchaseProblemDialogRepository.class) {
                localInstance = instance;
                // The second check under the lock keeps two racing first callers from parsing
                // twice.
                if (localInstance == null){
                    localInstance = new Gson().fromJson(getInstanceFromSharedPreferences(), AndroidPurchaseProblemDialogRepository.class);
                    instance = localInstance;
                }

            }
        }
        return localInstance;
    }

    public synchronized static void setInstance(String json) {
        instance = new Gson().fromJson(json, AndroidPurchaseProblemDialogRepository.class);
        saveInstanceToSharedPreferences(json);
    }

    private static String getInstanceFromSharedPreferences() {
        return LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString("android_local_purchase_problem_dialog", "{\n" +
                        "  \"enabled\": false,\n" +
                        "  \"telegram\": \"https://chat.example/support\"\n" +
                        "}");
    }

    private static void saveInstanceToSharedPreferences(String json) {
        LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .edit().putString("android_local_purchase_problem_dialog", json).apply();

    }
}
