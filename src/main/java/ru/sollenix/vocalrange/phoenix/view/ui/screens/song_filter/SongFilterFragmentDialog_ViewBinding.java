/*
 * Connects SongFilterFragmentDialog to its layout: finds the filter list and the close button in
 * the source view, fills the dialog's field and routes close clicks to onButtonCloseClicked.
 * unbind reverses this and may run only once per binding.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class SongFilterFragmentDialog_ViewBinding implements Unbinder {
  private SongFilterFragmentDialog target;

  private View btnClose;

  public SongFilterFragmentDialog_ViewBinding(final SongFilterFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.rvSongFilter = Utils.findRequiredViewAsType(source, R.id.rvSongFilter, "field 'rvSongFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onButtonCloseClicked'");
    btnClose = view;
    // DebouncingOnClickListener ignores a rapid second tap, so one close request is sent per burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SongFilterFragmentDialog target = this.target;
    // A second unbind finds target already null and throws, which guards against clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSongFilter = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
