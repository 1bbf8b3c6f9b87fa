/*
 * Binds the tonality_spinner_popup_layout tree: a LinearLayout root holding the RecyclerView
 * spinnerRv. Both inflate overloads end in bind. bind finds spinnerRv by id and throws if it is
 * absent, so any instance holds a non-null spinnerRv.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class TonalitySpinnerPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView spinnerRv;

  private TonalitySpinnerPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView spinnerRv) {
    this.rootView = rootView;
    this.spinnerRv = spinnerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TonalitySpinnerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TonalitySpinnerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, which bind needs. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tonality_spinner_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TonalitySpinnerPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinnerRv;
      RecyclerView spinnerRv = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TonalitySpinnerPopupLayoutBinding((LinearLayout) rootView, spinnerRv);
    }
    // This is reached only by the break, with id still R.id.spinnerRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
