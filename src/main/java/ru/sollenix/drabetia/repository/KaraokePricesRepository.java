/*
 * Keeps a karaoke subscription product id and a votes count, which Gson parses from JSON stored
 * under android_karaoke_prices_v2 in SHARED_SETTINGS. The first getInstance parses the stored
 * JSON, or a default with a yearly product id and 50 votes, and caches it. setInstance swaps the
 * cached object and saves the string so the next launch starts from it.
 */
package ru.sollenix.drabetia.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ru.sollenix.drabetia.LibApp;

public class KaraokePricesRepository {

    private static volatile KaraokePricesRepository instance;

    @SerializedName("inapp_id")
    private String inAppId;

    @SerializedName("votes")
    private int votes;

    /**
     * Double-checked lazy load: the volatile field is read once without a lock, and only a null
     * result enters the class lock and checks again.
     */
    public static KaraokePricesRepository getInstance() {
        KaraokePricesRepository localInstance = instance;
        if (localInstance == null) {
            synchronized (KaraokePricesRepository.class) {
                localInstance = instance;
                if (localInstance == null){
                    localInstance = new Gson().fromJson(getInstanceFromSharedPreferences(), KaraokePricesRepository.class);
                    instance = localInstance;
                }

            }
        }
        return localInstance;
    }

    public int getVotes() {
        return votes;
    }

    public String getInAppId() {
        return inAppId;
    }

    /**
     * Parsing comes before saving, so JSON that Gson rejects throws and is never persisted.
     */
    public synchronized static void setInstance(String json) {
        instance = new Gson().fromJson(json, KaraokePricesRepository.class);
        saveInstanceToSharedPreferences(json);
    }

    public KaraokePricesRepository(String inAppId,int votes) {
        this.inAppId=inAppId;
        this.votes =votes;
    }

    private static String getInstanceFromSharedPreferences() {
        return LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .getString("android_karaoke_prices_v2",
                "{\"inapp_id\":\"karaoke_subscription_year_01\",\"votes\":50}");
    }

    private static void saveInstanceToSharedPreferences(String json) {
        LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE)
                .edit().putString("android_karaoke_prices_v2", json).apply();

    }

}
