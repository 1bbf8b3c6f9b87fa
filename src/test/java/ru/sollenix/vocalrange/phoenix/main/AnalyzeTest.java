/*
 * Drives the main screen's Analyse tab under Robolectric with a saved A2–A4 range, set up through
 * MainScreen.start, and checks the range bars, sorting, search, the gender filter, the bottom
 * sheet's two buttons and a range measured again. openAnalyse opens the tab and blocks until the
 * five performers are listed, so every test starts from a filled list. row finds a sheet or dialog
 * row by its text. Results that arrive later are polled with MainScreen.waitUntil, while
 * MainScreen.pause gives dialogs and sheet animations time to settle before their views are
 * searched.
 */
package ru.sollenix.vocalrange.phoenix.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.inDialog;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.rangeBarNames;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbUserData;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.model.artists.Artist;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.ViewPagerBottomSheetBehavior;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.ArtistRangeView;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.range.SongRangeView;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** The Analyse tab with a saved baritone range (A2-A4): range bars, sort, search and filter dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeTest {

    /** The English performers, in catalogue order (all of them span two octaves). */
    private static final List<String> PERFORMERS = Arrays.asList("Anna Vale", "Mira Sol", "Tom Reyes", "Sam Reed", "Ben Archer");

    /**
     * Clicks the tab button, then waits until the bar count equals PERFORMERS.size(), which is
     * five. The list is returned so callers can check its order afterwards. If the catalogue grows
     * or shrinks, this wait never holds.
     */
    private static RecyclerView openAnalyse(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btnAnalyse).performClick();
        RecyclerView list = main.findViewById(R.id.rvArtistsRange);
        waitUntil("the performers' range bars", () -> rangeBarNames(list).size() == PERFORMERS.size());
        return list;
    }

    /**
     * Searches only the child views the RecyclerView has laid out, since getChildCount counts
     * attached rows and not adapter items. It compares the text exactly, case included, and
     * returns the first match. A row that is off screen, or whose text differs in any way, ends in
     * an AssertionError.
     */
    private static View row(RecyclerView rows, int textId, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no row '" + text + "'");
    }

    @Test
    public void listsPerformersAndSongsAsRangeBarsBehindTheProBlur() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView list = openAnalyse(main);

        assertEquals(PERFORMERS, rangeBarNames(list));
        ViewGroup userBar = main.findViewById(R.id.llContainer);
        // The first child of the user's bar container shows which catalogue is active: an
        // ArtistRangeView for performers and a SongRangeView after switching to songs.
        assertEquals(ArtistRangeView.class, userBar.getChildAt(0).getClass());
        // An unpaid user sees the list under the pro overlay.
        assertEquals(View.VISIBLE, main.findViewById(R.id.analyzeBlurContainer).getVisibility());

        main.findViewById(R.id.btnAnalyzeSongs).performClick();
        // For songs only the count of ten bars is awaited, not their names.
        waitUntil("the songs' range bars", () -> rangeBarNames(list).size() == 10);
        assertEquals(SongRangeView.class, userBar.getChildAt(0).getClass());
        assertEquals(View.VISIBLE, main.findViewById(R.id.analyzeBlurContainer).getVisibility());
    }

    @Test
    public void rangeFilterSortsByLowNote() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView list = openAnalyse(main);

        main.findViewById(R.id.btnSortFilter).performClick();
        // row() sees only laid-out children, so the sheet's rows need time to appear before the
        // search runs.
        MainScreen.pause(200);
        // The click goes to the row's itemContainer child, not to the row view itself.
        row(main.findViewById(R.id.rangeFilterRv), R.id.tvItemText, "Low note").findViewById(R.id.itemContainer).performClick();

        List<String> lowestFirst = Arrays.asList("Ben Archer", "Sam Reed", "Tom Reyes", "Mira Sol", "Anna Vale");
        waitUntil("the low-note order", () -> rangeBarNames(list).equals(lowestFirst));
    }

    @Test
    public void searchKeepsTheMatchingPerformers() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView list = openAnalyse(main);

        main.findViewById(R.id.btnGeneralFilter).performClick();
        ((EditText) main.findViewById(R.id.etSearch)).setText("reed");

        // The lowercase query still finds the performer, so the test expects a case-insensitive
        // substring match.
        waitUntil("the search result", () -> rangeBarNames(list).equals(Arrays.asList("Sam Reed")));
    }

    @Test
    public void genderDialogFiltersThePerformers() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView list = openAnalyse(main);

        main.findViewById(R.id.btnGeneralFilter).performClick();
        MainScreen.pause(300);
        main.findViewById(R.id.btnGenderFilter).performClick();
        MainScreen.pause(300);
        // The test expects this tap on Female to leave only the three male performers, with the
        // label reading Male. Tapping an entry therefore removes that gender from the list.
        row(inDialog(R.id.rvFilter), R.id.tvVoiceFilterType, "Female").findViewById(R.id.filterContainer).performClick();
        // The dialog is closed, and the pause lets it go, before the list and the label are
        // checked.
        inDialog(R.id.btnClose).performClick();
        MainScreen.pause(300);

        waitUntil("only the men", () -> rangeBarNames(list).equals(Arrays.asList("Tom Reyes", "Sam Reed", "Ben Archer")));
        assertEquals("Male", ((TextView) main.findViewById(R.id.tvGenderFilter)).getText().toString());
    }

    /** The sheet's two buttons: a second press on the open page closes it; the other button switches page. */
    @Test
    public void filterButtonsOpenSwitchAndCloseTheSheet() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        openAnalyse(main);
        LinearLayout sheet = main.findViewById(R.id.analyzeBottomSheetPeek);
        ViewPagerBottomSheetBehavior<LinearLayout> behavior = ViewPagerBottomSheetBehavior.from(sheet);
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.viewPagerAnalyze);

        // Sort opens the sheet expanded on page 0 and the general filter switches it to page 1. A
        // second press of the general filter while page 1 is open collapses the sheet.
        main.findViewById(R.id.btnSortFilter).performClick();
        MainScreen.pause(500);
        assertEquals(ViewPagerBottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertEquals(0, pages.getCurrentItem());

        main.findViewById(R.id.btnGeneralFilter).performClick();
        MainScreen.pause(500);
        assertEquals(ViewPagerBottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertEquals(1, pages.getCurrentItem());

        main.findViewById(R.id.btnGeneralFilter).performClick();
        MainScreen.pause(500);
        assertEquals(ViewPagerBottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
    }

    /** The range measured again from the main screen reaches the Analyse tab that is already open. */
    @Test
    public void aRangeMeasuredAgainReachesTheOpenAnalyseTab() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        openAnalyse(main);

        // btnRepeat starts the tutorial for a result. The test takes that started intent, writes
        // the new C3–C5 range to preferences itself, and then answers RESULT_OK, so the open tab
        // has to reload the range from storage.
        main.findViewById(R.id.btnRepeat).performClick();
        Intent tutorial = shadowOf(main).getNextStartedActivityForResult().intent;
        // the tutorial saves what it measured before it returns
        SharedPreferenceManager.getInstance().setVbUserData(new Gson().toJson(new VbUserData(new VbVocalRange(NoteSign.C_3, NoteSign.C_5))));
        shadowOf(main).receiveResult(tutorial, Activity.RESULT_OK, null);

        ViewGroup userBar = main.findViewById(R.id.llContainer);
        // The user bar's range is read through ArtistRangeView's private artist field by
        // reflection. Renaming that field makes the test fail with NoSuchFieldException.
        Field shown = ArtistRangeView.class.getDeclaredField("artist");
        shown.setAccessible(true);
        waitUntil("the user's bar at C3", () -> {
            try {
                return ((Artist) shown.get(userBar.getChildAt(0))).getLowNote() == NoteSign.C_3;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
