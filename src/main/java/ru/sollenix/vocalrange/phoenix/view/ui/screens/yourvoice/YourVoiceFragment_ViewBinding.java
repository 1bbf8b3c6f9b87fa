/*
 * Connects the fragment's layout to its fields. The constructor looks up the two lists and the
 * filter label by id, and each one must be present with the right type. It also routes clicks on
 * the song-filter and close-banner buttons to onViewClicked through debouncing listeners. unbind
 * reverses all of this exactly once by clearing the fields and listeners.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.yourvoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class YourVoiceFragment_ViewBinding implements Unbinder {
    private YourVoiceFragment target;

    private View viewBtnSongFilter;

    private View viewBtnCloseLearnToSing;

    public YourVoiceFragment_ViewBinding(final YourVoiceFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails right away at binding time if the id is missing or the view
        // has another type.
        target.rvPerformers = Utils.findRequiredViewAsType(source, R.id.rvPerformers, "field 'rvPerformers'", RecyclerView.class);
        target.rvSongs = Utils.findRequiredViewAsType(source, R.id.rvSongs, "field 'rvSongs'", RecyclerView.class);
        target.tvcurrentSongFilter = Utils.findRequiredViewAsType(source, R.id.tvCurrentSongFilter, "field 'tvcurrentSongFilter'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btnSongFilter, "method 'onViewClicked'");
        viewBtnSongFilter = view;
        // The debouncing listener ignores taps that follow too quickly after an accepted one, so
        // repeated taps don't run the filter action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCloseLearnToSing, "method 'onViewClicked'");
        viewBtnCloseLearnToSing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        YourVoiceFragment target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPerformers = null;
        target.rvSongs = null;
        target.tvcurrentSongFilter = null;

        // Removing the listeners keeps the buttons from holding on to the fragment after
        // unbinding.
        viewBtnSongFilter.setOnClickListener(null);
        viewBtnSongFilter = null;
        viewBtnCloseLearnToSing.setOnClickListener(null);
        viewBtnCloseLearnToSing = null;
    }
}
