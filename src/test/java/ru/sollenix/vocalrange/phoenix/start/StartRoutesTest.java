/*
 * Drives the launcher activities under Robolectric and checks which activity each route starts
 * next, from shared preferences set before the run or from extras on the launch intent. Each test
 * builds SplashScreenActivity, and StartActivity when the route passes through it, then polls the
 * application's queue of started activities through nextStarted. nextStarted idles the main looper
 * and sleeps in real time, so work done off the main thread can post its result. The last test
 * drives StartActivity's lifecycle by hand to cover a load that ends while the screen is stopped.
 */
package ru.sollenix.vocalrange.phoenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.sollenix.drabetia.domain.C;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;

/** The launcher's routes: splash, then StartActivity, then the tutorial or the main screen; paywall extras. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {

    /** The next activity the app starts, waiting for its background work (up to 5 s). */
    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        // At most 100 rounds of a 100 ms looper idle plus a 50 ms real sleep; the loop stops at
        // the first started intent, so any later one stays queued for the next call.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        // The test fails here instead of getting null back when the loop runs out.
        assertNotNull("nothing was started", next);
        return next;
    }

    private static Intent nextAfterSplash(Intent launch) throws InterruptedException {
        // setup() takes the splash through create, start, post-create, resume and visible, so its
        // routing runs before polling starts.
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        return nextStarted();
    }

    private static Intent nextAfterStart() throws InterruptedException {
        Intent start = nextAfterSplash(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // The splash must route to StartActivity before StartActivity's own route can be checked;
        // the intent it started is reused, so StartActivity gets the same extras.
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        Robolectric.buildActivity(StartActivity.class, start).setup();
        return nextStarted();
    }

    @Test
    public void firstRunOpensTheTutorial() throws Exception {
        // Only the flag is set and no range data is stored, so the route must depend on the flag.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        assertEquals(VocalRangeTutorialActivity.class.getName(), nextAfterStart().getComponent().getClassName());
    }

    @Test
    public void savedRangeOpensTheMainScreen() throws Exception {
        // A user whose range runs from A_2 to A_4 is stored as Gson JSON and the flag is cleared,
        // so the start screen sees a saved range.
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(NoteSign.A_2, NoteSign.A_4))));
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        assertEquals(MainActivity.class.getName(), nextAfterStart().getComponent().getClassName());
    }

    @Test
    public void promoExtrasOpenThePaywall() throws Exception {
        // All three extras are strings, including the duration of 24 hours.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("action", C.PAYWALL.ACTION_SHOW_PAYWALL_OFFERING)
                .putExtra("offering", "promo_offering")
                .putExtra("duration_hours", "24");
        // The check stops after the splash, because this route never reaches StartActivity.
        assertEquals(DrabetiaPaywallActivity.class.getName(), nextAfterSplash(launch).getComponent().getClassName());
    }

    /** The catalogue finishes loading while the start screen is stopped (the user left it): back on it, the main screen opens. */
    @Test
    public void aLoadEndedWhileStoppedOpensTheMainScreenOnReturn() throws Exception {
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(NoteSign.A_2, NoteSign.A_4))));
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        // Built without an intent, unlike the StartActivity in nextAfterStart.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).create().start().resume();
        start.pause().stop();
        // Two seconds of real time let the load run off the main thread while the activity is
        // stopped; idling the looper then delivers whatever it posted.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();

        // The route to the main screen is expected only once the activity is started and resumed
        // again.
        start.start().resume();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
