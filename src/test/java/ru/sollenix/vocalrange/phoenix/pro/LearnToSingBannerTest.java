/*
 * Checks that the learn-to-sing banner on the main screen follows the Remote Config entry each
 * test writes, and that a click on a shown banner opens its link in a view intent. Each test first
 * calls fetched, which writes config lines through ProScreens.remoteConfig and then restarts the
 * app's components so they pick up the new values; only after that does it open the main screen.
 * The @After step fetches a hidden banner before clearing the config file, so a later test starts
 * with the banner hidden.
 */
package ru.sollenix.vocalrange.phoenix.pro;

import static org.junit.Assert.assertEquals;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.BANNER_HIDDEN;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.clearRemoteConfig;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.nextStarted;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.openMainScreen;
import static ru.sollenix.vocalrange.phoenix.pro.ProScreens.remoteConfig;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** The learn-to-sing banner on the "your voice" tab follows Remote Config's android_vocalrange_learn_to_sing_banner. */
@RunWith(RobolectricTestRunner.class)
public class LearnToSingBannerTest {

    /**
     * A key=value config line whose value is JSON; its link is the one shownBannerOpensItsLink
     * expects as the data of the opened intent.
     */
    private static final String SHOWN =
            "android_vocalrange_learn_to_sing_banner={\"isVisible\":true,\"link\":\"https://learn.example/sing\"}";

    /** Remote Config answers these values and the app fetches them again (as it does when it starts). */
    private static void fetched(String banner) throws Exception {
        remoteConfig(banner);
        // The restart is what makes the new values reach the components; without it the main
        // screen would still reflect the previous fetch.
        App.instance().restartComponents();
    }

    @After
    public void unconfigure() throws Exception {
        // Fetched while the config file is still in use, so hidden values are active before
        // clearRemoteConfig drops the file.
        fetched(BANNER_HIDDEN);
        clearRemoteConfig();
    }

    @Test
    public void shownBannerOpensItsLink() throws Exception {
        fetched(SHOWN);
        MainActivity main = openMainScreen();
        View banner = main.findViewById(R.id.clLearnToSing);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // performClick runs the click listener at once; nextStarted then idles the looper until
        // the app has started an activity.
        banner.performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://learn.example/sing"), opened.getData());
    }

    @Test
    public void bannerTurnedOffInRemoteConfigIsHidden() throws Exception {
        // Shown first and hidden second, so a pass proves that a later fetch overrides a shown
        // banner, not just that the default is hidden.
        fetched(SHOWN);
        fetched(BANNER_HIDDEN);
        MainActivity main = openMainScreen();
        assertEquals(View.GONE, main.findViewById(R.id.clLearnToSing).getVisibility());
    }

    @Test
    public void configWithoutTheBannerKeyKeepsItHidden() throws Exception {
        // getString answers "" for the missing key.
        fetched("some_other_key=1");
        MainActivity main = openMainScreen();
        assertEquals(View.GONE, main.findViewById(R.id.clLearnToSing).getVisibility());
    }
}
