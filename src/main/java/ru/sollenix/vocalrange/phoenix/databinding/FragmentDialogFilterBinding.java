/*
 * Gives typed access to the views of the fragment_dialog_filter layout: a NestedScrollView root
 * holding a close control, a reset-filter row, the rvFilter list and the tvFilterName title. Both
 * inflate overloads end in bind, and bind can also be given a root that was inflated elsewhere.
 * bind finds every required child before it builds the object, so an instance never holds a null
 * view. The first lookup that fails aborts with a NullPointerException naming that id.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentDialogFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final LinearLayout btnResetFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvFilterName;

  private FragmentDialogFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout btnClose, @NonNull LinearLayout btnResetFilter,
      @NonNull RecyclerView rvFilter, @NonNull AppCompatTextView tvFilterName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResetFilter = btnResetFilter;
    this.rvFilter = rvFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and addView attaches the root after
   * inflation, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      LinearLayout btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      AppCompatTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FragmentDialogFilterBinding((NestedScrollView) rootView, btnClose, btnResetFilter,
          rvFilter, tvFilterName);
    }
    // Example: if btnClose and btnResetFilter are found but rvFilter is missing, id still holds
    // R.id.rvFilter, and the message names rvFilter's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
