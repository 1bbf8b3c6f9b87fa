/*
 * Walks the app by synthetic finger taps on a 360 by 740 dp phone under Robolectric, from first
 * launch through the tutorial and then across the main screen and its settings. Each step calls
 * touch, which checks that the control is visible and on screen, sends a down and an up event to
 * the root view at the middle of its visible area, and then runs the main looper. Each opened
 * dialog is closed through closeDialog, which also clears Robolectric's dialog record so the next
 * call sees only newer dialogs. The order is fixed: each tap relies on the screen state left by
 * the tap before it.
 */
package ru.sollenix.vocalrange.phoenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.main.MainScreen;
import ru.sollenix.vocalrange.phoenix.range.Screens;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.contactDeveloper.ContactDeveloperActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.manually.SetRangeManuallyActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.newTutorial.VocalRangeTutorialActivity;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.start.start.StartActivity;

/**
 * A walk by touch from the start on a phone of 360 by 740 dp: each control touched is more than 0 px,
 * inside the screen, and the finger's touch at its middle reaches it (what it opens is seen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    @Test
    public void eachWayInFromTheStartIsReachedByTouch() throws Exception {
        // First run: the tutorial's gender page, then the speaking-note page that asks for the microphone.
        SharedPreferenceManager.getInstance().setVocalRangeWasntSet(true);
        Robolectric.buildActivity(StartActivity.class).setup();
        // The tutorial activity is built from what Screens.started returns for its class, after
        // the start screen has run with the flag set just above.
        Activity tutorial = Robolectric.buildActivity(VocalRangeTutorialActivity.class, Screens.started(VocalRangeTutorialActivity.class)).setup().get();
        touch(tutorial.findViewById(R.id.male_layout));
        touch(tutorial.findViewById(R.id.btn_next));
        // Choosing a gender and tapping next must leave the pager on its second page, index 1.
        assertEquals(1, ((ViewPager2) tutorial.findViewById(R.id.tutorial_view_pager)).getCurrentItem());
        // findViewById returns the first btn_great in tree order, which may lie on a page that is
        // not shown. shownWithId accepts only a view whose own visibility and that of all its
        // ancestors is visible.
        touch(shownWithId(tutorial.findViewById(R.id.tutorial_view_pager), R.id.btn_great));
        closeDialog(R.id.btn_close);

        // A saved range: the main screen, its buttons, cards, tabs and the settings rows.
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        touch(main.findViewById(R.id.btnShare));
        closeDialog(R.id.btnClose);
        touch(main.findViewById(R.id.btnSetManually));
        Screens.started(SetRangeManuallyActivity.class);
        touch(main.findViewById(R.id.btnRepeat));
        Screens.started(VocalRangeTutorialActivity.class);
        touch(main.findViewById(R.id.btnPro));
        Screens.started(DrabetiaPaywallActivity.class);
        touch(main.findViewById(R.id.ccPerformerContainer));
        closeDialog(R.id.btnClose);
        touch(main.findViewById(R.id.btnSongFilter));
        closeDialog(R.id.btnClose);
        touch(main.findViewById(R.id.btnAnalyse));
        // The analyse button must move the main pager to index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        touch(main.findViewById(R.id.settings));
        touch(main.findViewById(R.id.settings_app_language));
        // android.R.id.button2 is the negative button of a platform AlertDialog.
        closeDialog(android.R.id.button2);
        touch(main.findViewById(R.id.settings_contact_developer));
        Screens.started(ContactDeveloperActivity.class);
        touch(main.findViewById(R.id.setting_profile));
        // Any started activity passes here; its class is not checked.
        assertNotNull("sign-in was not asked for", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A finger's tap at the middle of the view's shown part, given to its window as the screen gives it. */
    private static void touch(View v) {
        assertNotNull("no such control", v);
        // getResourceEntryName throws for a view with no id, so every touched control needs one.
        String name = v.getResources().getResourceEntryName(v.getId());
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped, and an empty rect is
        // also rejected. A button clipped to zero height therefore fails here rather than being
        // tapped.
        assertTrue(name + " is not shown", v.isShown() && v.getGlobalVisibleRect(shown) && !shown.isEmpty());
        View window = v.getRootView();
        // shown is in root-view coordinates, so it is compared against the root's own bounds,
        // starting at 0,0.
        assertTrue(name + " is off the screen: " + shown, new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, and the up comes 50 ms later, which is well short of a
        // long press.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        // Sending the events to the root lets the hierarchy's own hit testing pick the target, so
        // a control covered by another view does not receive the tap.
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        // A view's click runs from a task it posts on ACTION_UP, so the looper must run before the
        // effect can be seen.
        idle();
    }

    private static void closeDialog(int closeId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog was opened", dialog != null && dialog.isShowing());
        touch(dialog.findViewById(closeId));
        // Touching the close control must have dismissed the dialog before the looper run inside
        // touch finished.
        assertTrue("the dialog did not close", !dialog.isShowing());
        // Without this reset, getLatestDialog would keep returning this closed dialog, and the
        // next closeDialog would fail its isShowing check.
        ShadowDialog.reset();
    }

    /**
     * The search is depth-first in child order and returns the first shown match, or null if there
     * is none.
     */
    private static View shownWithId(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shownWithId(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Advances the main looper's clock by 300 ms and runs every task that falls due in that
        // time.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }
}
