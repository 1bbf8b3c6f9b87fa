/*
 * Binds the year_selection_fragment tree: a ConstraintLayout root with three MaterialButton
 * children, two TextView children, a FlowLayout and a ScrollView. Both inflate overloads inflate
 * the layout, optionally attach it and call bind; bind can also take a root that is already
 * inflated. bind resolves all seven children by id in declaration order and stops at the first
 * absent one with a NullPointerException naming it. A constructed instance therefore holds only
 * non-null views.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class YearSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackBackground;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkipAll;

  @NonNull
  public final TextView txtChooseYears;

  @NonNull
  public final TextView txtYears;

  @NonNull
  public final FlowLayout yearFlowLayout;

  @NonNull
  public final ScrollView yearScrollView;

  private YearSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackBackground, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkipAll, @NonNull TextView txtChooseYears,
      @NonNull TextView txtYears, @NonNull FlowLayout yearFlowLayout,
      @NonNull ScrollView yearScrollView) {
    this.rootView = rootView;
    this.btnBackBackground = btnBackBackground;
    this.btnNext = btnNext;
    this.btnSkipAll = btnSkipAll;
    this.txtChooseYears = txtChooseYears;
    this.txtYears = txtYears;
    this.yearFlowLayout = yearFlowLayout;
    this.yearScrollView = yearScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which is what bind must
    // receive. The parent, when given, still provides layout params before addView attaches the
    // root.
    View root = inflater.inflate(R.layout.year_selection_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearSelectionFragmentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves missingId it holds the failing view's
    // id. For example, if the three buttons and txt_choose_years resolve but txt_years does not,
    // the message names txt_years, and the later lookups never run.
    int id;
    missingId: {
      id = R.id.btn_back_background;
      MaterialButton btnBackBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackBackground == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip_all;
      MaterialButton btnSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAll == null) {
        break missingId;
      }

      id = R.id.txt_choose_years;
      TextView txtChooseYears = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseYears == null) {
        break missingId;
      }

      id = R.id.txt_years;
      TextView txtYears = ViewBindings.findChildViewById(rootView, id);
      if (txtYears == null) {
        break missingId;
      }

      // The search covers every view below the root, so yearFlowLayout resolves whether or not it
      // sits inside year_scroll_view.
      id = R.id.year_flow_layout;
      FlowLayout yearFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearFlowLayout == null) {
        break missingId;
      }

      id = R.id.year_scroll_view;
      ScrollView yearScrollView = ViewBindings.findChildViewById(rootView, id);
      if (yearScrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new YearSelectionFragmentBinding((ConstraintLayout) rootView, btnBackBackground,
          btnNext, btnSkipAll, txtChooseYears, txtYears, yearFlowLayout, yearScrollView);
    }
    // getResourceName builds the readable package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
