/*
 * Binds the selection icon, label and container fields of a SpinnerElementViewHolder to views
 * found by id, and nulls them on unbind. Each lookup requires the view to exist and to be of the
 * stated class, and fails at once otherwise. The stored target is nulled before the fields, so a
 * second unbind throws IllegalStateException.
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

public class SpinnerAdapter$SpinnerElementViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which marks the binding as cleared.
   */
  private SpinnerAdapter.SpinnerElementViewHolder target;

  @UiThread
  public SpinnerAdapter$SpinnerElementViewHolder_ViewBinding(
      SpinnerAdapter.SpinnerElementViewHolder target, View source) {
    this.target = target;

    target.ivElementSelected = Utils.findRequiredViewAsType(source, R.id.ivElementSelected, "field 'ivElementSelected'", AppCompatImageView.class);
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tvItemText, "field 'tvItemText'", AppCompatTextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerAdapter.SpinnerElementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivElementSelected = null;
    target.tvItemText = null;
    target.itemContainer = null;
  }
}
