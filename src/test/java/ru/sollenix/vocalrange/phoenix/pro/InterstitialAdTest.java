/*
 * Walks two app flows that reach the interstitial point and checks that they carry on when no ad
 * is served. The first runs splash, start and the vocal range tutorial from a fresh state, skips
 * to manual setup and presses Next. The second opens the main screen, sets a range by hand and
 * presses Done. Each next activity comes from ProScreens.nextStarted and is built with
 * Robolectric, and settle runs pending work between steps.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.nextStarted;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.openMainScreen;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.SplashScreenActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;

/** The interstitial after the tutorial and after a manual Done: no ad is served here, and the flow goes on. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void tutorialEndsWithoutAnAd() throws Exception {
        // Marks the range as not yet set, so the start flow leads into the tutorial, as the next
        // assertion expects.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup();
        // Splash is only set up to start StartActivity, which is then built from the intent splash
        // started.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, nextStarted()).setup().get();
        Intent tutorialIntent = nextStarted();
        assertEquals(VocalRangeTutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());
        Activity tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class, tutorialIntent).setup().get();
        settle();

        tutorial.findViewById(R.id.btn_skip_all).performClick(); // "Setup manually": the range setter page
        settle();
        // A hint dialog may cover the setter page; it is dismissed only when shown, so the Next
        // tap reaches the page.
        Dialog hint = ShadowDialog.getLatestDialog();
        if (hint != null && hint.isShowing()) hint.dismiss();
        tutorial.findViewById(R.id.btn_next).performClick();
        settle();

        // Finishing with RESULT_OK shows the tutorial went on without waiting on an ad.
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
    }

    /** Drags the voice range's high knob up, as a user sets the range by hand. */
    private static void dragHighKnobUp(View rangeView) {
        // Drawing one frame into an offscreen bitmap places the knobs before any touch is sent.
        rangeView.draw(new Canvas(Bitmap.createBitmap(rangeView.getWidth(), rangeView.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // Scans a 4-pixel grid from the top left and sends a down at each point. The first point
        // whose down the view consumes is taken as the knob.
        for (int y = 0; y < rangeView.getHeight(); y += 4) {
            for (int x = 0; x < rangeView.getWidth(); x += 4) {
                if (rangeView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
                    // Drags to y 0, the top edge, and lifts there.
                    rangeView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 0, 0));
                    rangeView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 0, 0));
                    return;
                }
            }
        }
        throw new AssertionError("no knob to drag");
    }

    @Test
    public void manualDoneGoesOnWithoutAnAd() throws Exception {
        MainActivity main = openMainScreen();
        // This button leads to the manual range screen, which the next assertion checks.
        main.findViewById(R.id.btnSetManually).performClick();
        Intent manualIntent = nextStarted();
        assertEquals(SetRangeManuallyActivity.class.getName(), manualIntent.getComponent().getClassName());
        Activity manual = Robolectric.buildActivity(SetRangeManuallyActivity.class, manualIntent).setup().get();
        settle();

        dragHighKnobUp(manual.findViewById(R.id.voiceRangeView));
        manual.findViewById(R.id.btnDone).performClick();

        // A changed range is what brings the interstitial up.
        VbVocalRange saved = SharedPreferenceManager.getInstance().getVbUserDataValue().getVocalRange();
        // The saved range must differ from A_2 to A_4, showing the drag changed it before Done.
        assertNotEquals(new VbVocalRange(NoteSign.A_2, NoteSign.A_4), saved);

        // With no ad served, Done goes straight on to the main activity and finishes the manual
        // screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(manual.isFinishing());
    }
}
