/*
 * Binds the alert_dialog_body layout: a ConstraintLayout root holding a RecyclerView with the ID
 * rv_alert. inflate creates the tree and passes it to bind, which looks the RecyclerView up and
 * constructs the binding only if it is found; otherwise it throws NullPointerException naming the
 * missing ID.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class AlertDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAlert;

  private AlertDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAlert) {
    this.rootView = rootView;
    this.rvAlert = rvAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is rv_alert while the field is rvAlert; only the layout's rv_alert decides which
      // view is found.
      id = R.id.rv_alert;
      RecyclerView rvAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvAlert == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not the missing-view message.
      return new AlertDialogBodyBinding((ConstraintLayout) rootView, rvAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
