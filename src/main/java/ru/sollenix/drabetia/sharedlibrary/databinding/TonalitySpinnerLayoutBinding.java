/*
 * Binds the tonality_spinner_layout tree: a RelativeLayout root with four AppCompatTextView
 * children and one AppCompatImageView, ivArrow. Callers get an instance either from an inflate
 * overload, which inflates the layout, optionally attaches it and then calls bind, or from bind
 * directly on an existing root. bind checks the five children in declaration order and stops at
 * the first one missing, so no instance exists with a null field.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class TonalitySpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextViewSecond;

  @NonNull
  public final AppCompatTextView currentDifference;

  @NonNull
  public final AppCompatTextView currentValue;

  @NonNull
  public final AppCompatImageView ivArrow;

  private TonalitySpinnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextViewSecond,
      @NonNull AppCompatTextView currentDifference, @NonNull AppCompatTextView currentValue,
      @NonNull AppCompatImageView ivArrow) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextViewSecond = appCompatTextViewSecond;
    this.currentDifference = currentDifference;
    this.currentValue = currentValue;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TonalitySpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TonalitySpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs.
    // Attaching is done separately by addView when attachToParent is true, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tonality_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TonalitySpinnerLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the failing view. For
    // example, if the first three views resolve but current_value does not, the message names
    // current_value, and ivArrow is never looked up.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewSecond;
      AppCompatTextView appCompatTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewSecond == null) {
        break missingId;
      }

      id = R.id.currentDifference;
      AppCompatTextView currentDifference = ViewBindings.findChildViewById(rootView, id);
      if (currentDifference == null) {
        break missingId;
      }

      // The field currentValue is bound to the resource id current_value, so the field name and
      // the id name differ in form. Any change must keep this mapping.
      id = R.id.current_value;
      AppCompatTextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // If the root passed to bind is not a RelativeLayout, this cast throws ClassCastException
      // after all five lookups have passed.
      return new TonalitySpinnerLayoutBinding((RelativeLayout) rootView, appCompatTextView,
          appCompatTextViewSecond, currentDifference, currentValue, ivArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
