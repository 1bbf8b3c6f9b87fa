/*
 * Wires the fragment's layout to its fields and handlers through Butterknife. The constructor
 * looks up each required view, stores it in the fragment and attaches listeners that call
 * onCheckboxChecked or onViewClicked. unbind reverses this by clearing the fragment's view fields
 * and detaching every listener, and it may run only once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.video;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import ru.sollenix.vocalrange.phoenix.R;

public class VideoTutorialFragment_ViewBinding implements Unbinder {
    private VideoTutorialFragment target;

    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View view7f0a0193;
    private View view7f0a03ad;
    private View view7f0a0132;

    public VideoTutorialFragment_ViewBinding(final VideoTutorialFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing from the layout or has another type, so a
        // layout change fails here instead of later.
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", EasyVideoPlayer.class);
        target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", FrameLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        // One lookup serves both the field and its listener; the message names both, so a missing
        // view is easy to trace.
        view = Utils.findRequiredView(source, R.id.dontShowAgainCheckBox, "field 'dontShowAgainCheckBox' and method 'onCheckboxChecked'");
        target.dontShowAgainCheckBox = Utils.castView(view, R.id.dontShowAgainCheckBox, "field 'dontShowAgainCheckBox'", AppCompatCheckBox.class);
        view7f0a0193 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckboxChecked(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_demo_button, "field 'playDemoButton' and method 'onViewClicked'");
        target.playDemoButton = Utils.castView(view, R.id.play_demo_button, "field 'playDemoButton'", ImageView.class);
        view7f0a03ad = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The clickable layer only gets a click handler; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.clickableLayer, "method 'onViewClicked'");
        view7f0a0132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VideoTutorialFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the destroyed view hierarchy be collected while the
        // fragment object lives on.
        target.player = null;
        target.shadow = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.dontShowAgainCheckBox = null;
        target.playDemoButton = null;

        ((CompoundButton) view7f0a0193).setOnCheckedChangeListener(null);
        view7f0a0193 = null;
        view7f0a03ad.setOnClickListener(null);
        view7f0a03ad = null;
        view7f0a0132.setOnClickListener(null);
        view7f0a0132 = null;
    }
}
