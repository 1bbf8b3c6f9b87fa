/*
 * Binds the item_voice_filter layout. It finds a LinearLayout container, an image view and a text
 * view below a ConstraintLayout root, and keeps them in public final fields next to the root.
 * inflate creates the view tree, optionally adds it to a parent, and hands it to bind. bind either
 * returns the filled object or throws when a view is absent.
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

public final class ItemVoiceFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout filterContainer;

  public final AppCompatImageView ivFilterSelected;

  public final AppCompatTextView tvVoiceFilterType;

  private ItemVoiceFilterBinding(ConstraintLayout rootView, LinearLayout filterContainer,
      AppCompatImageView ivFilterSelected, AppCompatTextView tvVoiceFilterType) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.ivFilterSelected = ivFilterSelected;
    this.tvVoiceFilterType = tvVoiceFilterType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_filter, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is used here without a check, so callers passing true must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path below. With filterContainer and
    // ivFilterSelected found but tvVoiceFilterType missing, id equals R.id.tvVoiceFilterType at
    // the break.
    missingId: {
      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.ivFilterSelected;
      AppCompatImageView ivFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSelected == null) {
        break missingId;
      }

      id = R.id.tvVoiceFilterType;
      AppCompatTextView tvVoiceFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceFilterType == null) {
        break missingId;
      }

      return new ItemVoiceFilterBinding((ConstraintLayout) rootView, filterContainer,
          ivFilterSelected, tvVoiceFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
