/*
 * Looks up the three child views of a filter row, stores them on the row's holder, and clears them
 * again on unbind. The constructor fails if any id is missing or names a view of the wrong type.
 * Unbind may run only once per binding.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class MultiSelectFilterAdapter$MultiSelectedFilterViewHolder_ViewBinding implements Unbinder {
  private MultiSelectFilterAdapter.MultiSelectedFilterViewHolder target;

  @UiThread
  public MultiSelectFilterAdapter$MultiSelectedFilterViewHolder_ViewBinding(
      MultiSelectFilterAdapter.MultiSelectedFilterViewHolder target, View source) {
    this.target = target;

    // Each quoted field name only describes a missing or mistyped view in the error that the
    // lookup raises.
    target.ivFilterSelected = Utils.findRequiredViewAsType(source, R.id.ivFilterSelected, "field 'ivFilterSelected'", AppCompatImageView.class);
    target.tvVoiceFilterType = Utils.findRequiredViewAsType(source, R.id.tvVoiceFilterType, "field 'tvVoiceFilterType'", AppCompatTextView.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filterContainer, "field 'filterContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectFilterAdapter.MultiSelectedFilterViewHolder target = this.target;
    // A second unbind throws rather than passing quietly, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilterSelected = null;
    target.tvVoiceFilterType = null;
    target.filterContainer = null;
  }
}
