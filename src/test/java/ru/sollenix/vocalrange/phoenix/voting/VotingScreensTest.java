/*
 * Runs the voting activities under Robolectric against Firestore and FirebaseAuth data loaded from
 * a seed JSON file whose path is passed in a system property, and checks what the screens show and
 * what they write back. Most tests sign in with a Google credential built from an email, start a
 * screen and wait until its song list has rows. They then click views and read TextViews, dialogs,
 * started intents and stored documents. The helpers poll the main looper with short real sleeps,
 * since results arrive both on the looper and from another thread. The @After signs out and resets
 * the shared UserRepository so the next test begins with no user.
 */
package ru.sollenix.vocalrange.phoenix.voting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.NewVotingActivity;
import ru.sollenix.drabetia.view.voting.VotingActivity;
import ru.sollenix.drabetia.view.voting.adpters.VoteForSongsAdapter;
import ru.sollenix.drabetia.view.voting.models.KaraokeInfo;
import ru.sollenix.drabetia.view.voting.models.SongForVotes;
import ru.sollenix.drabetia.view.voting.models.User;
import ru.sollenix.drabetia.view.voting.viewModels.UserRepository;

/**
 * The song voting screens, started by intent over the seeded Firestore stand-in
 * (src/test/resources/voting/seed.json): singer@example.com has 30 votes, newbie@example.com 3 and
 * nobody@example.com none; Hallelujah 400, Yesterday 250 and Moon River 120 votes, and a hidden song.
 */
@RunWith(RobolectricTestRunner.class)
public class VotingScreensTest {

    private static final String SEED = "firebase.firestore.seed";

    /** Each test starts from the seed again: a new seed file name is loaded on the next use. */
    @Before
    public void seed() throws Exception {
        File file = File.createTempFile("voting-seed", ".json");
        // deleteOnExit removes the copies only when the test JVM exits, not after each test.
        file.deleteOnExit();
        // getResourceAsStream returns null when the resource is missing, and Files.copy then
        // throws, failing the setup before any test runs.
        try (InputStream in = getClass().getResourceAsStream("/voting/seed.json")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty(SEED, file.getPath());
    }

    @After
    public void signOut() {
        System.clearProperty(SEED);
        // Clears both the Firebase session and the repository's user; two tests also call this
        // method mid-test to switch accounts.
        FirebaseAuth.getInstance().signOut();
        UserRepository.getInstance().exitUser();
        // the repository is shared by the tests: its posted user must arrive before the next one
        ShadowLooper.idleMainLooper();
    }

    /** As the app's Google sign-in does once Google answers with the account's id token. */
    private static void signIn(String email) {
        // The claims hold only the email, inserted as is, so a quote in the email would break the
        // JSON.
        String claims = "{\"email\":\"" + email + "\"}";
        // Three dot-separated parts in the shape of a JWT id token: single-letter first and last
        // parts around the claims, encoded as URL-safe Base64 without padding.
        String token = "x." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".y";
        // The returned task is not awaited here; tests read the current user only after start has
        // idled the main looper.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
    }

    private static String uid() {
        // Throws NullPointerException when no user is signed in, so it is used only after signIn
        // and a looper run.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static long stored(String path, String field) {
        // getResult is read at once, with no waiting, so the task must already be complete;
        // Task.getResult throws on a pending task.
        DocumentSnapshot d = FirebaseFirestore.getInstance().document(path).get().getResult();
        // getLong gives a boxed Long that is null for a missing field, and unboxing it into the
        // long return value then throws NullPointerException.
        return d.getLong(field);
    }

    /** Lets the main looper and the paging thread run until the condition holds (up to 5 s). */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of a 50 ms idle and a 20 ms real sleep; the condition is checked
        // after each idle, so the wait ends as soon as posted work makes it true.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // fail throws AssertionError naming what was awaited.
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper run a while (the tasks of the stand-ins complete on it). */
    private static void settle() throws InterruptedException {
        // A fixed ten rounds with no condition, used after clicks whose effect is only checked
        // afterwards.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static Activity start(Class<? extends Activity> screen) throws InterruptedException {
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // A screen whose list never gets a title fails every test that starts it, right here.
        waitUntil("the song list", () -> !texts(list(activity, R.id.list_voting_models), R.id.title).isEmpty());
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The texts of one view of each row of a list, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        // A list that does not exist yet gives an empty result, so callers can poll before the
        // view is inflated.
        if (list == null) return result;
        // getChildCount counts only rows laid out as child views, not every adapter item, which is
        // why tests compare prefixes through subList.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            result.add(t.getText().toString());
        }
        return result;
    }

