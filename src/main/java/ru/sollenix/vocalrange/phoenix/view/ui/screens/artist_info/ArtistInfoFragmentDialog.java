/*
 * Dialog that fills text views and DifferenceLayouts with a performer's top note, low note, octave
 * and semitone figures, and plays that performer's videos. newInstance stores the artist id and
 * the user's VbVocalRange as arguments, which providePresenter reads back to build
 * ArtistInfoPresenter. A preview image from the presenter's photo URL shows until
 * initArtistYoutubeView gets a non-empty id list. Video loading is shared by initArtistYoutubeView
 * and the player's onReady callback: position and hasPendingVideoLoad carry a request made before
 * the player is ready, while onError or a blank id moves to the next id.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseDialogFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.difference.DifferenceLayout;
import ru.sollenix.vocalrange.phoenix.view.utils.DifferenceType;
import ru.sollenix.vocalrange.phoenix.view.utils.GlideApp;

public class ArtistInfoFragmentDialog extends BaseDialogFragment implements ArtistInfoView {

    /**
     * Argument keys shared by newInstance, which writes them, and providePresenter, which reads
     * them back.
     */
    private static final String ARTIST_ID = "ARTIST_ID";
    private static final String VOCAL_RANGE = "VOCAL_RANGE";

    @BindView(R.id.artistYoutubeView)
    YouTubePlayerView artistYoutubeView;

    @InjectPresenter
    ArtistInfoPresenter artistInfoPresenter;
    @BindView(R.id.tvPerformerName)
    AppCompatTextView tvPerformerName;
    @BindView(R.id.tvTopNote)
    AppCompatTextView tvTopNote;
    @BindView(R.id.tvLowNote)
    AppCompatTextView tvLowNote;
    @BindView(R.id.tvOctave)
    AppCompatTextView tvOctave;
    @BindView(R.id.tvSemitones)
    AppCompatTextView tvSemitones;
    @BindView(R.id.differenceOctave)
    DifferenceLayout differenceOctave;
    @BindView(R.id.differenceSemitones)
    DifferenceLayout differenceSemitones;
    @BindView(R.id.differenceTopNote)
    DifferenceLayout differenceTopNote;
    @BindView(R.id.differenceLowNote)
    DifferenceLayout differenceLowNote;

    // Set once the player is ready; a video requested before that waits in hasPendingVideoLoad.
    private YouTubePlayer currentYoutubePlayer;
    @BindView(R.id.previewImg)
    ImageView previewImg;
    @BindView(R.id.layoutWithPreview)
    FrameLayout layoutWithPreview;

    /**
     * Index into videoIds of the video being or about to be loaded; reset to 0 for each new list
     * and only advanced by loadNextVideo.
     */
    private int position = 0;
    private final List<String> videoIds = new ArrayList<>();
    /**
     * True when a load was requested but could not run, either because no player existed yet or
     * because loading threw; onReady checks it to retry the video at position.
     */
    private boolean hasPendingVideoLoad = false;

    /**
     * artistId must be non-null, since putInt unboxes it; the range is stored as a Serializable.
     */
    public static ArtistInfoFragmentDialog newInstance(
            Integer artistId,
            VbVocalRange vbVocalRange
    ) {

        Bundle args = new Bundle();
        args.putInt(ARTIST_ID, artistId);
        args.putSerializable(VOCAL_RANGE, vbVocalRange);
        ArtistInfoFragmentDialog fragment = new ArtistInfoFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getYourVoiceComponent().inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return artistInfoPresenter;
    }

    @Override
    public void initArtistYoutubeView(List<String> videoIdList) {
        // An empty list changes nothing: earlier ids, position and the visible preview all stay as
        // they were.
        if (!videoIdList.isEmpty()) {
            videoIds.clear();
            videoIds.addAll(videoIdList);
            // The player view is shown before loading starts, and position is reset so loading
            // begins at the first id of the new list.
            showYoutube();
            position = 0;
            loadVideoSafely();
        }
    }

    /**
     * Loads the video at position. A null or empty id moves on to the next one. If the player is
     * not ready or loading throws, the load is marked pending instead.
     */
    private void loadVideoSafely() {
        if (videoIds.isEmpty()) return;

        if (currentYoutubePlayer != null) {
            try {
                String videoId = videoIds.get(position);
                if (videoId != null && !videoId.isEmpty()) {
                    // The second argument is the start time in seconds, so each video plays from
                    // its beginning.
                    currentYoutubePlayer.loadVideo(videoId, 0);
                    hasPendingVideoLoad = false;
                } else {
                    Log.e("ArtistInfoFragmentDialog", "Video ID is null or empty at position: " + position);
                    hasPendingVideoLoad = false;
                    loadNextVideo();
                }
            } catch (Exception e) {
                Log.e("ArtistInfoFragmentDialog", "Error loading video", e);
                // Marking the load pending here means the next onReady retries the same position
                // instead of skipping ahead.
                hasPendingVideoLoad = true;
            }
        } else {
            hasPendingVideoLoad = true;
        }
    }

    /**
     * Advances position before reading and skips each null or empty id by recursion; e.g. with ids
     * [a, empty, c] and position 0, it moves to 1, finds it empty, recurses and loads c at 2. Past
     * the last id nothing loads. Every caller runs only once currentYoutubePlayer is set, and a
     * thrown exception is only logged, without setting the pending flag.
     */
    private void loadNextVideo() {
        if (!videoIds.isEmpty() && ++position < videoIds.size()) {
            try {
                String videoId = videoIds.get(position);
                if (videoId != null && !videoId.isEmpty()) {
                    currentYoutubePlayer.loadVideo(videoId, 0);
                } else {
                    Log.e("ArtistInfoFragmentDialog", "Video ID is null or empty at position: " + position);
                    loadNextVideo(); // Пробуем следующее видео
                }
            } catch (Exception e) {
                Log.e("ArtistInfoFragmentDialog", "error:", e);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preview is shown first so the dialog has content before any video ids arrive.
        showPreview();

        // Registering the player view as a lifecycle observer lets it follow the fragment's
        // lifecycle.
        getLifecycle().addObserver(artistYoutubeView);

        artistYoutubeView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Storing the player first lets loadVideoSafely and loadNextVideo use it from now
                // on.
                currentYoutubePlayer = youTubePlayer;

                // Only a load requested before readiness, or one that threw, is carried out here,
                // at the saved position.
                if (hasPendingVideoLoad && !videoIds.isEmpty()) {
                    String videoId = videoIds.get(position);
                    if (videoId != null && !videoId.isEmpty()) {
                        currentYoutubePlayer.loadVideo(videoId, 0);
                        hasPendingVideoLoad = false;
                    } else {
                        Log.e("ArtistInfoFragmentDialog", "Video ID is null or empty in onReady at position: " + position);
                        hasPendingVideoLoad = false;
                        loadNextVideo();
                    }
                }
            }

            @Override
            public void onError(final YouTubePlayer youTubePlayer,
                                final PlayerConstants.PlayerError error) {
                // A playback error moves to the next id rather than retrying the failed one.
                currentYoutubePlayer = youTubePlayer;
                loadNextVideo();
            }
        });

        layoutWithPreview.setOnClickListener(v -> {
            artistInfoPresenter.startLoadedVideoInfo();
        });

        // Observed with the dialog as lifecycle owner; a null or empty URL leaves the preview
        // image as it is.
        artistInfoPresenter.getArtistPhotoUrl()
                .observe(this, photoUrl -> {
                    if (photoUrl != null && !photoUrl.isEmpty()) {
                        GlideApp.with(this)
                                .load(photoUrl)
                                .into(previewImg);
                    }
                });
    }

    private void showYoutube() {
        // INVISIBLE rather than GONE keeps each view's space in the layout while it is hidden.
        layoutWithPreview.setVisibility(View.INVISIBLE);
        artistYoutubeView.setVisibility(View.VISIBLE);
    }

    private void showPreview() {
        artistYoutubeView.setVisibility(View.INVISIBLE);
        layoutWithPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTopNote(String topNoteName, String difference, DifferenceType differenceType) {
        // Each of the four setters pairs a value text with its DifferenceLayout, which receives
        // the type first and then the difference text.
        tvTopNote.setText(topNoteName);
        differenceTopNote.setDifference(differenceType, difference);
    }

    @Override
    public void setLowNote(String lowNoteName, String difference, DifferenceType differenceType) {
        tvLowNote.setText(lowNoteName);
        differenceLowNote.setDifference(differenceType, difference);
    }

    @Override
    public void setOctave(String octaveNumber, String difference, DifferenceType differenceType) {
        tvOctave.setText(octaveNumber);
        differenceOctave.setDifference(differenceType, difference);
    }

    @Override
    public void setSemitones(String semitonesCount, String difference, DifferenceType differenceType) {
        tvSemitones.setText(semitonesCount);
        differenceSemitones.setDifference(differenceType, difference);
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void setPerformerName(final String performerName) {
        tvPerformerName.setText(performerName);
    }

    @OnClick(R.id.btnClose)
    public void btnCloseClicked() {
        // The close click only notifies the presenter; dismissing is left to dismissDialog.
        artistInfoPresenter.handleCloseButtonClicked();
    }

    @ProvidePresenter
    ArtistInfoPresenter providePresenter() {
        // Without arguments both stay null and the presenter is built with nulls; with arguments,
        // getInt gives 0 if the id key is absent, and the result is boxed into performerArtistId.
        Integer performerArtistId = null;
        VbVocalRange currentUserVocalRange = null;
        if (getArguments() != null) {
            performerArtistId = getArguments().getInt(ARTIST_ID);
            currentUserVocalRange = (VbVocalRange) getArguments().getSerializable(VOCAL_RANGE);
        }
        return new ArtistInfoPresenter(performerArtistId, currentUserVocalRange);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_dialog_artist_info;
    }
}
