/*
 * Binds VoiceRangeFragment's fields and click handlers to views in its layout, and undoes this in
 * unbind. The constructor looks up the indicator text and the range view, failing if either is
 * absent or of the wrong type. It wires Done and Back to onViewClicked through debouncing
 * listeners, and keeps the button views so that unbind can clear their listeners.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.voicerange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;

public class VoiceRangeFragment_ViewBinding implements Unbinder {
  private VoiceRangeFragment target;

  private View btnDoneView;
  private View btnBackView;

  public VoiceRangeFragment_ViewBinding(VoiceRangeFragment target, View source) {
    this.target = target;

    target.voiceRangeIndicator = Utils.findRequiredViewAsType(source, R.id.tvHumanVoiceRange, "field 'voiceRangeIndicator'", TextView.class);
    target.voiceRangeView = Utils.findRequiredViewAsType(source, R.id.voiceRangeView, "field 'voiceRangeView'", VoiceRangeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRangeFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceRangeIndicator = null;
    target.voiceRangeView = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
