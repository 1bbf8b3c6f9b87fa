/*
 * Binds the auth_info_dialog layout. bind finds five children by id, aliases the FrameLayout root
 * as content, and stores everything in final fields. inflate only builds the tree and optionally
 * attaches it. Any missing child aborts with a NullPointerException naming its id, so callers
 * never receive a partly filled object.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class AuthInfoDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnAction;

  public final ImageButton btnClose;

  /**
   * This is an alias of rootView, not a separate child view.
   */
  public final FrameLayout content;

  public final TextView description;

  public final TextView header;

  public final ImageView iconAlert;

  private AuthInfoDialogBinding(FrameLayout rootView, MaterialButton btnAction,
      ImageButton btnClose, FrameLayout content, TextView description, TextView header,
      ImageView iconAlert) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.description = description;
    this.header = header;
    this.iconAlert = iconAlert;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AuthInfoDialogBinding inflate(LayoutInflater inflater) {
    // Builds a detached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static AuthInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView on null throws.
    View root = inflater.inflate(R.layout.auth_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AuthInfoDialogBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing view,
    // skipping the constructor.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast happens midway, so a root of another type throws ClassCastException after
      // btn_action and btn_close are found but before the rest are checked.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_alert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      return new AuthInfoDialogBinding((FrameLayout) rootView, btnAction, btnClose, content,
          description, header, iconAlert);
    }
    // If icon_alert is missing, for example, the message carries the full resource name of
    // icon_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
