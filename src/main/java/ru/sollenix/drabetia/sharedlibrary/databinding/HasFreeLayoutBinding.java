/*
 * Wraps the has_free_layout tree, a ConstraintLayout root with one required TextView. inflate
 * builds the tree and hands it to bind, which finds that view and throws a NullPointerException
 * naming its id if it is absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class HasFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hasTrialPeriodText;

  private HasFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hasTrialPeriodText) {
    this.rootView = rootView;
    this.hasTrialPeriodText = hasTrialPeriodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching to parent is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.has_free_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HasFreeLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the throw happens inline.
    int id = R.id.has_trial_period_text;
    TextView hasTrialPeriodText = ViewBindings.findChildViewById(rootView, id);
    if (hasTrialPeriodText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HasFreeLayoutBinding((ConstraintLayout) rootView, hasTrialPeriodText);
  }
}
