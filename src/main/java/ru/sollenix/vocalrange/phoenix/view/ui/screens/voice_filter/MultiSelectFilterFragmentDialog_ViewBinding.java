/*
 * Connects the dialog's views and click handlers to its layout and removes them again. The
 * constructor finds the list view, the title view and the two buttons by id, and fails if any is
 * absent. It routes both buttons to onViewClicked through debouncing listeners. unbind reverses
 * each step and may run only once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voice_filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class MultiSelectFilterFragmentDialog_ViewBinding implements Unbinder {
  private MultiSelectFilterFragmentDialog target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view7f0a00b1;

  private View view7f0a00c5;

  public MultiSelectFilterFragmentDialog_ViewBinding(
      MultiSelectFilterFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    view7f0a00b1 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetFilter, "method 'onViewClicked'");
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MultiSelectFilterFragmentDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.tvFilterName = null;

    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
  }
}
