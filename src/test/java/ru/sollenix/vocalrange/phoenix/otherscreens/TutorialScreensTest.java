/*
 * Starts, under Robolectric, tutorial screens that no other screen launches: the range note pages
 * in their two hosts (RangeActivity and StartTutorialActivity) and the three-page feature tour.
 * The tests sing with Mic.sing and Mic.quiet, page with the Next button, then check which activity
 * comes next and where each host saved the range. waitUntil alternates idling the main looper with
 * real sleeps, because the pitch work runs off the main thread and posts its results back.
 * freshStart clears sticky EventBus events and the start component before every test.
 */
package ru.sollenix.vocalrange.phoenix.otherscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.repository.UserDataRepository;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.tutorial.StartTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.HighNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.LowNoteTutorialFragment;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.range.RangeActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.DrabetiaFutureActivity;
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils;
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs;

/** The app's tutorials that nothing starts: the range pages (two hosts) and the feature tour. */
@RunWith(RobolectricTestRunner.class)
public class TutorialScreensTest {

    @Before
    public void freshStart() {
        // EventBus.getDefault() is one instance for the whole process, so sticky events from an
        // earlier test would otherwise reach this test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        // each test has its own App; the start flow's component must not be an earlier test's
        InjectionManager.INSTANCE.clearStartComponent();
    }

    /** Lets the main looper and real time pass until done holds (up to 15 s). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked once first, so a condition that already holds costs no wait.
        // The loop then runs at most 300 rounds of 50 ms looper time plus a 50 ms sleep, about 15
        // s of real time, before failing with "timed out".
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            held = done.getAsBoolean();
        }
        assertTrue("timed out", held);
    }

    /** The next activity that screen starts, waiting for its background work. */
    private static Intent nextStarted(android.app.Activity screen) throws InterruptedException {
        // The one-element array lets the lambda store the intent it finds. Because
        // getNextStartedActivity removes the intent from the queue, the result has to be kept at
        // the moment it is read.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** On a note page: tap record and hold a tone until the page takes the note. */
    private static void singOnPage(FragmentManager pages, Class<? extends Fragment> page, double hz) throws InterruptedException {
        Fragment fragment = null;
        // If more than one fragment matches, the last one wins.
        for (Fragment f : pages.getFragments()) if (page.isInstance(f)) fragment = f;
        assertNotNull(page.getSimpleName(), fragment);
        View record = fragment.requireView().findViewById(R.id.record_button);
        record.performClick();
        // The record button stays disabled while a note is being recorded, and it enables again
        // once the page accepts a note.
        assertFalse(record.isEnabled());
        Mic.sing(hz);
        waitUntil(record::isEnabled); // held long enough: the note is set
        // The tone is silenced so the pages that follow do not hear it.
        Mic.quiet();
    }

    private static void next(android.app.Activity screen) {
        screen.findViewById(R.id.nextButton).performClick();
        // Idling runs the page change that the click posted, before the next lookup happens.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rangePagesSaveTheSungNotes() throws Exception {
        // With the permission already granted, the pages can record without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Mic.sing(0);
        ActivityController<RangeActivity> controller = Robolectric.buildActivity(RangeActivity.class).setup();
        RangeActivity screen = controller.get();
        // RangeActivity keeps the pages inside a fragment tagged START_TUTORIAL_FRAGMENT_TAG, so
        // they live in that fragment's child manager. StartTutorialActivity keeps them in its own
        // manager.
        FragmentManager pages = screen.getSupportFragmentManager().findFragmentByTag("START_TUTORIAL_FRAGMENT_TAG").getChildFragmentManager();

        next(screen); // the low-note video page
        // 110 Hz is two octaves below 440 Hz (A4), which is A2. The 660 Hz tone is 440 × 1.5,
        // which lands nearest E5.
        singOnPage(pages, LowNoteTutorialFragment.class, 110); // A_2
        next(screen);
        next(screen); // past the high-note video page
        singOnPage(pages, HighNoteTutorialFragment.class, 660); // E_5
        next(screen); // Done

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // This host saves the range where SharedPrefs.vocalRange reads it. The older host, in the
        // test below, saves it in the course user data.
        assertEquals(new VbVocalRange(NoteSign.A_2, NoteSign.E_5), new SharedPrefs(new LocaleUtils()).vocalRange());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void oldTutorialSavesTheSungNotes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Mic.sing(0);
        ActivityController<StartTutorialActivity> controller = Robolectric.buildActivity(StartTutorialActivity.class).setup();
        StartTutorialActivity screen = controller.get();
        FragmentManager pages = screen.getSupportFragmentManager();

        next(screen);
        singOnPage(pages, LowNoteTutorialFragment.class, 110);
        next(screen);
        next(screen);
        singOnPage(pages, HighNoteTutorialFragment.class, 660);
        next(screen); // Done

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(new VbVocalRange(NoteSign.A_2, NoteSign.E_5),
                new UserDataRepository(screen).fetchOrCreateCourseUserData().getVocalRange());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void featureTourEndsOnTheMainScreen() throws Exception {
        DrabetiaFutureActivity screen = Robolectric.buildActivity(DrabetiaFutureActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.fragment_container_view);
        // The tour has three pages, and Next on the third ends it by starting the main screen.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // the Next button of the page on screen
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
            shown.requireView().findViewById(R.id.btn_next).performClick();
            ShadowLooper.idleMainLooper();
        }

        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Made again by the system (a turn of the phone), the note pages keep the notes their timelines start from. */
    @Test
    public void notePagesMadeAgainKeepTheirStartingNotes() throws Exception {
        ActivityController<StartTutorialActivity> controller = Robolectric.buildActivity(StartTutorialActivity.class).setup();
        next(controller.get());
        next(controller.get()); // the high-note video page, between the two note pages

        // recreate destroys and rebuilds the activity, so the note pages are restored from saved
        // state rather than made new.
        controller.recreate();

        // initialNote is private, so both pages' values are read by reflection.
        java.lang.reflect.Field low = LowNoteTutorialFragment.class.getDeclaredField("initialNote");
        java.lang.reflect.Field high = HighNoteTutorialFragment.class.getDeclaredField("initialNote");
        low.setAccessible(true);
        high.setAccessible(true);
        List<Object> starts = new ArrayList<>();
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof LowNoteTutorialFragment) starts.add(low.get(page));
            if (page instanceof HighNoteTutorialFragment) starts.add(high.get(page));
        }
        // The low-note page starts from C3 and the high-note page from C4, in the fragment
        // manager's order.
        assertEquals(Arrays.asList(NoteSign.C_3, NoteSign.C_4), starts);
        controller.pause().stop().destroy();
    }
}
