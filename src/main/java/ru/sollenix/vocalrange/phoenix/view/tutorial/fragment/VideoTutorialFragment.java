/*
 * Shows a tutorial video with a title, a description, a play overlay and a don't-show-again
 * checkbox. newInstance packs the three values into the fragment arguments, and onCreateView
 * copies them from there into the fields before filling the layout. The play button starts the
 * player and hides the overlay. Tapping the clickable layer pauses playback, and the pause, error
 * and completion callbacks show the overlay again so the user can start over. Each change to the
 * checkbox is written straight to preferences.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import icepick.Icepick;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.tutorial.util.PreferenceUtil;

public class VideoTutorialFragment extends Fragment {
    protected String title;
    protected String description;
    /**
     * A raw resource id; it becomes the last path segment of the android.resource URI handed to
     * the player.
     */
    protected int videoRes;

    public static VideoTutorialFragment newInstance(String title, String description, int videoRes) {
        VideoTutorialFragment f = new VideoTutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putInt("videoRes", videoRes);
        f.setArguments(bundle);
        return f;
    }

    /**
     * onCreateView overwrites this field from the arguments, so a value set here does not reach
     * the displayed view; the same holds for the other two setters.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        // The arguments are read each time the view is built, so a recreated fragment gets its
        // text and video from the bundle newInstance stored, not from saved instance state.
        Bundle bundle = this.getArguments();
        this.title = bundle.getString("title");
        this.description = bundle.getString("description");
        this.videoRes = bundle.getInt("videoRes");

        final View view = inflater.inflate(R.layout.fragment_video_tutorial, container, false);
        final EasyVideoPlayer player = (EasyVideoPlayer) view.findViewById(R.id.player);
        final ImageView playButton = view.findViewById(R.id.play_demo_button);
        final View shadow = view.findViewById(R.id.shadow);
        final View clickableLayer = view.findViewById(R.id.clickableLayer);
        AppCompatCheckBox checkBox = view.findViewById(R.id.dontShowAgainCheckBox);
        ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
        ((TextView) view.findViewById(R.id.descriptionTextView)).setText(description);

        // Writes the checked state under DONT_SHOW_AGAIN_VIDEO on every toggle, unchecking
        // included, so the stored preference always matches the box.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceUtil.put(PreferenceUtil.PreferenceUtilEnum.DONT_SHOW_AGAIN_VIDEO, isChecked, getContext());
        });

        // The layer only pauses and never resumes; resuming goes through the play button, which
        // onPaused makes visible again.
        clickableLayer.setOnClickListener(v -> {
            player.pause();
        });

        // The shadow and button are hidden together and shown together in the callbacks below, so
        // they act as a single overlay.
        playButton.setOnClickListener(v -> {
            player.start();
            playButton.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
        });

        // Only onPaused, onError and onCompletion touch the UI, each by restoring the overlay; the
        // remaining callbacks are empty.
        player.setCallback(new EasyVideoCallback() {
            @Override
            public void onStarted(EasyVideoPlayer player) {
            }

            @Override
            public void onPaused(EasyVideoPlayer player) {
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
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
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompletion(EasyVideoPlayer player) {
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRetry(EasyVideoPlayer player, Uri source) {

            }

            @Override
            public void onSubmit(EasyVideoPlayer player, Uri source) {

            }
        });
        player.setSource(Uri.parse("android.resource://ru.sollenix.vocalrangeapp/" + videoRes));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fields are not marked for Icepick; they are rebuilt from the arguments in
        // onCreateView instead.
        Icepick.saveInstanceState(this, outState);

    }
}
