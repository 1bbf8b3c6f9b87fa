/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. Each message first creates
 * the notification channel, then branches on the data field "action": ordinary pushes show a
 * notification that opens the splash screen, while paywall promo pushes store their parameters
 * through PromoPaywallManager and show a notification asking the splash screen to open the
 * paywall. Titles and bodies come from string resources or raw data values via resolveNotifString.
 */
package ru.sollenix.vocalrange.phoenix.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.paywall.PromoPaywallManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Reassigned at the start of every onMessageReceived, before setupChannels runs, so
     * setupChannels sees the current manager when called from there.
     */
    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("PAYWALL_PROMO", "[vocalrange] onMessageReceived");
        super.onMessageReceived(remoteMessage);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify, and its id has to match the one given to both
        // builders below; recreating an existing channel only updates its name and description.
        setupChannels();

        Map<String, String> data = remoteMessage.getData();
        // A missing action gives null, which is handled as a regular push below.
        String action = data.getOrDefault("action", null);

        // Regular push — title/body come from the data payload
        if (!C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT.equals(action)
                && !C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING.equals(action)) {
            String title = resolveNotifString(data, "title_loc_key", "title", null);
            String body = resolveNotifString(data, "body_loc_key", "message", null);
            // Without a non-empty title nothing is shown and the method still returns; a null body
            // only leaves the text line empty.
            if (title != null && !title.isEmpty()) {
                // Request code 0 keeps this PendingIntent distinct from the paywall one (request
                // code 1), since differing extras alone do not make PendingIntents distinct.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, SplashScreenActivity.class),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, "DRABETIA_ADMIN_CHANNEL_ID")
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                // A random id means a new push almost never replaces an earlier notification still
                // on screen.
                notificationManager.notify(new Random().nextInt(Integer.MAX_VALUE), notificationBuilder.build());
            }
            return;
        }

        // Promo push — store parameters, then show a notification that opens the paywall
        String value = data.getOrDefault(
                C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT.equals(action)
                        ? "placement" : "offering", null);

        // The value above is read from "placement" for the placement action and from "offering"
        // otherwise. A missing or unparsable duration_hours leaves 0, e.g. "abc" gives 0 and no
        // promo is saved, while "12" gives 12.0 hours.
        double durationHours = 0;
        try {
            durationHours = Double.parseDouble(data.getOrDefault("duration_hours", "0"));
        } catch (Exception ignored) {}

        // The promo is stored only with both a value and a positive duration, but the notification
        // below is built either way.
        if (value != null && durationHours > 0) {
            PromoPaywallManager.savePromo(this, action, value, durationHours);
        }

        Log.d("PAYWALL_PROMO", "[vocalrange] action=" + action + " value=" + value + " duration_hours=" + durationHours);

        // The notification payload wins; data keys are consulted only for whichever of title and
        // body it leaves null.
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null;
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;

        if (title == null) {
            title = resolveNotifString(data, "title_loc_key", "title", null);
        }
        if (body == null) {
            body = resolveNotifString(data, "body_loc_key", "message", null);
        }

        Intent intent = new Intent(this, SplashScreenActivity.class);
        // Makes the splash screen open the paywall when the user taps this notification.
        intent.putExtra(C.PAYWALL.OPEN_PAYWALL, true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "DRABETIA_ADMIN_CHANNEL_ID")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // Unlike the regular branch, the builder is created first and only posting depends on a
        // non-empty title.
        if (title != null && !title.isEmpty()) {
            notificationManager.notify(new Random().nextInt(Integer.MAX_VALUE), notificationBuilder.build());
        }
    }

    /**
     * Treats data[locKey] as a string resource name in this package and returns its localized text
     * when it exists. An absent key or unknown name (getIdentifier returns 0) falls back to
     * data[fallbackKey], then to fallbackDefault, which every caller here passes as null.
     */
    private String resolveNotifString(Map<String, String> data, String locKey, String fallbackKey, String fallbackDefault) {
        String key = data.get(locKey);
        if (key != null) {
            int resId = getResources().getIdentifier(key, "string", getPackageName());
            if (resId != 0) return getString(resId);
        }
        String value = data.get(fallbackKey);
        return value != null ? value : fallbackDefault;
    }

    private void setupChannels() {
        String adminChannelName = getString(R.string.notifications_admin_channel_name);
        String adminChannelDescription = getString(R.string.notifications_admin_channel_description);

        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel("DRABETIA_ADMIN_CHANNEL_ID", adminChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Relies on App.instance() having been set in App.onCreate; apply() writes the token
        // asynchronously.
        App.instance().getSharedPreferences("SHARED_SETTINGS", MODE_PRIVATE).edit().putString("FIREBASE_TOKEN", s).apply();
    }
}
