/*
 * Binds the small LinearLayout from R.layout.difference_layout and exposes its arrow image and
 * difference text as AppCompat views. inflate creates the layout and passes it to bind. Bind can
 * also wrap a view that already exists: it looks up both children by id and throws if either is
 * absent.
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

public final class DifferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDifferenceArrow;

  @NonNull
  public final AppCompatTextView tvDifference;

  private DifferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDifferenceArrow, @NonNull AppCompatTextView tvDifference) {
    this.rootView = rootView;
    this.ivDifferenceArrow = ivDifferenceArrow;
    this.tvDifference = tvDifference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DifferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is not attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DifferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below, so the inflated root, not
    // the parent, is what gets bound; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.difference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DifferenceLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, arrow first and then text, so when both are missing the error
    // names ivDifferenceArrow.
    int id;
    missingId: {
      id = R.id.ivDifferenceArrow;
      AppCompatImageView ivDifferenceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDifferenceArrow == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      AppCompatTextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      // Casts the root itself. A view whose root is not a LinearLayout fails here with
      // ClassCastException even when both children exist.
      return new DifferenceLayoutBinding((LinearLayout) rootView, ivDifferenceArrow, tvDifference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
