/*
 * Dialog that shows one song's details and plays its YouTube videos one after another, moving to
 * the next video when the player reports an error. A preview image is shown first;
 * initSongYoutubeView, given a non-empty list, swaps in the player and starts at index 0. Because
 * the player may not be ready yet, loadVideoSafely and the onReady listener share the
 * hasPendingVideoLoad flag, and whichever runs second performs the load. Both listener callbacks
 * and the loading methods share position and videoIds, and each read of a video id skips null or
 * empty entries by advancing.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.utils.GlideApp;

public class SongInfoFragmentDialog extends BaseDialogFragment implements SongInfoView {

    private static final String SONG_ID = "SONG_ID";
    @BindView(R.id.tvBandName)
    AppCompatTextView tvBandName;
    @BindView(R.id.tvSongName)
    AppCompatTextView tvSongName;
    @BindView(R.id.songYoutubeView)
    YouTubePlayerView songYoutubeView;
    @BindView(R.id.tvTopNote)
    AppCompatTextView tvTopNote;
    @BindView(R.id.tvLowNote)
    AppCompatTextView tvLowNote;
    @BindView(R.id.tvOctave)
    AppCompatTextView tvOctave;
    @BindView(R.id.tvSemitones)
    AppCompatTextView tvSemitones;
    @BindView(R.id.tvTempo)
    AppCompatTextView tvTempo;
    @BindView(R.id.tvTonality)
    AppCompatTextView tvTonality;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.layoutWithPreview)
    FrameLayout layoutWithPreview;
    @BindView(R.id.previewImg)
    ImageView previewImg;
    @InjectPresenter
    SongInfoPresenter songInfoPresenter;
    /**
     * Index into videoIds of the video playing or about to play. loadNextVideo can push it past
     * the last index; after that nothing more loads until initSongYoutubeView resets it to 0.
     */
    private int position = 0;
    private final List<String> videoIds = new ArrayList<>();
    private YouTubePlayer currentYoutubePlayer;
    /**
     * Set when a load was requested before a player existed, or when loading threw. Only onReady
     * reads it, loading the video at position once the player is available.
     */
    private boolean hasPendingVideoLoad = false;

    /**
     * songId is unboxed by putInt, so passing null throws NullPointerException here.
     */
    public static SongInfoFragmentDialog newInstance(Integer songId) {
        Bundle args = new Bundle();
        args.putInt(SONG_ID, songId);
        SongInfoFragmentDialog fragment = new SongInfoFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return songInfoPresenter;
    }

    @OnClick({R.id.btnSing, R.id.btnClose})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btnSing:
                songInfoPresenter.handleButtonSingClicked();
                break;
            case R.id.btnClose:
                songInfoPresenter.handleButtonCloseClicked();
                break;
        }
    }

    /**
     * Advances past the current video and skips unusable ids by recursing. With ids a, empty, c
     * and position 0, one call moves to 1, finds it empty, recurses to 2 and loads c. A further
     * call moves to 3, which is past the end, and stops without loading.
     */
    private void loadNextVideo() {
        if (videoIds.isEmpty() || currentYoutubePlayer == null) return;

        position++;
        if (position < videoIds.size()) {
            String videoId = videoIds.get(position);
            if (videoId != null && !videoId.isEmpty()) {
                currentYoutubePlayer.loadVideo(videoId, 0);
            } else {
                Log.e("SongInfoFragmentDialog", "Video ID is null or empty at position: " + position);
                // Пытаемся загрузить следующее видео
                loadNextVideo();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with the preview visible and the player hidden until videos arrive.
        showPreview();

        // Registering the player view as a lifecycle observer lets it follow the fragment's
        // lifecycle events.
        getLifecycle().addObserver(songYoutubeView);

        songYoutubeView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                currentYoutubePlayer = youTubePlayer;

                // Loads only if a request arrived before the player was ready; otherwise the ready
                // player waits for initSongYoutubeView.
                if (hasPendingVideoLoad && !videoIds.isEmpty()) {
                    String videoId = videoIds.get(position);
                    if (videoId != null && !videoId.isEmpty()) {
                        currentYoutubePlayer.loadVideo(videoId, 0);
                        hasPendingVideoLoad = false;
                    } else {
                        Log.e("SongInfoFragmentDialog", "Video ID is null or empty in onReady at position: " + position);
                        hasPendingVideoLoad = false;
                        loadNextVideo();
                    }
                }
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                // Keeps the reporting player and moves on, so one broken id does not stop the
                // remaining videos from playing.
                currentYoutubePlayer = youTubePlayer;
                loadNextVideo();
            }

        });

        layoutWithPreview.setOnClickListener(v -> songInfoPresenter.loadVideo());

        songInfoPresenter.getLiveArtistPreviewUrl().observe(this, artistPreviewUrl -> {
            // Null or empty URLs leave the preview image unchanged.
            if (artistPreviewUrl != null && !artistPreviewUrl.isEmpty()) {
                GlideApp.with(this)
                        .load(artistPreviewUrl)
                        .into(previewImg);
            }
        });
    }

    @Override
    public void setInfo(String bandName,
                        String songName,
                        String maxNote,
                        String minNote,
                        String octave,
                        String semitones,
                        String tempo,
                        String musicKey) {
        tvBandName.setText(bandName);
        tvSongName.setText(songName);
        tvTopNote.setText(maxNote);
        tvLowNote.setText(minNote);
        tvOctave.setText(octave);
        tvSemitones.setText(semitones);
        tvTempo.setText(tempo);
        tvTonality.setText(musicKey);
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout while the other view
     * is shown.
     */
    private void showYoutube() {
        layoutWithPreview.setVisibility(View.INVISIBLE);
        songYoutubeView.setVisibility(View.VISIBLE);
    }

    private void showPreview() {
        songYoutubeView.setVisibility(View.INVISIBLE);
        layoutWithPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void initSongYoutubeView(List<String> youtubeLinkList) {
        // An empty list returns before anything changes, so the preview stays visible and the
        // previous ids are kept.
        if (youtubeLinkList.isEmpty()) return;

        videoIds.clear();

        videoIds.addAll(youtubeLinkList);

        showYoutube();

        // position is reset only after the new ids are in place, so the first load reads index 0
        // of the new list.
        position = 0;
        loadVideoSafely();
    }

    private void loadVideoSafely() {
        if (videoIds.isEmpty()) return;

        // If the player is not ready, or loading throws, the request is parked in
        // hasPendingVideoLoad for onReady to finish.
        if (currentYoutubePlayer != null) {
            try {
                String videoId = videoIds.get(position);
                if (videoId != null && !videoId.isEmpty()) {
                    currentYoutubePlayer.loadVideo(videoId, 0);
                    hasPendingVideoLoad = false;
                } else {
                    Log.e("SongInfoFragmentDialog", "Video ID is null or empty at position: " + position);
                    hasPendingVideoLoad = false;
                    loadNextVideo();
                }
            } catch (Exception e) {
                Log.e("SongInfoFragmentDialog", "Error loading video", e);
                hasPendingVideoLoad = true;
            }
        } else {
            hasPendingVideoLoad = true;
        }
    }

    @ProvidePresenter
    SongInfoPresenter providePresenter() {
        // Without arguments the presenter gets a null song id; with arguments but no SONG_ID entry
        // it gets 0.
        Integer songId = null;
        if (getArguments() != null) {
            songId = getArguments().getInt(SONG_ID, 0);
        }
        return new SongInfoPresenter(songId);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_dialog_song_info;
    }
}
