/*
 * Binds the analyze_bottom_sheet layout: two text buttons, two filter containers, two filter icons
 * and a pager, all reachable as typed fields. inflate creates the tree and passes it to bind. bind
 * looks up each required child in a fixed order and stops at the first one that is absent, so one
 * run reports only one missing id. The holder is immutable once built. A second binding of the
 * same tree yields another holder over the same views.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.pager.UnscrollableViewPager;

public final class AnalyzeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyzeBottomSheetPeek;

  @NonNull
  public final AppCompatTextView btnAnalyzePerformers;

  @NonNull
  public final AppCompatTextView btnAnalyzeSongs;

  @NonNull
  public final LinearLayout btnGeneralFilter;

  @NonNull
  public final LinearLayout btnSortFilter;

  @NonNull
  public final AppCompatImageView ivGlobalFilter;

  @NonNull
  public final AppCompatImageView ivRangeFilter;

  @NonNull
  public final UnscrollableViewPager viewPagerAnalyze;

  private AnalyzeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyzeBottomSheetPeek,
      @NonNull AppCompatTextView btnAnalyzePerformers,
      @NonNull AppCompatTextView btnAnalyzeSongs, @NonNull LinearLayout btnGeneralFilter,
      @NonNull LinearLayout btnSortFilter, @NonNull AppCompatImageView ivGlobalFilter,
      @NonNull AppCompatImageView ivRangeFilter, @NonNull UnscrollableViewPager viewPagerAnalyze) {
    this.rootView = rootView;
    this.analyzeBottomSheetPeek = analyzeBottomSheetPeek;
    this.btnAnalyzePerformers = btnAnalyzePerformers;
    this.btnAnalyzeSongs = btnAnalyzeSongs;
    this.btnGeneralFilter = btnGeneralFilter;
    this.btnSortFilter = btnSortFilter;
    this.ivGlobalFilter = ivGlobalFilter;
    this.ivRangeFilter = ivRangeFilter;
    this.viewPagerAnalyze = viewPagerAnalyze;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent even though attaching is deferred. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.analyze_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The peek field is the root itself, cast before any lookup. getRoot() and
      // analyzeBottomSheetPeek therefore return the same object. A root that is not a LinearLayout
      // throws ClassCastException before any missing-view check runs.
      LinearLayout analyzeBottomSheetPeek = (LinearLayout) rootView;

      // The lookup order decides which id is reported. For example, if both btnAnalyzeSongs and
      // viewPagerAnalyze are absent, the exception names btnAnalyzeSongs, because that check comes
      // first.
      id = R.id.btnAnalyzePerformers;
      AppCompatTextView btnAnalyzePerformers = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzePerformers == null) {
        break missingId;
      }

      id = R.id.btnAnalyzeSongs;
      AppCompatTextView btnAnalyzeSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzeSongs == null) {
        break missingId;
      }

      id = R.id.btnGeneralFilter;
      LinearLayout btnGeneralFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralFilter == null) {
        break missingId;
      }

      id = R.id.btnSortFilter;
      LinearLayout btnSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSortFilter == null) {
        break missingId;
      }

      id = R.id.ivGlobalFilter;
      AppCompatImageView ivGlobalFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFilter == null) {
        break missingId;
      }

      id = R.id.ivRangeFilter;
      AppCompatImageView ivRangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeFilter == null) {
        break missingId;
      }

      id = R.id.viewPagerAnalyze;
      // The pager type is the app's own view class. If the layout declares a different class under
      // this id, the assignment fails with a ClassCastException rather than returning null.
      UnscrollableViewPager viewPagerAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAnalyze == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the peek container, so both
      // fields always refer to the same view.
      return new AnalyzeBottomSheetBinding((LinearLayout) rootView, analyzeBottomSheetPeek,
          btnAnalyzePerformers, btnAnalyzeSongs, btnGeneralFilter, btnSortFilter, ivGlobalFilter,
          ivRangeFilter, viewPagerAnalyze);
    }
    // id still holds the value of the failed step, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
