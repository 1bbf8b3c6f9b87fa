/*
 * Robolectric tests that start the main screen with a user range of A2 to A4 and then drive the
 * performer info dialog, the song info dialog and the Share flow, checking the texts shown and the
 * intents started. The class-level hooks run the local video search server for the whole class and
 * then clear its address property. The video check goes through videoLoadedBy, which fakes network
 * availability and the player page's ready events before it reads the load call the player sent to
 * its WebView. Work finishes on background threads and the main looper, so every step is followed
 * by MainScreen.pause or waitUntil.
 */
package ru.sollenix.vocalrange.phoenix.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.cardAt;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.dialog;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.inDialog;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.text;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.waitUntil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.main.MainScreen;
import ru.sollenix.vocalrange.phoenix.view.api.LocalVideoSearchServer;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** Artist and song info from the YourVoice cards (with their videos), and Share, for a baritone range (A2-A4). */
@RunWith(RobolectricTestRunner.class)
public class InfoAndShareTest {

    /** The app is created for each test after this, so its YoutubeApi asks the local search server. */
    @BeforeClass
    public static void startVideoSearch() throws Exception {
        LocalVideoSearchServer.start();
    }

    /**
     * System properties live for the whole JVM, so clearing the base-URL property keeps test
     * classes that run later from being pointed at this server.
     */
    @AfterClass
    public static void forgetVideoSearch() {
        System.clearProperty(LocalVideoSearchServer.BASE_URL_PROPERTY);
    }

    /** The id the YouTube player was told to load, once its page reports ready. */
    private static String videoLoadedBy(View playerView) throws InterruptedException {
        // The player starts its page once the device reports a network.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Robolectric's ConnectivityManager shadow keeps the registered callbacks, and calling
        // onAvailable on each one stands in for the system reporting the active network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // Gives the player time to react to the network and build its WebView before the tree is
        // searched for it.
        MainScreen.pause(200);
        WebView web = find(playerView, WebView.class);
        // The bridge is the JavaScript interface the player registered on the WebView; sending the
        // two ready events by hand plays the part of the page script, which the shadow WebView
        // does not execute.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // A one-element array lets the lambda hand back the string it read, because a lambda may
        // only capture effectively final locals.
        String[] js = new String[1];
        waitUntil("the player's loadVideo call", () -> {
            // The load call may reach the WebView as evaluated JavaScript or through loadUrl, so
            // the last evaluated script is preferred and the last loaded URL is the fallback.
            js[0] = shadowOf(web).getLastEvaluatedJavascript() != null ? shadowOf(web).getLastEvaluatedJavascript() : shadowOf(web).getLastLoadedUrl();
            return js[0] != null && js[0].contains("loadVideo");
        });
        return js[0];
    }

