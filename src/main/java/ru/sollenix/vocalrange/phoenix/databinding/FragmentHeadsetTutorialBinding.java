/*
 * Wraps the fragment_headset_tutorial layout, whose CoordinatorLayout root must contain a
 * plugIndicator ImageView. The inflate overloads end in bind, which fails fast with a
 * NullPointerException naming plugIndicator if that view is absent.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentHeadsetTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView plugIndicator;

  private FragmentHeadsetTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView plugIndicator) {
    this.rootView = rootView;
    this.plugIndicator = plugIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_headset_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding bind(@NonNull View rootView) {
    // With a single required child no id variable is tracked; the failure path looks up the name
    // of R.id.plugIndicator directly.
    ImageView plugIndicator = ViewBindings.findChildViewById(rootView, R.id.plugIndicator);
    if (plugIndicator == null) {
      String missingId = rootView.getResources().getResourceName(R.id.plugIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CoordinatorLayout to match the type getRoot returns; any other class
    // throws ClassCastException here.
    return new FragmentHeadsetTutorialBinding((CoordinatorLayout) rootView, plugIndicator);
  }
}
