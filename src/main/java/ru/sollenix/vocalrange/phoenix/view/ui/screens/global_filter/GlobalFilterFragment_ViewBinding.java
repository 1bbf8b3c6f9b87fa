/*
 * Connects the fragment to its layout. The constructor looks up each required view in source and
 * assigns the four widget fields on the fragment. It then attaches a text watcher to the search
 * field and click listeners to the four clickable views, all routed to the fragment's handler
 * methods. The views and the watcher are kept in fields so that unbind can detach exactly the
 * listeners it added and clear the fragment's widget fields. unbind works once per instance.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.global_filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class GlobalFilterFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is the sign that the bindings were already released.
   */
  private GlobalFilterFragment target;

  private View etSearchView;
  private TextWatcher etSearchTextWatcher;
  private View btnGenderFilterView;
  private View btnTypeOfVoiceFilterView;
  private View btnLanguagesFilterView;
  private View searchLayoutView;

  public GlobalFilterFragment_ViewBinding(final GlobalFilterFragment target, View source) {
    this.target = target;

    View view;
    target.tvGenderFilter = Utils.findRequiredViewAsType(source, R.id.tvGenderFilter, "field 'tvGenderFilter'", AppCompatTextView.class);
    target.tvTypeOfVoiceFilters = Utils.findRequiredViewAsType(source, R.id.tvTypeOfVoiceFilters, "field 'tvTypeOfVoiceFilters'", AppCompatTextView.class);
    target.tvPerformersLanguagesFilter = Utils.findRequiredViewAsType(source, R.id.tvPerformersLanguagesFilter, "field 'tvPerformersLanguagesFilter'", AppCompatTextView.class);
    // Looked up as a plain View so that the same reference can be cast for the field and also
    // receive the text watcher.
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'afterSearchTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    etSearchView = view;
    // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback.
    // The other two callbacks do nothing.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSearchTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    // All four clickable views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnGenderFilter, "method 'onViewClicked'");
    btnGenderFilterView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. Rapid
    // double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTypeOfVoiceFilter, "method 'onViewClicked'");
    btnTypeOfVoiceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLanguagesFilter, "method 'onViewClicked'");
    btnLanguagesFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalFilterFragment target = this.target;
    // A second call fails at once, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenderFilter = null;
    target.tvTypeOfVoiceFilters = null;
    target.tvPerformersLanguagesFilter = null;
    target.etSearch = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    btnGenderFilterView.setOnClickListener(null);
    btnGenderFilterView = null;
    btnTypeOfVoiceFilterView.setOnClickListener(null);
    btnTypeOfVoiceFilterView = null;
    btnLanguagesFilterView.setOnClickListener(null);
    btnLanguagesFilterView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
