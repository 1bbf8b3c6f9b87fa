/*
 * Shows a tutorial video with a title, a description and a "don't show again" checkbox, acting as
 * the passive view for VideoTutorialPresenter. Player callbacks, clicks and checkbox changes are
 * forwarded to the presenter. The presenter answers through the VideoTutorialView methods, which
 * start or pause the player and show or hide the play button and shadow overlay. The title,
 * description and video resource travel from newInstance through the argument Bundle into
 * providePresenter, so they also reach a presenter created after the fragment is recreated.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.base.BaseFragment;
import ru.sollenix.vocalrange.phoenix.view.base.BasePresenter;
import ru.sollenix.vocalrange.phoenix.view.di.InjectionManager;

public class VideoTutorialFragment extends BaseFragment implements VideoTutorialView, EasyVideoCallback {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and providePresenter, which
     * reads them back.
     */
    private static final String TITLE = "TITLE";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String VIDEO_RES = "VIDEO_RES";

    /**
     * Filled by Moxy through the presenters binder using providePresenter, not by a constructor,
     * so it is only usable once Moxy has attached the fragment.
     */
    @InjectPresenter
    VideoTutorialPresenter videoTutorialPresenter;

    @BindView(R.id.player)
    EasyVideoPlayer player;
    @BindView(R.id.shadow)
    FrameLayout shadow;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.dontShowAgainCheckBox)
    AppCompatCheckBox dontShowAgainCheckBox;
    @BindView(R.id.play_demo_button)
    ImageView playDemoButton;

    public static VideoTutorialFragment newInstance(
            String title,
            String description,
            int videoRes
    ) {
        VideoTutorialFragment fragment = new VideoTutorialFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putInt(VIDEO_RES, videoRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        InjectionManager.INSTANCE.getStartComponent().inject(this);
    }

    @Override
    protected int provideLayoutResourceId() {
        return R.layout.fragment_video_tutorial;
    }

    @Override
    public BasePresenter getPresenter() {
        return videoTutorialPresenter;
    }

    /**
     * Falls back to null texts and resource 0 when the fragment was built without arguments;
     * getInt also returns 0 if the key is missing.
     */
    @ProvidePresenter
    public VideoTutorialPresenter providePresenter() {
        String title = null;
        String description = null;
        int videoRes = 0;
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            description = getArguments().getString(DESCRIPTION);
            videoRes = getArguments().getInt(VIDEO_RES);
        }

        return new VideoTutorialPresenter(
                title,
                description,
                videoRes
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this registration none of the player callbacks below reach the presenter.
        player.setCallback(this);
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        // Pause, error and completion each let the presenter show the play button and shadow
        // again.
        videoTutorialPresenter.handlePlayerPaused();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        videoTutorialPresenter.handlePlayerError();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
        videoTutorialPresenter.handlePlayerCompletion();
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void setVideoPlayerSource(int videoRes) {
        String uriPath = "android.resource://ru.sollenix.vocalrangeapp/" + videoRes;
        Uri videoRes1Uri = Uri.parse(uriPath);
        player.setSource(videoRes1Uri);
    }

    @Override
    public void setTitleAndDescription(String title, String description) {
        titleTextView.setText(title);
        descriptionTextView.setText(description);
    }

    @Override
    public void setCheckboxChecked(boolean checked) {
        dontShowAgainCheckBox.setChecked(checked);
    }

    @Override
    public void setVisibilityOfPlayButton(boolean visibility) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
        if (visibility) {
            playDemoButton.setVisibility(View.VISIBLE);
        } else {
            playDemoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibilityOfShadow(boolean visibility) {
        if (visibility) {
            shadow.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void changePlayerPlaying(boolean playing) {
        if (playing) {
            player.start();
        } else {
            player.pause();
        }
    }

    /**
     * The play button and the clickable layer over the player share this handler; the switch tells
     * them apart by view id.
     */
    @OnClick({R.id.clickableLayer, R.id.play_demo_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_demo_button:
                videoTutorialPresenter.handlePlayButtonClicked();
                break;
            case R.id.clickableLayer:
                videoTutorialPresenter.handleClickableLayerClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Also fires when setCheckboxChecked changes the box. CompoundButton only notifies on an
     * actual state change, so the presenter's echo of the same value does not loop back here.
     */
    @OnCheckedChanged(R.id.dontShowAgainCheckBox)
    public void onCheckboxChecked(boolean isChecked) {
        videoTutorialPresenter.handleCheckBoxClicked(isChecked);
    }

    /**
     * Nothing to refresh, as all shown content comes from the creation arguments.
     */
    @Override
    public void reload() {
        // do nothing
    }
}
