/*
 * Opens the manual range screen with a stored range of A2 to A4 and a ToneMicrophone behind its
 * recorder. It plays an A3, waits until the grid marks it, drags the upper knob from A4 to C5 and
 * presses Done. The stored range must then read A2 to C5, MainActivity must be started and the
 * screen must be finishing. The data is seeded and the microphone installed before the activity is
 * built, so the screen reads that range and its recorder reads the tone. tearDown hands both to
 * Screens.close.
 */
package ru.sollenix.vocalrange.phoenix.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;

/** Setting the range by hand: the live voice on the grid, a dragged knob, Done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetRangeManuallyTest {

    private ActivityController<SetRangeManuallyActivity> screen;
    private ToneMicrophone mic;

    @After
    public void tearDown() throws InterruptedException {
        Screens.close(screen, mic);
    }

    @Test
    public void theLiveVoiceIsShownAndADraggedKnobIsSavedOnDone() throws Exception {
        // The drag starts from the A4 end seeded here, and the A2 end is never touched, which is
        // why A2 stays in the expected range.
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(NoteSign.A_2, NoteSign.A_4))));
        mic = ToneMicrophone.install(44100);
        screen = Robolectric.buildActivity(SetRangeManuallyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetRangeManuallyActivity.class)).setup();
        Activity activity = screen.get();
        Screens.idle();
        Screens.allowMicrophone(activity); // asked for on opening

        VoiceRangeView grid = activity.findViewById(R.id.voiceRangeView);
        // Zero before the tone proves that the dots counted after it come from the 220 Hz played
        // next.
        assertEquals(0, Screens.voiceDots(grid, NoteSign.A_3));
        mic.play(220, 0.5); // A3
        Screens.waitUntil(() -> Screens.voiceDots(grid, NoteSign.A_3) > 0, "the voice is not shown on the grid");

        Screens.drag(grid, NoteSign.A_4, NoteSign.C_5);
        activity.findViewById(R.id.btnDone).performClick();
        Screens.idle();

        assertEquals(new VbVocalRange(NoteSign.A_2, NoteSign.C_5),
                SharedPreferenceManager.getInstance().getVbUserDataValue().getVocalRange());
        Screens.started(MainActivity.class);
        assertTrue(activity.isFinishing());
    }
}
