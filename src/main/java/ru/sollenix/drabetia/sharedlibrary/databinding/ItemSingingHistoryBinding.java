/*
 * Gives typed access to the views of the item_singing_history layout. inflate creates the layout
 * detached, optionally attaches it to the parent and hands the root to bind. bind looks up seven
 * required children in a fixed order, keeping the current identifier in id. The first absent child
 * aborts the block and becomes the exception message. Only when all seven are found does it build
 * the instance around the ConstraintLayout root.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemSingingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView imgPreview;

  @NonNull
  public final CardView item;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ProgressBar linearProgress;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtProgress;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed present.
   */
  private ItemSingingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull CircleImageView imgPreview, @NonNull CardView item,
      @NonNull ConstraintLayout layoutProgress, @NonNull ProgressBar linearProgress,
      @NonNull TextView txtHeader, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.description = description;
    this.imgPreview = imgPreview;
    this.item = item;
    this.layoutProgress = layoutProgress;
    this.linearProgress = linearProgress;
    this.txtHeader = txtHeader;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params without attaching. The addView below
    // does the attaching, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_singing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingingHistoryBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // Each lookup first stores its identifier in id and breaks out of this labeled block when the
    // view is absent. The code after the block therefore always knows which view was missing.
    missingId: {
      // Lookups run in field order, starting here. If several views are absent, only the first in
      // this order is reported: a layout missing both description and txt_progress names
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_preview;
      CircleImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // item is a CardView somewhere under the root, not the root itself. getRoot() and item
      // therefore return different views.
      id = R.id.item;
      CardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemSingingHistoryBinding((ConstraintLayout) rootView, description, imgPreview,
          item, layoutProgress, linearProgress, txtHeader, txtProgress);
    }
    // Reached only through a break. id holds the identifier of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
