/*
 * Gives typed access to the views of the item_txt_row_song layout. Either inflate overload
 * inflates detached, attaches to the parent only when attachToParent is true, then calls bind.
 * bind reuses the FrameLayout root as item and requires one TextView child. It throws naming that
 * view if the child is absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemTxtRowSongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final TextView itemTxtRowText;

  /**
   * Private, so every instance comes from bind with both views confirmed.
   */
  private ItemTxtRowSongBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull TextView itemTxtRowText) {
    this.rootView = rootView;
    this.item = item;
    this.itemTxtRowText = itemTxtRowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxtRowSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtRowSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation applies the parent's layout params. Attachment is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_txt_row_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtRowSongBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    FrameLayout item = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_txt_row_text;
      // A null result means no view with this id exists under the root.
      TextView itemTxtRowText = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtRowText == null) {
        break missingId;
      }

      return new ItemTxtRowSongBinding((FrameLayout) rootView, item, itemTxtRowText);
    }
    // id still holds the identifier of the failed lookup, so the message names item_txt_row_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
