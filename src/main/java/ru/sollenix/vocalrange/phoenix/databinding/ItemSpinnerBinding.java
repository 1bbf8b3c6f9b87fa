/*
 * Holds the three views of the item_spinner layout: a LinearLayout container, an image view and a
 * text view, all found below a ConstraintLayout root. Callers either inflate the layout, which
 * then calls bind, or pass an already inflated view straight to bind. Both paths return an object
 * whose public fields are the found views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class ItemSpinnerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout itemContainer;

  public final AppCompatImageView ivElementSelected;

  public final AppCompatTextView tvItemText;

  private ItemSpinnerBinding(ConstraintLayout rootView, LinearLayout itemContainer,
      AppCompatImageView ivElementSelected, AppCompatTextView tvItemText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivElementSelected = ivElementSelected;
    this.tvItemText = tvItemText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // parameters. The view is attached by addView below only when asked, so it is never added
    // twice.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this fixed order. The first one not found ends the block with id
    // still set to it, and the exception message then names it.
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivElementSelected;
      AppCompatImageView ivElementSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivElementSelected == null) {
        break missingId;
      }

      id = R.id.tvItemText;
      AppCompatTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSpinnerBinding((ConstraintLayout) rootView, itemContainer, ivElementSelected,
          tvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
