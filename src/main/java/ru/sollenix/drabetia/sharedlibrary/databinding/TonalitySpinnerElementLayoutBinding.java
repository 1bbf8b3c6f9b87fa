/*
 * Binds the tonality_spinner_element_layout tree: a RelativeLayout root with two AppCompatTextView
 * children, tvDifference and tvTonalityName. Both inflate overloads end in bind. bind looks up the
 * children by id in a fixed order and builds the instance only when each one is found.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class TonalitySpinnerElementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDifference;

  @NonNull
  public final AppCompatTextView tvTonalityName;

  private TonalitySpinnerElementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDifference, @NonNull AppCompatTextView tvTonalityName) {
    this.rootView = rootView;
    this.tvDifference = tvDifference;
    this.tvTonalityName = tvTonalityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TonalitySpinnerElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TonalitySpinnerElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs. The parent, if given,
    // only supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.tonality_spinner_element_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TonalitySpinnerElementLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break out of missingId it names the first
    // view that was not found. For example, if tvDifference is found but tvTonalityName is not,
    // the exception message reports tvTonalityName's resource name.
    int id;
    missingId: {
      id = R.id.tvDifference;
      AppCompatTextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvTonalityName;
      AppCompatTextView tvTonalityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTonalityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new TonalitySpinnerElementLayoutBinding((RelativeLayout) rootView, tvDifference,
          tvTonalityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
