/*
 * Binds the new_learn_sing_layout layout, whose only exposed view is its ConstraintLayout root.
 * Nothing is looked up by id, so bind can fail only on a null or wrongly typed root.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.vocalrange.phoenix.R;

public final class NewLearnSingLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both are set from the one view passed to bind.
   */
  public final ConstraintLayout clLearnToSing;

  private NewLearnSingLayoutBinding(ConstraintLayout rootView, ConstraintLayout clLearnToSing) {
    this.rootView = rootView;
    this.clLearnToSing = clLearnToSing;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLearnSingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLearnSingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_learn_sing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLearnSingLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and yield
    // a binding whose fields are null. Here it fails at once with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout clLearnToSing = (ConstraintLayout) rootView;

    return new NewLearnSingLayoutBinding((ConstraintLayout) rootView, clLearnToSing);
  }
}
