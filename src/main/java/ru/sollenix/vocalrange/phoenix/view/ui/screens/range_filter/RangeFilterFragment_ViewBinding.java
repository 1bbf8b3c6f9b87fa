/*
 * Looks up the RecyclerView with id rangeFilterRv in the given root view and stores it in the
 * fragment. unbind clears that field again and can succeed only once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.range_filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class RangeFilterFragment_ViewBinding implements Unbinder {
  private RangeFilterFragment target;

  public RangeFilterFragment_ViewBinding(RangeFilterFragment target, View source) {
    this.target = target;

    target.rangeFilterRv = Utils.findRequiredViewAsType(source, R.id.rangeFilterRv, "field 'rangeFilterRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RangeFilterFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeFilterRv = null;
  }
}
