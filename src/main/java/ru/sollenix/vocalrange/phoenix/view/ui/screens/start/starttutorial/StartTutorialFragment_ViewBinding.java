/*
 * Wires the tutorial fragment's views. The constructor looks up each required view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that send both buttons to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the listeners.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.start.starttutorial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import ru.sollenix.drabetia.view.tutorial.button.CustomFontButtonFlat;
import ru.sollenix.vocalrange.phoenix.R;

public class StartTutorialFragment_ViewBinding implements Unbinder {
  private StartTutorialFragment target;

  private View backButtonView;

  private View nextButtonView;

  public StartTutorialFragment_ViewBinding(final StartTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The button views are also kept in this class, so unbind can still detach their listeners
    // after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", CustomFontButtonFlat.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomFontButtonFlat.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartTutorialFragment target = this.target;
    // A second unbind call fails with IllegalStateException, because the first call already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.pageIndicatorView = null;
    target.backButton = null;
    target.nextButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
