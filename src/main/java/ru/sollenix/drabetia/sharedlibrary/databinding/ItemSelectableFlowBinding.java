/*
 * Gives typed access to the views of the item_selectable_flow layout. inflate creates the layout
 * detached, attaches it only when attachToParent is true, and always finishes in bind. bind treats
 * the ConstraintLayout root as selectableItemContainer and requires one TextView child. If that
 * child is missing, it throws instead of returning a partial binding.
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

public final class ItemSelectableFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectableItemContainer;

  @NonNull
  public final TextView tvItemText;

  /**
   * Private, so the only way in is bind, which guarantees both fields are non-null.
   */
  private ItemSelectableFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectableItemContainer, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.selectableItemContainer = selectableItemContainer;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. The view is attached separately below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectable_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableFlowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    ConstraintLayout selectableItemContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_item_text;
      // findChildViewById searches under the root for the id. A null result means the layout lacks
      // that view.
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      return new ItemSelectableFlowBinding((ConstraintLayout) rootView, selectableItemContainer,
          tvItemText);
    }
    // The resource name of the failed id is built into the message, for example "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
