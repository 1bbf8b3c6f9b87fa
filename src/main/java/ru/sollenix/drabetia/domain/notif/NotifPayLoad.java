/*
 * Copies a launch intent's extras into a string map when it is created, so later changes to the
 * intent do not reach the payload.
 */
package ru.sollenix.drabetia.domain.notif;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of a push notification the app was opened from. When a notification arrives while the
 * app is in the background, the system shows it and puts its data into the extras of the launch
 * intent.
 */
public class NotifPayLoad {

    private static final String TAG = "NotifPayLoad";

    private final Map<String, String> data;

    private NotifPayLoad(Map<String, String> data) {
        this.data = data;
    }

    /**
     * Collects the intent's extras as strings (values that are not strings are written with
     * String.valueOf). A null intent or one without extras gives an empty payload.
     */
    public static NotifPayLoad createPayload(Intent intent) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // A null value becomes the text "null" through String.valueOf, and the HashMap
                // keeps no key order.
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        // Logs only when there is data, so ordinary launches stay quiet.
        if (!data.isEmpty()) {
            Log.d(TAG, "opened with payload: " + data);
        }
        return new NotifPayLoad(data);
    }
}
