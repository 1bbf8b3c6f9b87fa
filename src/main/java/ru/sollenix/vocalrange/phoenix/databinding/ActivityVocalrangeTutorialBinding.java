/*
 * Wraps the activity_vocalrange_tutorial layout, whose root is a FragmentContainerView and its
 * only bound view. bind casts the root and stores the same object as both getRoot's value and
 * fragmentContainerView; no ID lookups are made, so the only failures are a null root or a root of
 * another type.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.vocalrange.phoenix.R;

public final class ActivityVocalrangeTutorialBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityVocalrangeTutorialBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocalrangeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocalrangeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_vocalrange_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocalrangeTutorialBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null; without it, a null would reach both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityVocalrangeTutorialBinding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