    private static View row(Activity activity, String title) {
        RecyclerView list = list(activity, R.id.list_voting_models);
        // The index is also the child index because texts walks the children in order; indexOf
        // takes the first row with that title.
        int at = texts(list, R.id.title).indexOf(title);
        assertTrue(title + " is listed", at >= 0);
        return list.getChildAt(at);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        // getLatestDialog is the most recently created dialog, so isShowing confirms that it is
        // still open and was not closed by an earlier step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheSongsByVotesWithTheCountdownAndSearchFindsOne() throws Exception {
        signIn("singer@example.com");
        Activity activity = start(VotingActivity.class);

        List<String> titles = texts(list(activity, R.id.list_voting_models), R.id.title);
        // Ordered by votes, 400, 250 and then 120; only the first three rows are compared.
        assertEquals(List.of("Hallelujah", "Yesterday", "Moon River"), titles.subList(0, 3));
        assertFalse("hidden songs are not listed", titles.contains("Secret Song"));
        assertEquals("30", text(activity, R.id.txt_user_voices));
        // Days are accepted only as 00 to 07, so the countdown must end within eight days; hours
        // and minutes are checked only as two-digit fields.
        assertTrue(text(activity, R.id.txt_counter_days).matches("0[0-7]"));
        assertTrue(text(activity, R.id.txt_counter_hours).matches("[0-2][0-9]"));
        assertTrue(text(activity, R.id.txt_counter_minutes).matches("[0-5][0-9]"));

        // Search opens from the button, and setting the text of search_view starts the query with
        // no submit.
        activity.findViewById(R.id.btn_search).performClick();
        ((TextView) activity.findViewById(R.id.search_view)).setText("beatles");
        RecyclerView results = list(activity, R.id.result_search_list);
        // results is taken before it fills, so the wait polls that same RecyclerView.
        waitUntil("search results", () -> !texts(results, R.id.title).isEmpty());
        assertEquals(List.of("Yesterday"), texts(results, R.id.title));
        assertEquals(View.VISIBLE, results.getVisibility());
        // While results show, the main content is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_content_layout).getVisibility());
    }

    @Test
    public void aSongShowsItsCommentsNewestFirst() throws Exception {
        signIn("singer@example.com");
        Activity activity = start(NewVotingActivity.class);

        // Tapping R.id.item opens the comments, while info_voting_layout opens voting in the other
        // tests.
        row(activity, "Hallelujah").findViewById(R.id.item).performClick();
        // Waits for two comment rows, since the first two are compared.
        waitUntil("the comments", () -> texts(list(activity, R.id.list_comments), R.id.comment).size() >= 2);

        assertEquals("Hallelujah", text(activity, R.id.txt_song_name));
        assertEquals("Leonard Cohen", text(activity, R.id.txt_artist_name));
        List<String> shown = texts(list(activity, R.id.list_comments), R.id.comment);
        assertEquals(List.of("Please add it", "Perfect for low voices"), shown.subList(0, 2));
        // Comments and author names come from the same rows, so the two lists pair up index by
        // index.
        assertEquals(List.of("Tom Tenor", "Ann Alto"), texts(list(activity, R.id.list_comments), R.id.author_name).subList(0, 2));
    }

