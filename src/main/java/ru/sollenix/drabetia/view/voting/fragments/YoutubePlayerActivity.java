/*
 * Shows one video in an embedded YouTube player view and lets the user switch between portrait and
 * landscape full screen. The video id comes from a string extra on the launching intent. The
 * full-screen button flips a flag held in YoutubeViewModel and requests an orientation. The
 * resulting configuration change then calls MyFullScreenHelper and writes the flag again, so
 * button presses and device rotation end in the same state. The flag lives in a ViewModel obtained
 * through ViewModelProvider, so it outlasts recreation of the activity.
 */
package ru.sollenix.drabetia.view.voting.fragments;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.utils.MyFullScreenHelper;
import ru.sollenix.drabetia.view.voting.viewModels.YoutubeViewModel;

public class YoutubePlayerActivity extends AppCompatActivity {

    /**
     * Key of the intent extra holding the video id; the launching intent must store the id under
     * this exact string.
     */
    private static final String YOUTUBE_VIDEO_ID = "YOUTUBE_VIDEO_ID";

    private YouTubePlayerView youtubePlayerView;
    private ConstraintLayout btnFullScreen;
    private YoutubeViewModel youtubeViewModel;
    private MyFullScreenHelper myFullScreenHelper;
    private YouTubePlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player_activity);
        youtubeViewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        initGUI();
    }

    private void initGUI() {
        youtubePlayerView = findViewById(R.id.youtubePlayer);
        ConstraintLayout btnClose = findViewById(R.id.btnClose);
        btnFullScreen = findViewById(R.id.btnFullScreen);

        btnFullScreen.setOnClickListener(view -> onFullScreen());
        btnClose.setOnClickListener(view -> onBackPressed());

        myFullScreenHelper = new MyFullScreenHelper(this, getAdditionalViews());

        // A missing or empty id skips loadVideo, so the player view is never initialized and stays
        // blank.
        String videoId = getIntent().getStringExtra(YOUTUBE_VIDEO_ID);
        if (videoId != null && !videoId.isEmpty()) {
            loadVideo(videoId);
        }
    }

    /**
     * Builds a new, empty list on each call, so the helper is given no extra views.
     */
    private List<View> getAdditionalViews() {
        return new ArrayList<>();
    }

    private void loadVideo(String videoId) {
        // Registered as a lifecycle observer, the player view follows the activity's lifecycle
        // events.
        getLifecycle().addObserver(youtubePlayerView);
        // Automatic initialization is switched off because the view is initialized explicitly just
        // below.
        youtubePlayerView.setEnableAutomaticInitialization(false);
        youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // cueVideo prepares the video at second 0 without starting playback.
                youTubePlayer.cueVideo(videoId, 0);
            }
        }, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape enters full screen; any other orientation exits it and resets the requested
        // orientation to UNSPECIFIED. That reset lifts the portrait lock set by onFullScreen, so
        // rotation works again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            myFullScreenHelper.enterFullScreen();
            youtubeViewModel.setFullScreen(true);
        } else {
            myFullScreenHelper.exitFullScreen();
            youtubeViewModel.setFullScreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void onFullScreen() {
        // The flag is toggled first and then read back. For example, false becomes true and
        // landscape is requested, and the following configuration change reaches
        // onConfigurationChanged.
        youtubeViewModel.setFullScreen(!youtubeViewModel.isFullScreen());

        if (youtubeViewModel.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
