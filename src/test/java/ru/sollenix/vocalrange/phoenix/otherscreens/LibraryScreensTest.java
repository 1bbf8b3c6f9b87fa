/*
 * Builds library activities directly with Robolectric and checks them through their views, stored
 * preferences, shadows and requested orientation. Both difficulty tests go through the
 * SharedPreferenceManager singleton: one moves a slider and expects a JSON blob and a changed flag
 * on back, the other expects neither. The terms tests read the localized description under a
 * resource qualifier. The video test finds the web view inside the player and fires the bridge's
 * ready callbacks by hand. It then checks the cue call and the full-screen toggle across two
 * configuration changes.
 */
package ru.sollenix.vocalrange.phoenix.otherscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.SettingDifficultyNotesActivity;
import ru.sollenix.drabetia.view.paywall.OnlyOneVariantSubscriptionTermsActivity;
import ru.sollenix.drabetia.view.paywall.SeveralVariantsSubscriptionTermsActivity;
import ru.sollenix.drabetia.view.voting.fragments.YoutubePlayerActivity;

/** Library screens that nothing in the app starts: note-hit difficulty, subscription terms, video player. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    /** A tap in the middle of a slider's track (the stand-in's track runs between thumb radii). */
    private static void tapMiddle(View slider) {
        // Both events carry down time t, which ties them into one gesture; the up is stamped 50 ms
        // after it.
        long t = SystemClock.uptimeMillis();
        // This is the centre of the view. On a track that runs symmetrically between the thumb
        // radii, the centre is half the maximum: 1000 ms gives the 500 asserted below.
        float x = slider.getWidth() / 2f, y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void difficultySliderIsSavedOnBack() throws Exception {
        // setup() runs the activity through create, start and resume, so the slider values are
        // bound before they are read.
        Activity screen = Robolectric.buildActivity(SettingDifficultyNotesActivity.class).setup().get();
        TextView startHit = screen.findViewById(R.id.txt_value_note_start_hit);
        assertEquals("250", startHit.getText().toString());

        tapMiddle(screen.findViewById(R.id.seek_note_start_hit)); // 0..1000 ms
        // The midpoint of the 0..1000 ms slider: 1000 / 2 = 500.
        assertEquals("500", startHit.getText().toString());
        screen.findViewById(R.id.btn_back).performClick();

        assertTrue(screen.isFinishing());
        // The saved difficulty is a JSON string, read back through the preference singleton.
        JSONObject saved = new JSONObject(SharedPreferenceManager.getInstance().getAndroidHitNoteDifficultyLocal());
        assertEquals(500, saved.getInt("start_ms"));
        // the untouched sliders keep their values (250 ms was not clamped to a 0..100 slider)
        assertEquals(0.35, saved.getDouble("duration_percent"), 1e-6);
        assertEquals(100, saved.getInt("short_notes_ms"));
        // The changed flag is what the next test expects to stay false when no slider moves.
        assertTrue(SharedPreferenceManager.getInstance().isChangeDifficultyNotesLocal());
    }

    @Test
    public void difficultyUnchangedSavesNothing() {
        // Clears the changed flag before the screen opens, so the assertion below checks what back
        // alone does.
        SharedPreferenceManager.getInstance().saveChangeLocalHitDifficultyLocal(false);
        String before = SharedPreferenceManager.getInstance().getAndroidHitNoteDifficultyLocal();
        Activity screen = Robolectric.buildActivity(SettingDifficultyNotesActivity.class).setup().get();
        screen.findViewById(R.id.btn_back).performClick();

        assertTrue(screen.isFinishing());
        assertFalse(SharedPreferenceManager.getInstance().isChangeDifficultyNotesLocal());
        // Comparing the raw strings shows the stored JSON was not rewritten.
        assertEquals(before, SharedPreferenceManager.getInstance().getAndroidHitNoteDifficultyLocal());
    }

    @Test
    @Config(qualifiers = "ru")
    public void oneVariantTermsInRussianAndBack() {
        // The "ru" qualifier loads the Russian resources, so the description is checked for its
        // Russian opening and plan name.
        Activity screen = Robolectric.buildActivity(OnlyOneVariantSubscriptionTermsActivity.class).setup().get();
        String text = ((TextView) screen.findViewById(R.id.description)).getText().toString();
        assertTrue(text, text.startsWith("Подписываясь на наши услуги"));
        assertTrue(text.contains("Годовая Подписка"));

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void severalVariantsTermsInEnglishAndBack() {
        // With no qualifier the default resources apply, so the text is English.
        Activity screen = Robolectric.buildActivity(SeveralVariantsSubscriptionTermsActivity.class).setup().get();
        String text = ((TextView) screen.findViewById(R.id.description)).getText().toString();
        assertTrue(text, text.startsWith("By subscribing to our services"));
        assertTrue(text.contains("Lifetime Access"));

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * A depth-first search that returns the first WebView under v, or null when the subtree has
     * none.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void videoIsCuedAndFullScreenToggles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("YOUTUBE_VIDEO_ID", "M7lc1UVf-VE");
        ActivityController<YoutubePlayerActivity> controller = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup();
        YoutubePlayerActivity screen = controller.get();

        // the player page in the web view reports the iframe API and the player ready, as it would online
        WebView web = webViewIn(screen.findViewById(R.id.youtubePlayer));
        assertNotNull(web);
        // The shadow hands back the JavaScript interface the screen registered under this name, so
        // the test can call the page's callbacks without loading a page.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // Runs whatever the two callbacks queued on the main looper before the URL is read.
        ShadowLooper.idleMainLooper();
        // The last URL loaded into the web view must carry the cue call with the intent's video
        // id.
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.contains("cueVideo") && call.contains("M7lc1UVf-VE"));

        screen.findViewById(R.id.btnFullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        // Robolectric does not rotate on its own, so the qualifier is changed and a configuration
        // change is delivered for the activity to see landscape.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(screen, controller.get()); // handled in place, the player keeps playing

        // The second tap requests portrait. Once the portrait configuration arrives, the screen
        // releases the lock to unspecified.
        screen.findViewById(R.id.btnFullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // back in portrait the orientation is free again
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
    }
}
