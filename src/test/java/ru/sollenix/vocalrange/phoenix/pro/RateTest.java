/*
 * Checks that an upward swipe on the main screen asks Play's in-app review flow exactly once, and
 * that a downward swipe never asks. After the main screen opens, installPlayReview puts a counting
 * subclass of Play's FakeReviewManager into MainActivity's private manager field by reflection.
 * This must happen before any swipe, and the swipes then go through the activity's
 * dispatchTouchEvent.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.openMainScreen;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** Rating: a swipe up on the main screen opens Play's in-app review, once. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /** Play's own stand-in for the review service (no Play Store answers here), counting the flows it opens. */
    private static class PlayReview extends FakeReviewManager {
        /**
         * Incremented on each call and read by the tests once the swipes are done.
         */
        int requested;
        int launched;

        PlayReview(MainActivity activity) {
            super(activity);
        }

        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            requested++;
            // Delegates to the fake, so the returned task completes as the review library's
            // testing manager makes it, letting the app go on to launch.
            return super.requestReviewFlow();
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launched++;
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }

    private static PlayReview installPlayReview(MainActivity main) throws Exception {
        PlayReview review = new PlayReview(main);
        // Must match MainActivity's private field name; if the field is renamed, getDeclaredField
        // throws NoSuchFieldException and the test errors.
        Field manager = MainActivity.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(main, review);
        return review;
    }

    private static void swipe(MainActivity main, float fromY, float toY) {
        // All three events share the down time t and step 20 ms apart, making a 40 ms gesture
        // along x = 300.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        // A move halfway between the ends; for 800 to 300 it lies at y = 550.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, (fromY + toY) / 2, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, toY, 0));
    }

    private static void waitSeconds(int seconds) {
        // Advances main-looper time only; no real time passes.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void swipeUpOpensTheReviewOnce() throws Exception {
        MainActivity main = openMainScreen();
        PlayReview review = installPlayReview(main);

        // Two quick swipes and then a third after 3 s of looper time; counts of 1 show that
        // neither the repeat nor the later swipe asks again.
        swipe(main, 800, 300);
        swipe(main, 800, 300);
        waitSeconds(3);
        swipe(main, 800, 300);
        waitSeconds(3);

        assertEquals(1, review.requested);
        assertEquals(1, review.launched);
    }

    @Test
    public void swipeDownDoesNotAskForAReview() throws Exception {
        MainActivity main = openMainScreen();
        PlayReview review = installPlayReview(main);

        // From y 300 to 800 is downward, since screen y grows toward the bottom.
        swipe(main, 300, 800);
        waitSeconds(3);

        assertEquals(0, review.requested);
    }
}
