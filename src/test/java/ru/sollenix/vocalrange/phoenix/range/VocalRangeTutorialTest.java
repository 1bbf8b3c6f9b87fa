/*
 * Walks the first-run VocalRangeTutorialActivity through its ViewPager2 pages (gender, the
 * speaking note, the voice-type result, and the range grid), with a ToneMicrophone at 44100 Hz
 * feeding it tones. speakA3 is shared by the tests: it picks male, grants the microphone through
 * the permission sheet, and sings A3 until the page reports Done. Each test stores its controller
 * and microphone in fields so tearDown hands both to Screens.close.
 */
package ru.sollenix.vocalrange.phoenix.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.viewModel.VocalRangeTutorialViewModel;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.VoiceNoteManger;

/** The first run's tutorial: gender, the speaking note heard from the microphone, the voice type, the range. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VocalRangeTutorialTest {

    private ActivityController<VocalRangeTutorialActivity> tutorial;
    private ToneMicrophone mic;

    @After
    public void tearDown() throws InterruptedException {
        Screens.close(tutorial, mic);
    }

    /** The view of the tutorial's page at this position. */
    private View page(int position) {
        Screens.idle();
        // FragmentStateAdapter tags each page "f" plus its item id, and with default ids that id
        // is the position. Idling first lets the page be created before it is looked up.
        return tutorial.get().getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        Screens.idle();
    }

    /** A man records his speaking note, a held A3, allowing the microphone when asked; returns that page. */
    private View speakA3() throws InterruptedException {
        click(page(0), R.id.male_layout);
        click(page(0), R.id.btn_next);
        View speak = page(1);
        // The first press opens a sheet instead of recording. Tapping the sheet's container and
        // then granting the permission comes before closing it.
        click(speak, R.id.btn_great); // Start recording: the app asks for the microphone first
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_container).performClick();
        Screens.allowMicrophone(tutorial.get());
        sheet.findViewById(R.id.btn_close).performClick();
        Screens.idle();

        // 220 Hz is one octave below 440 Hz (A4), which is A3.
        mic.play(220, 0.5); // a held A3
        TextView done = speak.findViewById(R.id.btn_great);
        // The button becomes enabled again and reads "Done" only when a speaking note has been
        // found.
        Screens.waitUntil(() -> done.isEnabled() && "Done".contentEquals(done.getText()), "no speaking note was found");
        assertEquals(NoteSign.A_3, VoiceNoteManger.INSTANCE.getVoiceNote());
        return speak;
    }

    @Test
    public void firstRunHearsTheSpeakingNoteAndSavesTheRangeForTheMainScreen() throws Exception {
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Intent intent = Screens.started(VocalRangeTutorialActivity.class);
        mic = ToneMicrophone.install(44100);
        tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class, intent).setup();

        View speak = speakA3();

        click(speak, R.id.btn_great);
        View result = page(2);
        assertEquals("You are Tenor", ((TextView) result.findViewById(R.id.txt_voice_note)).getText().toString());

        click(result, R.id.btn_great);
        View range = page(3);
        VoiceRangeView grid = range.findViewById(R.id.voice_range_view);
        assertEquals(0, Screens.voiceDots(grid, NoteSign.G_2));
        // 98 Hz is close to G2 (about 97.99 Hz), which lies below the range found from A3, so dots
        // at G2 show the live voice.
        mic.play(98, 0.5); // G2, below the range found
        Screens.waitUntil(() -> Screens.voiceDots(grid, NoteSign.G_2) > 0, "the voice is not shown on the grid");

        click(range, R.id.btn_next);
        Activity activity = tutorial.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A3 spoken: three semitones below to sixteen above.
        assertEquals(new VbVocalRange(NoteSign.F_SHARP_3, NoteSign.C_SHARP_5),
                SharedPreferenceManager.getInstance().getVbUserDataValue().getVocalRange());
        assertFalse(SharedPreferenceManager.getInstance().getVocalRangeWasntSet());

        // Passing the result back to StartActivity is what leads it to start the main screen.
        shadowOf(start.get()).receiveResult(intent, Activity.RESULT_OK, null);
        Screens.started(MainActivity.class);
    }

    @Test
    public void closingTheMicrophoneSheetWithoutAllowingStartsNoRecording() throws Exception {
        mic = ToneMicrophone.install(44100);
        mic.play(220, 0.5);
        tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VocalRangeTutorialActivity.class)).setup();

        click(page(0), R.id.male_layout);
        click(page(0), R.id.btn_next);
        View speak = page(1);
        click(speak, R.id.btn_great);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        Screens.idle();

        assertEquals("Start recording", ((TextView) speak.findViewById(R.id.btn_great)).getText().toString());
        // A read count of zero shows the microphone was never opened for recording.
        assertEquals(0, mic.reads.get());
    }

    @Test
    public void recordAgainWaitsForStartWhileTheVoiceGoesOn() throws Exception {
        mic = ToneMicrophone.install(44100);
        tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VocalRangeTutorialActivity.class)).setup();
        View speak = speakA3();

        click(speak, R.id.btn_skip_all); // Record again
        // 330 Hz is 440 × 0.75, which is nearest E4.
        mic.play(330, 0.5); // singing on (E4) without pressing Start
        int[] pitches = {0};
        new ViewModelProvider(tutorial.get()).get(VocalRangeTutorialViewModel.class)
                .getLiveDispatcherNoteEvent().observeForever(event -> pitches[0]++);
        // The counter counts note events from the view model's dispatcher, so it proves the voice
        // is still being heard even though no recording was started.
        Screens.waitUntil(() -> pitches[0] >= 400, "the voice was not heard"); // twice what a recording takes

        assertEquals(tutorial.get().getString(R.string.start_recording),
                ((TextView) speak.findViewById(R.id.btn_great)).getText().toString());
        // The E4 that was heard did not replace the A3 that was saved.
        assertEquals(NoteSign.A_3, VoiceNoteManger.INSTANCE.getVoiceNote());
    }

    /** Asked from a later page, the tutorial turns back to the speaking-note page. */
    @Test
    public void definingTheSpeakingNoteAgainTurnsBackToItsPage() throws Exception {
        mic = ToneMicrophone.install(44100);
        tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VocalRangeTutorialActivity.class)).setup();
        click(speakA3(), R.id.btn_great);
        ViewPager2 pages = tutorial.get().findViewById(R.id.tutorial_view_pager);
        // Position 2 is the voice-type result page, and asking for the speaking note again returns
        // to position 1.
        assertEquals(2, pages.getCurrentItem());

        tutorial.get().definitionSpokenNoteAgain();

        assertEquals(1, pages.getCurrentItem());
    }
}
