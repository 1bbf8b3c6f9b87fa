/*
 * Binds the singing_history layout, a ConstraintLayout root holding a RecyclerView and a
 * ProgressBar, to typed fields. inflate builds the tree and passes its root to bind. bind finds
 * list_singing_history and then progress by id, and builds the binding only if both exist;
 * otherwise it throws NullPointerException naming the first missing one.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class SingingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listSingingHistory;

  @NonNull
  public final ProgressBar progress;

  private SingingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listSingingHistory, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.listSingingHistory = listSingingHistory;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.singing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.list_singing_history;
      RecyclerView listSingingHistory = ViewBindings.findChildViewById(rootView, id);
      if (listSingingHistory == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new SingingHistoryBinding((ConstraintLayout) rootView, listSingingHistory, progress);
    }
    // Example: if the list is found but progress is not, id still holds R.id.progress here. The
    // message names it in full package:id/progress form, from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
