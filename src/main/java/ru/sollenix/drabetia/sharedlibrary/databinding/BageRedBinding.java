/*
 * Wraps the bage_red layout, whose FrameLayout root has no id-bound children, so binding only
 * checks the root for null and casts it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class BageRedBinding implements ViewBinding {
  private final FrameLayout rootView;

  private BageRedBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BageRedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BageRedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bage_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BageRedBinding bind(View rootView) {
    // With no children to look up, this check is the only guard against a null root. Casting null
    // succeeds in Java, so without it getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new BageRedBinding((FrameLayout) rootView);
  }
}
