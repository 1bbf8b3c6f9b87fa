/*
 * Wraps the activity_start layout: the root FrameLayout is the only view, so bind skips any ID
 * lookup, casts the root and stores it both as getRoot's value and as startContainer.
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

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout startContainer;

  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout startContainer) {
    this.rootView = rootView;
    this.startContainer = startContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout; the null check above runs
    // first because casting null would pass silently.
    FrameLayout startContainer = (FrameLayout) rootView;

    return new ActivityStartBinding((FrameLayout) rootView, startContainer);
  }
}
