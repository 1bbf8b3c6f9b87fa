/*
 * Wraps R.layout.dots, a layout bound with no child views at all. The binding holds only its
 * LinearLayout root, so bind does nothing but check the given view and cast it.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.vocalrange.phoenix.R;

public final class DotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DotsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotsBinding bind(@NonNull View rootView) {
    // This is the only check. It gives a null root a NullPointerException naming rootView instead
    // of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new DotsBinding((LinearLayout) rootView);
  }
}
