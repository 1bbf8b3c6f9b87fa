/*
 * Holds what the pro tests share: writing Remote Config values, waiting for the app's main-looper
 * and background work, and walking from splash to the main screen. remoteConfig writes its lines
 * to a temporary properties-style file and points the remoteconfig.file system property at it
 * before starting a fetch, so the lines are read from that file. clearRemoteConfig must be the
 * last call in a test, leaving a hidden banner and no property. nextStarted and settle mix
 * Robolectric main-looper time with real sleeps because part of the app's work runs on other
 * threads.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;

/** What the pro tests share: Remote Config values, waiting for the app, and the way to the main screen. */
final class ProScreens {

    /** The banner entry a configured project has; Remote Config answers "" for a key it lacks. */
    static final String BANNER_HIDDEN = "android_vocalrange_learn_to_sing_banner={\"isVisible\":false,\"link\":\"\"}";

    /** The toggle that lets this app version (18) offer the Russian-card sheet, with its payment link. */
    static final String RU_TOGGLE = "version_or_lower_feature_toggle_v3="
            + "{\"versions\":{\"android_vocalrange\":18},\"features\":{\"ru_purchase_link\":\"https://pay.example/ru\"}}";

    /**
     * Static helpers only; no instances.
     */
    private ProScreens() {
    }

    /** Remote Config answers these lines (key=value) from the next fetch on. */
    static void remoteConfig(String... lines) throws Exception {
        // A fresh file on every call, so lines from an earlier call never mix in; deleteOnExit
        // removes the files when the JVM ends.
        File file = File.createTempFile("remote_config", ".properties");
        file.deleteOnExit();
        // One key=value entry per line; called with no arguments, the file is empty.
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        // The fetch is started but its task is not awaited here; callers wait through nextStarted,
        // settle or a component restart.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /** Back to an unconfigured project for the tests that follow. */
    static void clearRemoteConfig() throws Exception {
        // The hidden banner is fetched while the file is still in use, so the activated values end
        // hidden rather than keeping what the test set; only then is the property removed.
        remoteConfig(BANNER_HIDDEN);
        System.clearProperty("remoteconfig.file");
    }

    /** The next activity the app starts, waiting for its background work (up to 5 s). */
    static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of 100 ms looper time and a 50 ms sleep, about 10 s of looper time and
        // 5 s of wall time. Each round takes at most one intent from the application's
        // started-activity queue, so earlier starts are returned first, in order.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        // Fails the test instead of returning null to the caller.
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Lets about a second of main-looper and real time pass. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms give the second of main-looper time; the 20 ms sleeps add about 0.2
        // s of real time for other threads.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Splash, start, then the main screen, for a user with a saved range. */
    static MainActivity openMainScreen() throws InterruptedException {
        // A saved range from A_2 to A_4 and the flag cleared; the assert below checks that this
        // routes the start screens to MainActivity.
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(NoteSign.A_2, NoteSign.A_4))));
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup();
        // The splash's next start is built as StartActivity, and StartActivity's next start must
        // then be the main screen.
        Robolectric.buildActivity(StartActivity.class, nextStarted()).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Lets fetched values and background work land before the test looks at views.
        settle();
        return activity;
    }
}
