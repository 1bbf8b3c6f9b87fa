/*
 * Binds the single container view of a range row to its holder and releases it on unbind.
 * Construction fails if the layout lacks a LinearLayout with that id. A second unbind throws,
 * because the first call clears target.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class RangeAdapter$RangeViewHolder_ViewBinding implements Unbinder {
  private RangeAdapter.RangeViewHolder target;

  @UiThread
  public RangeAdapter$RangeViewHolder_ViewBinding(RangeAdapter.RangeViewHolder target,
      View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangeAdapter.RangeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
