/*
 * Gives typed access to the views of the item_subs layout. inflate creates the layout detached,
 * attaches it to the parent only when asked and passes the root to bind. bind needs four children
 * plus the ConstraintLayout root, which also serves as the item field. The first child not found
 * is reported through a single exception path.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout layoutWithVotes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCountVotes;

  /**
   * Private, so construction only happens in bind after each required view has been found.
   */
  private ItemSubsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ConstraintLayout item, @NonNull LinearLayout layoutWithVotes,
      @NonNull TextView title, @NonNull TextView txtCountVotes) {
    this.rootView = rootView;
    this.description = description;
    this.item = item;
    this.layoutWithVotes = layoutWithVotes;
    this.title = title;
    this.txtCountVotes = txtCountVotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view joins the parent through the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving the failing identifier in id
    // for the message after it.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // item is the root itself and needs no lookup, so it cannot be the missing view. A root that
      // is not a ConstraintLayout throws ClassCastException here, after description has been
      // found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.layout_with_votes;
      LinearLayout layoutWithVotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithVotes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_count_votes;
      TextView txtCountVotes = ViewBindings.findChildViewById(rootView, id);
      if (txtCountVotes == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as item, so getRoot() and item refer to the same
      // object.
      return new ItemSubsBinding((ConstraintLayout) rootView, description, item, layoutWithVotes,
          title, txtCountVotes);
    }
    // id holds the identifier of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
