/*
 * Wraps the has_no_free_layout tree, which exposes no child views and gives access only to its
 * ConstraintLayout root through getRoot. inflate builds the tree and passes it to bind, which
 * checks the root and wraps it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class HasNoFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HasNoFreeLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasNoFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasNoFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.has_no_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HasNoFreeLayoutBinding bind(@NonNull View rootView) {
    // No child lookups are made, so a null root is the only failure checked here; the annotation
    // alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HasNoFreeLayoutBinding((ConstraintLayout) rootView);
  }
}
