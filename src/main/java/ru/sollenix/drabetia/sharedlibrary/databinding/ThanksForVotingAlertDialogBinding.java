/*
 * Binds the thanks_for_voting_alert_dialog layout: a FrameLayout root with an action button, a
 * close button, a header, a description and an alert icon. inflate builds the view detached,
 * optionally adds it to a parent, and passes the root to bind, which finds each child in field
 * order and constructs the binding. The root is reachable both through getRoot and as content.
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

public final class ThanksForVotingAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView iconAlert;

  private ThanksForVotingAlertDialogBinding(@NonNull FrameLayout rootView,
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
  public static ThanksForVotingAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksForVotingAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.thanks_for_voting_alert_dialog, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksForVotingAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a null result breaks out with id naming the missing
    // view; later lookups are skipped.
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

      // Cast instead of lookup: the content field is the root, so nothing can be missing at this
      // step.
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

      // The constructor cast assumes a FrameLayout root; another root type throws
      // ClassCastException.
      return new ThanksForVotingAlertDialogBinding((FrameLayout) rootView, btnAction, btnClose,
          content, description, header, iconAlert);
    }
    // Converts the id to its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
