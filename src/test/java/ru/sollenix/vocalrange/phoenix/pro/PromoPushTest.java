/*
 * Feeds Firebase messaging data straight into the app's messaging service and checks the
 * notifications, the saved promo state and the tap intent that result. push builds a RemoteMessage
 * from alternating key and value arguments; the service is set up with Robolectric and
 * onMessageReceived or onNewToken is called directly. The first test follows the promo
 * notification's tap intent through SplashScreenActivity to the paywall and on to the main screen,
 * checking that the pushed offering stays stored throughout.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.nextStarted;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.drabetia.paywall.PromoPaywallManager;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.vocalrange.phoenix.notifications.MyFirebaseMessagingService;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;

/** Pushes: a promo push shows a notification whose tap opens the paywall with the promo; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
public class PromoPushTest {

    /**
     * The application context used for the notification manager and shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Arguments are read in pairs, e.g. push("title", "News") adds one entry; with an odd
        // count the last key's value index is out of bounds and the call throws.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        return message.build();
    }

    @Test
    public void promoPushShowsANotificationWhoseTapOpensThePaywallWithThePromo() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An offering promo with a 24 hour duration, so it is both saved and shown.
        service.onMessageReceived(push("action", C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING, "offering", "spring_promo",
                "duration_hours", "24", "title", "Spring sale", "message", "Pro at half price"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the promo is shown once and nothing else is posted.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("DRABETIA_ADMIN_CHANNEL_ID", shown.getChannelId());
        // The channel must also exist in the notification manager, not only be named on the
        // notification.
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertEquals("Spring sale", shown.extras.getString(Notification.EXTRA_TITLE));
        // The offering is saved as the active promo as soon as the push arrives, before any tap.
        assertEquals("spring_promo", PromoPaywallManager.getActivePromoOffering(app));

        // The saved intent is the one inside the notification's PendingIntent, i.e. what a tap
        // would fire.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        // The flag the splash screen gets to send the user to the paywall.
        assertTrue(tap.getBooleanExtra(C.PAYWALL.OPEN_PAYWALL, false));
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        Intent paywallIntent = nextStarted();
        assertEquals(DrabetiaPaywallActivity.class.getName(), paywallIntent.getComponent().getClassName());

        // The paywall asks RevenueCat for the promo's offering; unreachable here, it opens the default
        // paywall, which the user cancels, and the main screen follows.
        ActivityController<DrabetiaPaywallActivity> paywall = Robolectric.buildActivity(DrabetiaPaywallActivity.class, paywallIntent).setup();
        // Read with the paywall as context; the stored offering is still the pushed one.
        assertEquals("spring_promo", PromoPaywallManager.getActivePromoOffering(paywall.get()));
        // After the cancel the app's next start is the main screen, and the user stays unpaid.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(paywall.get().isFinishing());
        assertFalse(RevenueCatHelper.isProUserCached());
    }

    @Test
    public void promoAfterARegularPushStillOpensThePaywall() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A regular push with only a title and message comes first, to check it does not block a
        // later promo.
        service.onMessageReceived(push("title", "News", "message", "A new song"));
        service.onMessageReceived(push("action", C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING, "offering", "spring_promo",
                "duration_hours", "24", "title", "Spring sale"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications: the promo is added beside the earlier one, not in its place.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        // Found by title, since the order of the shadow's list is not relied on.
        Notification promo = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "Spring sale".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        Intent tap = shadowOf(promo.contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra(C.PAYWALL.OPEN_PAYWALL, false));
    }

    @Test
    public void promoWithoutADurationIsNotSavedButStillNotified() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A placement promo whose duration_hours is not a number.
        service.onMessageReceived(push("action", C.PAYWALL.ACTION_SHOW_PAYWALL_PLACEMENT, "placement", "spring",
                "duration_hours", "soon", "title", "Spring sale"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is still posted, but no active placement is saved.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertNull(PromoPaywallManager.getActivePromoPlacement(app));
    }

    @Test
    public void newTokenIsStored() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // The token ends up in the SHARED_SETTINGS preferences under FIREBASE_TOKEN; the null
        // default makes a missing entry fail the assert.
        assertEquals("token-1", app.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).getString("FIREBASE_TOKEN", null));
    }
}
