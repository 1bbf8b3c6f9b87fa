/*
 * Drives MainActivity's pro button with and without the Russian locale, and checks that a
 * cancelled paywall leaves the user unpaid, with the pro button and the analysis blur still
 * visible. Each test writes the Russian-card toggle and a hidden banner to Remote Config before
 * opening the main screen, so the toggle is active when the button is pressed. runPaywall builds
 * the paywall from the intent the app started and polls it until it finishes. It is static and
 * package-visible, so other tests can reuse it.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.BANNER_HIDDEN;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.RU_TOGGLE;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.clearRemoteConfig;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.nextStarted;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.openMainScreen;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.remoteConfig;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.drabetia.utils.RevenueCatHelper;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** MainActivity's pro button: the paywall (after the Russian-card sheet for a Russian locale); cancelling keeps the user unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProButtonTest {

    @After
    public void unconfigure() throws Exception {
        clearRemoteConfig();
    }

    /** Opens the paywall the app asked for and lets the paywall answer; returns the paywall. */
    static Activity runPaywall(Intent intent) throws InterruptedException {
        // Fails early if the app started anything but the paywall, rather than building the wrong
        // activity from the intent.
        assertEquals(DrabetiaPaywallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DrabetiaPaywallActivity> paywall = Robolectric.buildActivity(DrabetiaPaywallActivity.class, intent).setup();
        // Up to 50 rounds of 100 ms looper time plus a 20 ms real sleep, about 5 s of looper time
        // and 1 s of wall time. The loop ends as soon as the paywall is finishing and never fails
        // by itself, so callers assert isFinishing on the result.
        for (int i = 0; i < 50 && !paywall.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return paywall.get();
    }

    private static void assertUnpaidWithLocks(MainActivity main) throws InterruptedException {
        // Gives callbacks from the finished paywall time to reach the main screen before pro state
        // and views are checked.
        settle();
        assertFalse(RevenueCatHelper.isProUserCached());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPro).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.analyzeBlurContainer).getVisibility());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleShowsTheSheetThenThePaywallAndCancelKeepsTheLocks() throws Exception {
        // The ru qualifier on this test selects the Russian locale, which is what makes the button
        // show the sheet before the paywall.
        remoteConfig(RU_TOGGLE, BANNER_HIDDEN);
        MainActivity main = openMainScreen();

        main.findViewById(R.id.btnPro).performClick();
        settle();
        // The sheet is found by the tag the app adds it under; the settle above lets the fragment
        // transaction commit first.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PAYWALL_DIALOG");
        assertNotNull("the Russian-card sheet is not shown", sheet);
        // Choosing the subscription variant in the sheet is the step that leads on to the paywall.
        sheet.getDialog().findViewById(R.id.btn_variant_subscribes).performClick();

        Activity paywall = runPaywall(nextStarted());
        assertTrue("the cancelled paywall stays open", paywall.isFinishing());
        assertUnpaidWithLocks(main);
    }

    @Test
    public void otherLocalesGoStraightToThePaywall() throws Exception {
        remoteConfig(RU_TOGGLE, BANNER_HIDDEN);
        MainActivity main = openMainScreen();

        main.findViewById(R.id.btnPro).performClick();
        Intent paywall = nextStarted();
        // Without the ru qualifier no fragment carries the sheet's tag; the button started the
        // paywall directly.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PAYWALL_DIALOG"));
        assertTrue(runPaywall(paywall).isFinishing());
        assertUnpaidWithLocks(main);
    }
}
