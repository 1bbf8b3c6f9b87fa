/*
 * Gives typed access to the views of the about_your_votes_info_dialog layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up five
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The content field is not looked up: it is the root itself, so content and
 * getRoot() return the same view.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class AboutYourVotesInfoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView iconAlert;

  private AboutYourVotesInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageButton btnClose,
      @NonNull FrameLayout content, @NonNull TextView description, @NonNull TextView header,
      @NonNull ImageView iconAlert) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.description = description;
    this.header = header;
    this.iconAlert = iconAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutYourVotesInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutYourVotesInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds the root's layout
    // parameters for that parent without adding it. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.about_your_votes_info_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutYourVotesInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The root is cast rather than searched for, so content is the very FrameLayout held in
      // rootView. A root of another type throws ClassCastException here.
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

      return new AboutYourVotesInfoDialogBinding((FrameLayout) rootView, btnAction, btnClose,
          content, description, header, iconAlert);
    }
    // This line is reached only through a break, with id holding the first missing view in lookup
    // order. For example, with btn_action present but btn_close absent, id is R.id.btn_close and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
