/*
 * Gives typed access to the layout_with_best_percent layout, a LinearLayout that holds a TextView
 * for the best percentage. Only txtBestPercent is looked up. The container field is the root cast
 * again, so layoutBestResultContainer and getRoot return the same object.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class LayoutWithBestPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBestResultContainer;

  @NonNull
  public final TextView txtBestPercent;

  private LayoutWithBestPercentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBestResultContainer, @NonNull TextView txtBestPercent) {
    this.rootView = rootView;
    this.layoutBestResultContainer = layoutBestResultContainer;
    this.txtBestPercent = txtBestPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithBestPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithBestPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_with_best_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When a parent is given, the root keeps layout params derived from that parent even if it is
    // not attached.
    return bind(root);
  }

  @NonNull
  public static LayoutWithBestPercentBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the best-result container.
    LinearLayout layoutBestResultContainer = (LinearLayout) rootView;

    // Only one id is checked, so a failure here always reports txt_best_percent. A root that is
    // not a LinearLayout has already failed at the cast above with ClassCastException.
    int id;
    missingId: {
      id = R.id.txt_best_percent;
      TextView txtBestPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBestPercent == null) {
        break missingId;
      }

      return new LayoutWithBestPercentBinding((LinearLayout) rootView, layoutBestResultContainer,
          txtBestPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
