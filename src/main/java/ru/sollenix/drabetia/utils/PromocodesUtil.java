/*
 * getInstance parses the stored JSON on first use and caches the result, while setInstance
 * replaces the cached object from fresh JSON and writes that same text back to preferences, so the
 * next process start reads it again.
 */
package ru.sollenix.drabetia.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.repository.CongratsDialogueRepository;

/**
 * Gson-mapped promo code record, kept as one process-wide instance and mirrored in shared
 * preferences under android_drabetia_promocodes.
 */
public class PromocodesUtil {

    @SerializedName("name")
    private String name;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("in_app")
    private String inApp;

    /**
     * The field is volatile, so a thread reading it outside the lock sees an instance fully
     * assigned by getInstance or setInstance.
     */
    private static volatile PromocodesUtil instance;

    public PromocodesUtil(String name, String from, String to, String inApp) {
        this.name = name;
        this.to = to;
        this.from = from;
        this.inApp = inApp;
    }

    public static PromocodesUtil getInstance() {
        // Double-checked locking: the unlocked read keeps repeat calls cheap, and the second read
        // inside the lock stops two racing threads from both parsing.
        PromocodesUtil localInstance = instance;
        if (localInstance == null) {
            // This locks on CongratsDialogueRepository.class, while setInstance locks on
            // PromocodesUtil.class, so the two do not block each other.
            synchronized (CongratsDialogueRepository.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new Gson().fromJson(getInstanceFromSharedPreferences(), PromocodesUtil.class);
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    public static synchronized void setInstance(String json) {
        Log.d("PromocodesUtil", json);
        instance = new Gson().fromJson(json, PromocodesUtil.class);
        // The raw text is stored rather than re-serialised from the parsed object.
        saveInstanceToSharedPreferences(json);
    }

    private static void saveInstanceToSharedPreferences(String instance) {
        LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).edit()
                .putString("android_drabetia_promocodes", instance)
                .apply();
    }

    private static String getInstanceFromSharedPreferences() {
        // When nothing is stored, the built-in default JSON text is returned and parsed instead.
        return LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString("android_drabetia_promocodes",
                        "[\n" +
                        "  {\n" +
                        "    \"name\": \"BIRD\",\n" +
                        "    \"from\": \"03.09.2021\",\n" +
                        "    \"to\": \"31.12.2021\",\n" +
                        "    \"in_app\": \"drabetia_free_month_year_subscription_08\"\n" +
                        "  },\n" +
                        "  {\n" +
                        "    \"name\": \"GO15\",\n" +
                        "    \"from\": \"03.09.2021\",\n" +
                        "    \"to\": \"31.12.2021\",\n" +
                        "    \"in_app\": \"drabetia_free_month_year_subscription_08\"\n" +
                        "  }\n" +
                        "]");
    }
}