    /**
     * Depth-first search: it returns the view itself if it matches, otherwise the first match
     * among its descendants in child order, or null when none matches.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the arrow's drawable resource id, or 0 when the arrow is not visible, so a test can
     * assert that there is no arrow by expecting 0, which no resource id takes.
     */
    private static int arrow(View difference) {
        ImageView arrow = difference.findViewById(R.id.ivDifferenceArrow);
        return arrow.getVisibility() == View.VISIBLE ? shadowOf(arrow.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void artistCardShowsTheArtistAgainstTheRangeAndItsVideo() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        // Clicking the container of the first performer card opens that performer's info dialog.
        cardAt(main.findViewById(R.id.rvPerformers), 0).findViewById(R.id.ccPerformerContainer).performClick();
        MainScreen.pause(300);

        View info = dialog().getWindow().getDecorView();
        assertEquals("Ben Archer", text(info, R.id.tvPerformerName));
        assertEquals("E2", text(info, R.id.tvLowNote));
        assertEquals("E4", text(info, R.id.tvTopNote));
        // E2 to E4 is two octaves, so 24 semitones.
        assertEquals("24", text(info, R.id.tvSemitones));
        // The user reaches 5 semitones higher (A4 against E4) and 5 less low (A2 against E2).
        assertEquals("5", text(info.findViewById(R.id.differenceTopNote), R.id.tvDifference));
        // The top difference points up because the user reaches higher, and the low difference
        // points down because the user does not reach as low.
        assertEquals(R.drawable.ic_yellow_arrow_up, arrow(info.findViewById(R.id.differenceTopNote)));
        assertEquals("5", text(info.findViewById(R.id.differenceLowNote), R.id.tvDifference));
        assertEquals(R.drawable.ic_red_arrow_down, arrow(info.findViewById(R.id.differenceLowNote)));
        // A2 to A4 is also 24 semitones, so the span difference is zero and its arrow stays
        // hidden.
        assertEquals(0, arrow(info.findViewById(R.id.differenceSemitones)));

        // Clicking the preview shows the player and starts the video lookup; the wait below covers
        // the lookup's round trip.
        info.findViewById(R.id.layoutWithPreview).performClick();
        View player = info.findViewById(R.id.artistYoutubeView);
        waitUntil("the video player", () -> player.getVisibility() == View.VISIBLE);
        // The search server's first video for "Ben Archer ... official music video".
        assertTrue(videoLoadedBy(player).contains("'pm9e9MOLXF_'"));
    }

    @Test
    public void songCardShowsTheSongAndSingOpensTheKaraokeLink() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        RecyclerView songs = main.findViewById(R.id.rvSongs);
        // The song slider fills after the performer cards, so the test waits for all 10 songs
        // before it reads the first card.
        waitUntil("the song cards", () -> songs.getAdapter().getItemCount() == 10);
        View card = cardAt(songs, 0);
        // The title is read from the card before the click so that the dialog can be checked
        // against what the card showed.
        String title = text(card, R.id.tvSongName);
        card.findViewById(R.id.ccPerformerContainer).performClick();
        MainScreen.pause(300);

        View info = dialog().getWindow().getDecorView();
        assertEquals(title, text(info, R.id.tvSongName));
        assertEquals("Paper Boats", title);
        assertEquals("Mira Sol", text(info, R.id.tvBandName));
        assertEquals("C4", text(info, R.id.tvLowNote));
        assertEquals("E5", text(info, R.id.tvTopNote));
        // C4 to E5: 12 semitones to C5, then 4 more to E5, 16 in all.
        assertEquals("16", text(info, R.id.tvSemitones));

        info.findViewById(R.id.btnSing).performClick();
        MainScreen.pause(200);
        // The application shadow returns the next intent started through it; the Sing button
        // should have started a view intent for the karaoke link.
        Intent sing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sing.getAction());
        // The URI is passed as the message so that a failure prints the link that was actually
        // opened.
        assertTrue(sing.getDataString(), sing.getDataString().contains("karaoke-out-song?songguid=3&"));
    }

    @Test
    public void shareWritesThePngOfTheTopThreeAndSendsIt() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);
        // The file the share flow is expected to write; its Uri is compared with EXTRA_STREAM
        // later, and mkdirs makes sure the Pictures folder exists in the test's storage.
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "vocalrange.png");
        png.getParentFile().mkdirs();

        // The main screen's Share button opens a dialog that renders the image; the wait ends once
        // the preview has a drawable and the progress view is hidden.
        main.findViewById(R.id.btnShare).performClick();
        MainScreen.pause(300);
        ImageView preview = inDialog(R.id.ivShareSource);
        waitUntil("the share image", () -> preview.getDrawable() != null
                && inDialog(R.id.progress).getVisibility() == View.INVISIBLE);

        // The dialog has its own button with the same id, looked up inside the dialog, and this
        // one starts the actual send.
        inDialog(R.id.btnShare).performClick();
        MainScreen.pause(300);
        // The storage permission is asked for; the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no permission was asked for", asked);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // Robolectric shows no system permission prompt, so the grant is recorded on the shadow
        // and the result is delivered by hand with the request code the activity used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        MainScreen.pause(200);

        // The chooser intent wraps the real send intent under EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first four bytes are compared with the start of the PNG signature, which shows that
        // a real PNG was written at the shared path.
        byte[] head = Arrays.copyOf(Files.readAllBytes(png.toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }
}
