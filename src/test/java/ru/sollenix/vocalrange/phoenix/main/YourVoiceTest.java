/*
 * Drives the main activity in Robolectric after MainScreen.start stores a low and a high note,
 * then reads its views by id. Each test starts its own activity, so nothing is shared between
 * them. The performer and song lists fill after setup, so their checks poll through
 * MainScreen.waitUntil instead of reading once. The first test checks the summary and the tab
 * switching. The second checks the lock overlay and the paywall route for cards past the free
 * ones. The third checks that picking a filter in a dialog reorders the same ten songs.
 */
package ru.sollenix.vocalrange.phoenix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.cardAt;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.cardTexts;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.inDialog;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.text;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.paywall.DrabetiaPaywallActivity;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** The main screen with a saved baritone range (A2-A4): summary, tabs, the YourVoice cards, locks, song filter. */
@RunWith(RobolectricTestRunner.class)
public class YourVoiceTest {

    @Test
    public void showsTheRangeTabsAndTheCatalogueForIt() throws Exception {
        // A2 to A4 spans two octaves, which is why the summary below expects 24 semitones.
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        View screen = main.getWindow().getDecorView();

        assertEquals("Baritone", text(screen, R.id.tvTypeOfVoice));
        assertEquals("A2", text(screen, R.id.tvLowNote));
        assertEquals("A4", text(screen, R.id.tvHighNote));
        // 24 semitones divided by 12 gives 2, shown with one decimal.
        assertEquals("2.0", text(screen, R.id.tvOctave));
        assertEquals("24", text(screen, R.id.tvSemitones));

        // The English catalogue's bass, baritone and tenor, closest to the range first.
        assertEquals(Arrays.asList("Ben Archer", "Sam Reed", "Tom Reyes"),
                cardTexts(main.findViewById(R.id.rvPerformers), R.id.tvPerformerName));
        RecyclerView songs = main.findViewById(R.id.rvSongs);
        // The adapter count is polled because the song cards arrive after the activity is set up;
        // the test expects exactly ten.
        waitUntil("the song cards", () -> songs.getAdapter().getItemCount() == 10);

        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // The three bottom tabs map to pager pages 0, 1 and 2. The analyze tab also shows its
        // bottom-sheet peek, and only returning to the first tab hides it, so the click order
        // matters for the visibility checks.
        main.findViewById(R.id.analyze).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.analyzeBottomSheetPeek).getVisibility());
        main.findViewById(R.id.settings).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.your_voice).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.analyzeBottomSheetPeek).getVisibility());
    }

    @Test
    public void unpaidUserGetsTheCardsAfterTheFreeOnesBlurredAndClosed() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView performers = main.findViewById(R.id.rvPerformers);

        // The built-in lock logic leaves two artist cards free.
        waitUntil("the third card locked", () -> cardAt(performers, 2).findViewById(R.id.blurLayout).getVisibility() == View.VISIBLE);
        // Index 2 is the third card, the first one past the two free ones.
        View locked = cardAt(performers, 2);
        // A locked card hides its content container and shows a blurred image instead; the free
        // card at index 1 shows the opposite.
        assertEquals(View.GONE, locked.findViewById(R.id.ccPerformerContainer).getVisibility());
        assertNotNull(((ImageView) locked.findViewById(R.id.blurContainer)).getDrawable());
        View free = cardAt(performers, 1);
        assertEquals(View.VISIBLE, free.findViewById(R.id.ccPerformerContainer).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.blurLayout).getVisibility());

        RecyclerView songs = main.findViewById(R.id.rvSongs);
        // Songs follow the same rule: the third card is the first locked one.
        waitUntil("the third song locked", () -> cardAt(songs, 2).findViewById(R.id.blurLayout).getVisibility() == View.VISIBLE);

        // A locked card leads to the paywall instead of the artist.
        cardAt(performers, 2).findViewById(R.id.blurLayout).performClick();
        // A one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so it is stored the
        // moment it is non-null.
        waitUntil("the paywall", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(DrabetiaPaywallActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void songFilterChangesTheSongList() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView songs = main.findViewById(R.id.rvSongs);
        waitUntil("the song cards", () -> songs.getAdapter().getItemCount() == 10);
        // A snapshot of the titles under the default filter, compared after the filter changes.
        List<String> before = cardTexts(songs, R.id.tvSongName);

        main.findViewById(R.id.btnSongFilter).performClick();
        // Gives the filter dialog time to open before its list is searched.
        MainScreen.pause(300);
        RecyclerView rows = inDialog(R.id.rvSongFilter);
        View rangeOnly = null;
        // Rows are matched by label, not position, so the order of the filter options does not
        // matter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvItemText)).getText().toString().equals("Range only")) rangeOnly = row;
        }
        assertNotNull("no 'Range only' row", rangeOnly);
        rangeOnly.findViewById(R.id.itemContainer).performClick();

        TextView current = main.findViewById(R.id.tvCurrentSongFilter);
        // The refiltered list arrives later, so the test waits for the titles to differ before
        // checking them.
        waitUntil("the new order", () -> !cardTexts(songs, R.id.tvSongName).equals(before));
        assertEquals("Range only", current.getText().toString());
        List<String> after = cardTexts(songs, R.id.tvSongName);
        assertEquals(10, after.size());
        assertNotEquals(before, after);
        // The same size plus containsAll(before) shows the filter reordered the ten songs rather
        // than swapping them for others.
        assertTrue(after.containsAll(before));
    }
}