    @Test
    public void votingWithACommentMovesTheVotesAndThanksWithAShareLink() throws Exception {
        signIn("singer@example.com");
        Activity activity = start(NewVotingActivity.class);

        // The vote screen opens inside the same activity, and the appearance of its comment box
        // shows that it is open.
        row(activity, "Yesterday").findViewById(R.id.info_voting_layout).performClick();
        waitUntil("the vote screen", () -> activity.findViewById(R.id.edit_comment) != null);
        ((TextView) activity.findViewById(R.id.edit_comment)).setText("Sing it at every lesson");
        View indicator = activity.findViewById(R.id.votes_indicator);
        // The SeekBar is taken as the second child of votes_indicator, which must be a ViewGroup.
        SeekBar seekBar = (SeekBar) ((android.view.ViewGroup) indicator).getChildAt(1);
        // Five votes: afterwards the user has 30 - 5 = 25 and Yesterday has 250 + 5 = 255.
        seekBar.setProgress(5);
        assertTrue(activity.findViewById(R.id.btn_vote).isEnabled());
        activity.findViewById(R.id.btn_vote).performClick();
        settle();

        assertEquals(25, stored("users/" + uid(), "votes"));
        assertEquals(255, stored("songs/yesterday", "votes"));
        Dialog thanks = shownDialog();
        assertEquals("Thank you for voting!", dialogText(thanks, R.id.header));

        thanks.findViewById(R.id.btn_action).performClick();
        // getNextStartedActivity takes the oldest queued intent, here the first one started after
        // the thank-you button.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; the shared text is a link ending in
        // the song's document id, yesterday.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://drabetia.app.link/song?id=yesterday", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addingASongWithEnoughVotesStoresItWithItsImage() throws Exception {
        signIn("singer@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The content resolver answers this media Uri with the PNG bytes, and the supplier makes a
        // new stream each time the Uri is opened.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG encoded in memory serves as the picked picture.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        Activity activity = start(NewVotingActivity.class);

        activity.findViewById(R.id.btn_add).performClick();
        // The add screen, the language list and the chosen language all change the screen in
        // place, and settle lets each change run before the next view is looked up.
        settle();
        activity.findViewById(R.id.language_layout).performClick();
        settle();
        // The first language row is chosen, and it is later stored as en.
        list(activity, R.id.list_languages).getChildAt(0).performClick();
        settle();
        assertEquals("English", text(activity, R.id.edit_language));
        ((TextView) activity.findViewById(R.id.txtTextNotification)).setText("Creep");
        ((TextView) activity.findViewById(R.id.edit_artist)).setText("Radiohead");
        activity.findViewById(R.id.preview).performClick();
        // The picker is requested through startActivityForResult, and receiveResult then delivers
        // RESULT_OK with the picked Uri back to the activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
        activity.findViewById(R.id.btn_save).performClick();
        settle();

        // Adding the song spends all of the user's votes: 30 becomes 0, and the new song starts
        // with 30.
        assertEquals(0, stored("users/" + uid(), "votes"));
        DocumentSnapshot song = null;
        // The loop keeps the last match and leaves song null when nothing matches.
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("songs").whereEqualTo("name", "Creep").get().getResult().getDocuments()) song = d;
        assertNotNull("the song is stored", song);
        assertEquals("Radiohead", song.getString("artist"));
        assertEquals("en", song.getString("lang"));
        assertEquals(30L, (long) song.getLong("votes"));
        // The picture is stored as a file: Uri, and the file it names must not be empty.
        assertTrue(song.getString("image").startsWith("file:"));
        assertTrue(new File(Uri.parse(song.getString("image")).getPath()).length() > 0);
        assertNotNull("back on the list", activity.findViewById(R.id.list_voting_models));
    }

    @Test
    public void profileShowsTheVotesAndSavesAnEditedName() throws Exception {
        signIn("singer@example.com");
        Activity activity = start(NewVotingActivity.class);

        // For a signed-in user the profile opens in place, with the seeded name and the same 30
        // votes.
        activity.findViewById(R.id.profile_btn_layout).performClick();
        settle();
        assertEquals("Sam Singer", text(activity, R.id.user_name));
        assertEquals("30", text(activity, R.id.amount_of_voice));

        // Only the second name is edited; the saved full name keeps the first name, Sam, joined by
        // a space.
        activity.findViewById(R.id.edit).performClick();
        settle();
        ((TextView) activity.findViewById(R.id.edit_second_name)).setText("Songbird");
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
        activity.findViewById(R.id.btn_save).performClick();
        settle();

        // The new name must show both in the stored document and on the screen.
        assertEquals("Sam Songbird", FirebaseFirestore.getInstance().document("users/" + uid()).get().getResult().getString("name"));
        assertEquals("Sam Songbird", text(activity, R.id.user_name));
    }

