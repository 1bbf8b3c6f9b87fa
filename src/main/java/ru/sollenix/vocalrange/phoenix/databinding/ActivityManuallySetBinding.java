/*
 * Wraps the activity_manually_set layout, whose root FrameLayout is the only bound view, so no ID
 * lookups are made. inflate builds the tree and hands its root to bind, which casts it and stores
 * it both as the private root and as setManuallyContainer.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.vocalrange.phoenix.R;

public final class ActivityManuallySetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout setManuallyContainer;

  private ActivityManuallySetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout setManuallyContainer) {
    this.rootView = rootView;
    this.setManuallyContainer = setManuallyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManuallySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManuallySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manually_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManuallySetBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored in both fields;
    // instead it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout setManuallyContainer = (FrameLayout) rootView;

    return new ActivityManuallySetBinding((FrameLayout) rootView, setManuallyContainer);
  }
}
