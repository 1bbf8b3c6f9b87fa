/*
 * Connects AnalyzeFragment to its inflated layout. It stores the rvArtistsRange list into the
 * fragment and wires clicks on the blur overlay to onBtnProClicked. unbind undoes both.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.analyse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class AnalyzeFragment_ViewBinding implements Unbinder {
  private AnalyzeFragment target;

  private View analyzeBlurContainerView;

  public AnalyzeFragment_ViewBinding(final AnalyzeFragment target, View source) {
    this.target = target;

    target.rvArtistRange = Utils.findRequiredViewAsType(source, R.id.rvArtistsRange, "field 'rvArtistRange'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.analyzeBlurContainer, "method 'onBtnProClicked'");
    analyzeBlurContainerView = view;
    // Debouncing drops extra taps that arrive in quick succession, so one burst triggers a single
    // onBtnProClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnProClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnalyzeFragment target = this.target;
    // A second unbind fails immediately, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArtistRange = null;

    analyzeBlurContainerView.setOnClickListener(null);
    analyzeBlurContainerView = null;
  }
}
