/*
 * Binds the item_preview_avatar_author layout, where the FrameLayout root doubles as the
 * container. The binding exposes a circular preview image and a short-name text. inflate builds
 * the tree and passes it to bind. bind casts the root first, then looks up the two children,
 * throwing with the resource name of the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemPreviewAvatarAuthorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, taken by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A CircleImageView from the hdodenhof library. A view with this id but another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView preview;

  @NonNull
  public final TextView userNameShort;

  private ItemPreviewAvatarAuthorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CircleImageView preview,
      @NonNull TextView userNameShort) {
    this.rootView = rootView;
    this.container = container;
    this.preview = preview;
    this.userNameShort = userNameShort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewAvatarAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewAvatarAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to the parent when requested. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_preview_avatar_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewAvatarAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set. A non-FrameLayout root fails with ClassCastException and
      // never reaches the missing-id message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.preview;
      CircleImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Looked up only when preview was found. If both are absent, the message names preview.
      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      return new ItemPreviewAvatarAuthorBinding((FrameLayout) rootView, container, preview,
          userNameShort);
    }
    // getResourceName converts the numeric id into the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
