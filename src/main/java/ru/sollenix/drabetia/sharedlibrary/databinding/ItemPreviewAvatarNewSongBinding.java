/*
 * Gives typed access to the views of the item_preview_avatar_new_song layout. Either inflate
 * overload inflates the layout detached, adds it to the parent only when asked, then passes the
 * root to bind. bind casts the root to FrameLayout, looks up the one required child and builds an
 * instance holding final references to both.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemPreviewAvatarNewSongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView preview;

  /**
   * Private, so instances come only from bind, which has already found every required child.
   */
  private ItemPreviewAvatarNewSongBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CircleImageView preview) {
    this.rootView = rootView;
    this.container = container;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewAvatarNewSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewAvatarNewSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while the parent still
    // shapes its layout params. Attaching happens just below, so the returned root is always the
    // item view and never the parent.
    View root = inflater.inflate(R.layout.item_preview_avatar_new_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewAvatarNewSongBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.preview;
      CircleImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ItemPreviewAvatarNewSongBinding((FrameLayout) rootView, container, preview);
    }
    // id still holds the identifier whose lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
