/*
 * Binds the pay dialog's two button views into a PayDialog and sends clicks on both to its
 * onViewClicked handler. It keeps the views so unbind can detach the listeners.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View btnCloseView;

  private View btnPayView;

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. castView then throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    btnCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", LinearLayout.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnPay = null;

    // Clearing the listeners stops later clicks from reaching the released PayDialog.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
