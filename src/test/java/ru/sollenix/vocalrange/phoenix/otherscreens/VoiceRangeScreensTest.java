/*
 * Starts the library's range editor and its tutorial with a range in the "vocalRange" intent
 * extra, and reads the range back from the result intent under the same key. The editor test draws
 * one frame, then drags the high knob with touch events. The tutorial tests let Mic sing 220 Hz
 * and wait for the sticky SetVoiceNoteEvent before checking the frequency shown and the range
 * returned. Sticky events are cleared before each test because those waits only check that one
 * exists.
 */
package ru.sollenix.vocalrange.phoenix.otherscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.drabetia.view.voicerange.VoiceRangeActivity;
import ru.sollenix.drabetia.view.voicerange.VoiceRangeTutorialActivity;
import ru.sollenix.drabetia.view.voicerange.drawable.NoteGrid;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

/** The library's range screens, started with a range for a result: the range editor and the step-by-step tutorial. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRangeScreensTest {

    @Before
    public void clearStickyEvents() {
        // Without this, a sticky event from an earlier test would satisfy the waits below at once.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static Intent withRange(Class<? extends Activity> screen, NoteSign low, NoteSign high) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("vocalRange", new VbVocalRange(low, high));
    }

    /** Lets the main looper and real time pass until done holds (up to 15 s). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 rounds, each 50 ms of looper time plus 50 ms of real sleep, so
        // background recording can deliver.
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            held = done.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    private static VbVocalRange returnedRange(Activity screen) {
        // The result is read only after the screen has finished, and it must carry RESULT_OK. The
        // extra is cast back to VbVocalRange.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return (VbVocalRange) shadowOf(screen).getResultIntent().getSerializableExtra("vocalRange");
    }

    @Test
    public void draggedHighNoteIsReturnedOnOk() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Silence, so no detected pitch competes with the dragged knob.
        Mic.sing(0);
        ActivityController<VoiceRangeActivity> controller =
                Robolectric.buildActivity(VoiceRangeActivity.class, withRange(VoiceRangeActivity.class, NoteSign.C_3, NoteSign.C_5)).setup();
        VoiceRangeActivity screen = controller.get();
        VoiceRangeView view = screen.findViewById(R.id.voice_range_view);

        // a frame is drawn, which places the knobs; the high knob sits at column 12 on the C_5 row
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The coordinates come from a C_1 to C_7 grid on the same canvas, so they match the frame
        // the view has just drawn.
        NoteGrid grid = new NoteGrid(screen, NoteSign.C_1, NoteSign.C_7);
        float x = grid.xOfDotByNumber(canvas, 12);
        long t = SystemClock.uptimeMillis();
        // Down on the high knob at the C_5 row, a move to the A_5 row and the lift there. The low
        // knob is never touched, so the low note stays C_3.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, grid.yOfNote(canvas, NoteSign.C_5), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, grid.yOfNote(canvas, NoteSign.A_5), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, grid.yOfNote(canvas, NoteSign.A_5), 0));
        ShadowLooper.idleMainLooper();
        String voiceType = ((TextView) screen.findViewById(R.id.human_voice_range_text_indicator)).getText().toString();
        // Only checked for being non-empty, since the name depends on the new range.
        assertTrue("the voice type is named", !voiceType.isEmpty());

        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(new VbVocalRange(NoteSign.C_3, NoteSign.A_5), returnedRange(screen));
        controller.pause().stop().destroy();
    }

    @Test
    public void spokenNoteSetsTheReturnedRange() throws Exception {
        // All four permissions are granted before setup, so the tutorial starts with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Mic.sing(220); // A_3, spoken
        ActivityController<VoiceRangeTutorialActivity> controller = Robolectric.buildActivity(VoiceRangeTutorialActivity.class,
                withRange(VoiceRangeTutorialActivity.class, NoteSign.C_3, NoteSign.C_5)).setup();
        VoiceRangeTutorialActivity screen = controller.get();

        // The detected note arrives as a sticky event; its presence shows the microphone was
        // heard.
        waitUntil(() -> EventBus.getDefault().getStickyEvent(SetVoiceNoteEvent.class) != null);
        // Silences and drains before the text is read, so the pending posts have reached the
        // screen.
        Mic.quiet();
        assertEquals("220 Hz", ((TextView) screen.findViewById(R.id.tvNoteInHz)).getText().toString());
        // Traced from the spoken A_3: five semitones down gives E_3, and fifteen up, an octave to
        // A_4 plus three, gives C_5.
        screen.findViewById(R.id.nextButton).performClick(); // to the range page
        screen.findViewById(R.id.nextButton).performClick(); // Done

        // 5 semitones below and 15 above the spoken note
        assertEquals(new VbVocalRange(NoteSign.E_3, NoteSign.C_5), returnedRange(screen));
        controller.pause().stop().destroy();
    }

    /** First launch: the permissions are granted in the system dialog, which doesn't restart the screen. */
    @Test
    public void microphoneIsHeardOnceThePermissionsAreGranted() throws Exception {
        // Nothing is granted before setup here, so the screen asks for the permissions when it is
        // created.
        Mic.sing(220);
        ActivityController<VoiceRangeTutorialActivity> controller = Robolectric.buildActivity(VoiceRangeTutorialActivity.class,
                withRange(VoiceRangeTutorialActivity.class, NoteSign.C_3, NoteSign.C_5)).setup();
        VoiceRangeTutorialActivity screen = controller.get();
        // The shadow records the screen's last permission request, with its request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Granting in the shadow application makes later permission checks pass, as the dialog's
        // grant would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // Delivers the result callback directly, as the dialog would, without restarting the
        // activity.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        waitUntil(() -> EventBus.getDefault().getStickyEvent(SetVoiceNoteEvent.class) != null);
        Mic.quiet();
        assertEquals("220 Hz", ((TextView) screen.findViewById(R.id.tvNoteInHz)).getText().toString());
        controller.pause().stop().destroy();
    }
}
