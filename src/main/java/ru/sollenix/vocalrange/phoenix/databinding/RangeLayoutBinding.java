/*
 * Binds the range_layout layout, exposing its LinearLayout root both through getRoot and as
 * llContainer. bind needs no id lookups, so its only checks are the null test and the cast.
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

public final class RangeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llContainer;

  private RangeLayoutBinding(LinearLayout rootView, LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeLayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below silently, since casting null succeeds, and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContainer is the root itself, not a child; the cast throws ClassCastException for any
    // other root type.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new RangeLayoutBinding((LinearLayout) rootView, llContainer);
  }
}
