/*
 * Binds the rate_alert_dialog layout, whose root is a FrameLayout, to typed views for a rating
 * dialog. The inflate methods build the tree and delegate to bind. bind looks up four children by
 * id, stopping at the first one that is absent, and uses the root itself as the content container.
 * The private constructor stores the results in final fields, so rootView and content refer to one
 * object.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.customView.CustomRatingBar;
import ru.sollenix.drabetia.sharedlibrary.R;

public final class RateAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Refers to the same object as rootView. bind sets it from the root rather than by an id lookup,
   * so it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView header;

  @NonNull
  public final CustomRatingBar rateBar;

  /**
   * The constructor is private, so only bind creates instances, after its four lookups have
   * succeeded.
   */
  private RateAlertDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageButton btnClose, @NonNull FrameLayout content, @NonNull TextView header,
      @NonNull CustomRatingBar rateBar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.header = header;
    this.rateBar = rateBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached, and the root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView below does so only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rate_alert_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first, so if btn_action and header are both missing, the error names btn_action.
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

      // The root view itself is the content container.
      FrameLayout content = (FrameLayout) rootView;

      // The content step before this line sets no id and cannot break. Its cast throws
      // ClassCastException if the root is not a FrameLayout.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rate_bar;
      CustomRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      return new RateAlertDialogBinding((FrameLayout) rootView, btnAction, btnClose, content,
          header, rateBar);
    }
    // For example, a missing rate_bar produces a name of the form package:id/rate_bar in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
