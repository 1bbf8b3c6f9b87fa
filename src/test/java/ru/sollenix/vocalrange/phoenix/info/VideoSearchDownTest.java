package ru.sollenix.vocalrange.phoenix.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.cardAt;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.dialog;
import static ru.sollenix.vocalrange.phoenix.main.MainScreen.waitUntil;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.main.MainScreen;
import ru.sollenix.vocalrange.phoenix.view.api.LocalVideoSearchServer;
import ru.sollenix.vocalrange.phoenix.view.ui.screens.main.MainActivity;

/** With the video search server unreachable, the info dialogs say so and keep their preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchDownTest {

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty(LocalVideoSearchServer.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void forget() {
        System.clearProperty(LocalVideoSearchServer.BASE_URL_PROPERTY);
    }

    @Test
    public void artistAndSongVideosFailWithAMessage() throws Exception {
        MainActivity main = MainScreen.start(NoteSign.A_2, NoteSign.A_4);

        cardAt(main.findViewById(R.id.rvPerformers), 0).findViewById(R.id.ccPerformerContainer).performClick();
        MainScreen.pause(300);
        View artistInfo = dialog().getWindow().getDecorView();
        artistInfo.findViewById(R.id.layoutWithPreview).performClick();
        waitUntil("the artist's error message", () -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, artistInfo.findViewById(R.id.layoutWithPreview).getVisibility());
        assertEquals(View.INVISIBLE, artistInfo.findViewById(R.id.artistYoutubeView).getVisibility());
        artistInfo.findViewById(R.id.btnClose).performClick();
        MainScreen.pause(200);
        ShadowToast.reset();

        cardAt(main.findViewById(R.id.rvSongs), 0).findViewById(R.id.ccPerformerContainer).performClick();
        MainScreen.pause(300);
        View songInfo = dialog().getWindow().getDecorView();
        songInfo.findViewById(R.id.layoutWithPreview).performClick();
        TextView[] snackbar = new TextView[1];
        waitUntil("the song's error message", () -> (snackbar[0] = dialog().getWindow().getDecorView().findViewById(R.id.snackbar_text)) != null);
        assertNotNull(snackbar[0].getText());
        assertEquals(View.VISIBLE, songInfo.findViewById(R.id.layoutWithPreview).getVisibility());
    }
}
