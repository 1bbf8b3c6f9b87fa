/*
 * Gives typed access to the views of the fragment_global_filter layout: a NestedScrollView root
 * with three LinearLayout rows and three text views for the gender, performers' languages and
 * type-of-voice filters. The inflate overloads delegate to bind, which can also take a root
 * inflated elsewhere. bind finds all six children in a fixed order and throws a
 * NullPointerException naming the first missing id, so an instance never holds a null field.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentGlobalFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three btn rows are LinearLayouts rather than buttons, and their tv counterparts are
   * separate fields that are found independently of the rows.
   */
  @NonNull
  public final LinearLayout btnGenderFilter;

  @NonNull
  public final LinearLayout btnLanguagesFilter;

  @NonNull
  public final LinearLayout btnTypeOfVoiceFilter;

  @NonNull
  public final AppCompatTextView tvGenderFilter;

  @NonNull
  public final AppCompatTextView tvPerformersLanguagesFilter;

  /**
   * Its name ends in Filters while the matching row is btnTypeOfVoiceFilter; both names mirror the
   * ids that bind looks up, so they are used as spelled.
   */
  @NonNull
  public final AppCompatTextView tvTypeOfVoiceFilters;

  private FragmentGlobalFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnGenderFilter, @NonNull LinearLayout btnLanguagesFilter,
      @NonNull LinearLayout btnTypeOfVoiceFilter, @NonNull AppCompatTextView tvGenderFilter,
      @NonNull AppCompatTextView tvPerformersLanguagesFilter,
      @NonNull AppCompatTextView tvTypeOfVoiceFilters) {
    this.rootView = rootView;
    this.btnGenderFilter = btnGenderFilter;
    this.btnLanguagesFilter = btnLanguagesFilter;
    this.btnTypeOfVoiceFilter = btnTypeOfVoiceFilter;
    this.tvGenderFilter = tvGenderFilter;
    this.tvPerformersLanguagesFilter = tvPerformersLanguagesFilter;
    this.tvTypeOfVoiceFilters = tvTypeOfVoiceFilters;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentGlobalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the root. When attachToParent is true, the root is added with
   * addView after inflating, and parent must then be non-null.
   */
  @NonNull
  public static FragmentGlobalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGenderFilter;
      LinearLayout btnGenderFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFilter == null) {
        break missingId;
      }

      id = R.id.btnLanguagesFilter;
      LinearLayout btnLanguagesFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguagesFilter == null) {
        break missingId;
      }

      id = R.id.btnTypeOfVoiceFilter;
      LinearLayout btnTypeOfVoiceFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeOfVoiceFilter == null) {
        break missingId;
      }

      id = R.id.tvGenderFilter;
      AppCompatTextView tvGenderFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFilter == null) {
        break missingId;
      }

      id = R.id.tvPerformersLanguagesFilter;
      AppCompatTextView tvPerformersLanguagesFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformersLanguagesFilter == null) {
        break missingId;
      }

      id = R.id.tvTypeOfVoiceFilters;
      AppCompatTextView tvTypeOfVoiceFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfVoiceFilters == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views; the root is cast to NestedScrollView, and
      // any other class throws ClassCastException.
      return new FragmentGlobalFilterBinding((NestedScrollView) rootView, btnGenderFilter,
          btnLanguagesFilter, btnTypeOfVoiceFilter, tvGenderFilter, tvPerformersLanguagesFilter,
          tvTypeOfVoiceFilters);
    }
    // Example: if the layout lacks tvPerformersLanguagesFilter, the first four lookups pass, id
    // keeps that value, and the message names tvPerformersLanguagesFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
