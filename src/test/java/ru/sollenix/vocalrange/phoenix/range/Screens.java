/*
 * Drives the range screens in a Robolectric test the way a user would. It advances the main looper
 * in timed slices and sleeps real time so the microphone thread can keep reading. It answers the
 * permission request, and reads or touches a VoiceRangeView through the pixel rows that a NoteGrid
 * gives for notes. Pixel checks and drags both draw the view onto a bitmap first, then ask a newly
 * built grid for a note's y. Tests call idle or waitUntil after each action, and call close at the
 * end so the audio source and any pending main-looper messages do not carry over into the next
 * test.
 */
package ru.sollenix.vocalrange.phoenix.range;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voicerange.drawable.NoteGrid;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

/** What a user does and sees on the range screens, for the tests of this package. */
public final class Screens {

    private Screens() {
    }

    static void idle() {
        // Five slices of 100 ms let half a second of looper time pass, so delayed posts that fall
        // inside that time run.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Lets the main looper and the microphone thread run until the condition holds (up to 20 s). */
    static void waitUntil(BooleanSupplier condition, String failure) throws InterruptedException {
        // The 20 s is real sleep, 4000 × 5 ms; looper time moves 10 ms per round, 40 s in all, and
        // the condition is checked after each slice.
        for (int i = 0; i < 4000; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            Thread.sleep(5);
        }
        fail(failure);
    }

    /**
     * Closes the screen, which stops its microphone, and delivers what the microphone thread sent
     * before it ended: an event bus left waiting on a main-looper message would not deliver to the
     * next test.
     */
    static void close(ActivityController<? extends Activity> screen, ToneMicrophone mic) throws InterruptedException {
        if (screen != null) screen.pause().stop().destroy();
        int reads = -1;
        // Waits until the read count stays the same across a 20 ms pause, meaning the microphone
        // thread has stopped reading, or until 100 rounds (about 2 s) have passed; reads starts at
        // -1 so the first round always runs, and a null mic skips the wait.
        for (int i = 0; i < 100 && mic != null && mic.reads.get() != reads; i++) {
            reads = mic.reads.get();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // The source is cleared only after the thread's reads have ended, so no later test reads
        // this test's source.
        ShadowAudioRecord.clearSource();
    }

    /** The next start of the given activity, skipping other starts (e.g. the permission request). */
    public static Intent started(Class<? extends Activity> activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            // Each round drains every start queued so far; starts of other activities are consumed
            // here, and a later call can no longer see them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return next;
            }
            Thread.sleep(50);
        }
        fail(activity.getSimpleName() + " was not started");
        // Never reached, because fail throws; the return is only there for the compiler.
        return null;
    }

    /** The user allows the microphone when the system asks. */
    static void allowMicrophone(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the microphone was not asked for", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every permission in the request is answered as granted, even ones other than
        // RECORD_AUDIO.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    /** The view drawn as on screen, with the grid that places its notes (as the view builds it). */
    private static Canvas draw(VoiceRangeView view, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return canvas;
    }

    private static NoteGrid grid(VoiceRangeView view) {
        // Each call builds a new grid spanning C_1 to C_7; yOfNote also needs the canvas the view
        // was drawn on.
        return new NoteGrid(view.getContext(), NoteSign.C_1, NoteSign.C_7);
    }

    /** How many pixels of the note's row show the sung voice. */
    static int voiceDots(VoiceRangeView view, NoteSign note) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view is drawn before the row is asked for, and the float row is rounded to the
        // nearest pixel row.
        int y = Math.round(grid(view).yOfNote(draw(view, bitmap), note));
        int voice = view.getContext().getColor(R.color.colorCurrentTick);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int p = bitmap.getPixel(x, y);
            // A pixel counts when its alpha is above 128 and its summed RGB distance from
            // colorCurrentTick is under 40; for example, a pixel off by 10 in each channel sums to
            // 30 and counts.
            if (Color.alpha(p) > 128 && Math.abs(Color.red(p) - Color.red(voice)) + Math.abs(Color.green(p) - Color.green(voice))
                    + Math.abs(Color.blue(p) - Color.blue(voice)) < 40) count++;
        }
        return count;
    }

    /** A finger takes the knob on the row of one note and moves it to the row of another. */
    static void drag(VoiceRangeView view, NoteSign from, NoteSign to) {
        Canvas canvas = draw(view, Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        float y1 = grid(view).yOfNote(canvas, from);
        float y2 = grid(view).yOfNote(canvas, to);
        long t = SystemClock.uptimeMillis();
        // Tries every second column on the from row until one accepts ACTION_DOWN, which marks
        // where the knob is. The finger then moves at that same x, through the midpoint and on to
        // the to row, with events 50 ms apart.
        for (int x = 0; x < view.getWidth(); x += 2) {
            if (view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0))) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y1 + y2) / 2, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y2, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y2, 0));
                idle();
                return;
            }
        }
        // Reached only when no column on that row accepted the down event.
        fail("no knob on the row of " + from);
    }
}
