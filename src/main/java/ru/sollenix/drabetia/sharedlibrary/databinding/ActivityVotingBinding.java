/*
 * Wraps the activity_voting layout, whose FrameLayout root is itself exposed as votingContainer.
 * bind does no child lookups; it only checks the root for null and casts it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ActivityVotingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout votingContainer;

  private ActivityVotingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout votingContainer) {
    this.rootView = rootView;
    this.votingContainer = votingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens next, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVotingBinding bind(@NonNull View rootView) {
    // This is the only guard against a null root, since nothing else dereferences it before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object fills both fields, so votingContainer and getRoot() are identical. A
    // root that is not a FrameLayout throws ClassCastException.
    return new ActivityVotingBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
