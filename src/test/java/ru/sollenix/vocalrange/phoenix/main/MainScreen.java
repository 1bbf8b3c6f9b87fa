/*
 * Test helper that brings the app to its main screen with a saved vocal range and then lets tests
 * inspect it. start first resets process-wide state left by earlier tests, saves the range to
 * shared preferences, runs StartActivity and builds MainActivity from the intent that
 * StartActivity started. waitUntil and pause advance Robolectric's main looper and also sleep in
 * real time, because the app mixes looper posts with background threads. cardAt, cardTexts and
 * rangeBarNames force measure and layout on a RecyclerView so that the rows they read are
 * attached, and dialog and inDialog poll for the newest shown dialog.
 */
package ru.sollenix.vocalrange.phoenix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;

/**
 * The main screen as a user reaches it with a saved range: StartActivity loads the catalogue and
 * starts MainActivity, whose tabs then fill in the background. Shared by the main and info tests.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Saves the range, starts StartActivity, follows it to MainActivity and waits for the card lists. */
    public static MainActivity start(NoteSign low, NoteSign high) throws InterruptedException {
        // Each test is a new process with a new App: drop the flow components kept from an earlier test's App.
        InjectionManager.INSTANCE.clearStartComponent();
        InjectionManager.INSTANCE.clearYourVoiceComponent();
        // ButterKnife's click debouncer is process-wide as well: a test that ended right after a
        // click, before the re-enabling post ran, leaves it shut for the next one.
        try {
            // The field is static, so setBoolean takes a null target; any reflection failure
            // becomes an AssertionError so the test stops at once.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The range is stored as the JSON of a VbUserData, and the flag that follows marks it as
        // set, so StartActivity goes on to MainActivity, as the assertion below checks.
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(low, high))));
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
        Application app = RuntimeEnvironment.getApplication();
        // setup runs StartActivity through create, start and resume, which starts its catalogue
        // load.
        Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
        Intent[] next = new Intent[1];
        // Assigning inside the lambda keeps the intent that ended the wait, since each call to
        // getNextStartedActivity returns the next started intent.
        waitUntil("StartActivity starts the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity is built from StartActivity's own intent, so any extras that StartActivity
        // passes along are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        RecyclerView performers = main.findViewById(R.id.rvPerformers);
        // The wait ends when no performer card's name is exactly one space; an empty adapter also
        // ends it at once, since its list of names is empty.
        waitUntil("the artist cards", () -> !cardTexts(performers, R.id.tvPerformerName).contains(" "));
        return main;
    }

    /** Lets main-looper and real time pass (background work) until done holds, for up to 10 s. */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // 100 rounds give up to 10 s of looper time (100 × 100 ms) and 5 s of real sleep (100 × 50
        // ms); the condition is checked after each looper step.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // fail throws, so a condition that never holds ends the test here.
        fail("timed out waiting for " + what);
    }

    /** Lets main-looper and real time pass for about ms milliseconds. */
    public static void pause(long ms) throws InterruptedException {
        // The time is rounded up to whole 100 ms rounds: pause(250) runs three rounds (t = 0, 100,
        // 200), 300 ms of looper time and 150 ms of sleep.
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The text of each card of a slider, in list order (scrolling to each card as a user would). */
    public static List<String> cardTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // A list without an adapter counts as empty.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View card = cardAt(list, i);
            // A position the layout manager did not lay out gives null instead of a name.
            texts.add(card == null ? null : ((TextView) card.findViewById(textId)).getText().toString());
        }
        // Scrolls back to the first card so the list is left where a user would start.
        if (count > 0) cardAt(list, 0);
        return texts;
    }

    /** Scrolls the slider to the card and lays it out. */
    public static View cardAt(RecyclerView list, int position) {
        // scrollToPosition takes effect at the next layout, so the looper is run and measure and
        // layout are forced at the list's current size.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Runs anything that the layout posted before the view is looked up.
        ShadowLooper.idleMainLooper();
        // Null when the layout manager has no view at that position.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The performers (or song titles) drawn by the range bars of the analyse list, in order. */
    public static List<String> rangeBarNames(RecyclerView list) {
        // A height of 10000 px gets the rows of these short lists attached, not only those within
        // the list's visible height.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child is taken to be the range bar.
            View bar = ((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0);
            names.add(drawnName(bar));
        }
        return names;
    }

    /** The bar views keep what they draw in a private field (artist or song); reads its name. */
    private static String drawnName(View bar) {
        try {
            // Tries the field named artist first, then song; a NoSuchFieldException for one name
            // only means the bar is the other kind.
            for (String fieldName : new String[]{"artist", "song"}) {
                try {
                    Field f = bar.getClass().getDeclaredField(fieldName);
                    f.setAccessible(true);
                    Object shown = f.get(bar);
                    // An Artist is read through its getter; any other object's name is read by
                    // calling its getName method reflectively.
                    return shown instanceof Artist ? ((Artist) shown).getName()
                            : (String) shown.getClass().getMethod("getName").invoke(shown);
                } catch (NoSuchFieldException ignored) {
                    // the other kind of bar
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached only when the view has neither field.
        throw new AssertionError("not a range bar: " + bar);
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        try {
            // An interruption is rethrown unchecked so that dialog and inDialog can run inside
            // BooleanSupplier lambdas, such as the share-image wait in InfoAndShareTest.
            waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return ShadowDialog.getLatestDialog();
    }

    public static <T extends View> T inDialog(int id) {
        // The view type comes from the caller's assignment; a missing id fails with a message
        // instead of a later null dereference.
        T v = dialog().findViewById(id);
        assertNotNull("no such view in the dialog", v);
        return v;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