    @Test
    public void backFromTheProfileReturnsToTheList() throws Exception {
        signIn("singer@example.com");
        Activity activity = start(NewVotingActivity.class);

        activity.findViewById(R.id.profile_btn_layout).performClick();
        settle();
        assertEquals("Sam Singer", text(activity, R.id.user_name));
        // Back is called directly and must close only the profile, not the activity.
        activity.onBackPressed();
        settle();

        assertFalse("the voting screen stays open", activity.isFinishing());
        assertNotNull("back on the list", activity.findViewById(R.id.list_voting_models));
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() throws Exception {
        // There is no signIn call, and the previous test's @After left no user.
        Activity activity = start(NewVotingActivity.class);

        activity.findViewById(R.id.profile_btn_layout).performClick();
        // The class is matched by name suffix; SignInHubActivity is the Google Sign-In activity
        // that the sign-in starts.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(signIn.getComponent().getClassName().endsWith("SignInHubActivity"));

        // Voting while signed out shows a dialog instead, and its action button starts the same
        // sign-in.
        row(activity, "Hallelujah").findViewById(R.id.info_voting_layout).performClick();
        Dialog dialog = shownDialog();
        assertEquals("Sign in to vote", dialogText(dialog, R.id.header));
        dialog.findViewById(R.id.btn_action).performClick();
        signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(signIn.getComponent().getClassName().endsWith("SignInHubActivity"));
    }

    /** A song costs at least 10 votes, and voting needs at least one. */
    @Test
    public void tooFewVotesAreRefusedBeforeAnyScreenOpens() throws Exception {
        signIn("newbie@example.com");
        Activity activity = start(NewVotingActivity.class);
        activity.findViewById(R.id.btn_add).performClick();
        settle();
        Dialog dialog = shownDialog();
        assertEquals("Not enough votes", dialogText(dialog, R.id.header));
        // The message carries both numbers: the user's 3 votes and the price of 10.
        assertEquals("You have 3 votes. Adding a song takes 10 votes.", dialogText(dialog, R.id.description));
        assertNotNull("the list stays", activity.findViewById(R.id.list_voting_models));

        // Switches account mid-test, clearing the repository before the second user signs in.
        signOut();
        signIn("nobody@example.com");
        Activity empty = start(NewVotingActivity.class);
        row(empty, "Hallelujah").findViewById(R.id.info_voting_layout).performClick();
        settle();
        assertEquals("You have no votes left", dialogText(shownDialog(), R.id.header));
        // findViewById returns null because the vote screen never entered the view hierarchy.
        assertNull("no vote screen", empty.findViewById(R.id.edit_comment));
    }

    /** VotingActivity holds the list itself, with no VotingFragment: each tap still opens its screen. */
    @Test
    public void theListHeldByVotingActivityOpensTheVoteCommentsPictureAndSignIn() throws Exception {
        signIn("singer@example.com");
        // The same flows as in the NewVotingActivity tests, driven here through VotingActivity.
        Activity activity = start(VotingActivity.class);

        row(activity, "Yesterday").findViewById(R.id.info_voting_layout).performClick();
        waitUntil("the vote screen", () -> activity.findViewById(R.id.edit_comment) != null);
        // Back returns from each opened screen to the list, so the next row can be found.
        activity.onBackPressed();
        settle();
        row(activity, "Hallelujah").findViewById(R.id.item).performClick();
        waitUntil("the comments", () -> activity.findViewById(R.id.txt_song_name) != null);
        assertEquals("Hallelujah", text(activity, R.id.txt_song_name));
        activity.onBackPressed();
        settle();
        activity.findViewById(R.id.btn_add).performClick();
        settle();
        activity.findViewById(R.id.preview).performClick();
        // Only the picker request is checked; no result is delivered.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        signOut();
        // Started with no signIn, after the sign-out above.
        Activity signedOut = start(VotingActivity.class);
        row(signedOut, "Hallelujah").findViewById(R.id.info_voting_layout).performClick();
        shownDialog().findViewById(R.id.btn_action).performClick();
        assertTrue(shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName().endsWith("SignInHubActivity"));
    }

    /** Songs appended to a search list arrive as inserted rows, also when the first song has no votes yet. */
    @Test
    public void appendedSongsAreInsertedRows() {
        // A new song with default fields, whose vote count is never set.
        SongForVotes first = new SongForVotes();
        // Starts from an empty list; the second argument is null.
        VoteForSongsAdapter adapter = new VoteForSongsAdapter(new ArrayList<>(), null);
        // Start and count of the insert notice, held in an array because the anonymous class can
        // capture only effectively final locals; -1 means nothing arrived.
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });

        // One song added to an empty list must be reported as one row inserted at position 0.
        adapter.update(List.of(first));

        assertEquals(0, inserted[0]);
        assertEquals(1, inserted[1]);
        assertEquals(1, adapter.getItemCount());
    }

    /** Taking out the last favorite song sends the empty list, so the stored one is cleared too. */
    @Test
    public void removingTheLastFavoriteSendsTheEmptyList() {
        User user = new User();
        // The stored favorites hold the single id 7.
        user.setKaraokeApp(new KaraokeInfo(List.of(), false, false, List.of(7L)));

        // With true, the given id is taken out, which leaves no favorites.
        Map<String, Object> updates = user.addOrRemoveFromFavorite(List.of(7L), true);

        // The update must carry an empty list under the dotted field path, rather than leaving the
        // key out.
        assertEquals(List.of(), updates.get("karaoke.favorites"));
    }
}
