/*
 * Turns the alert_promo_code layout into typed references to its views. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up seven children by id and stops at
 * the first one it cannot find. The result holds the root and every child in final fields, so
 * callers reach views through it without further lookups.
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
import com.google.android.material.textfield.TextInputEditText;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class AlertPromoCodeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnAction;

  public final ImageButton btnClose;

  /**
   * This field holds the root itself, not a separate child, so it and getRoot return the same
   * FrameLayout.
   */
  public final FrameLayout content;

  public final View divider;

  public final TextInputEditText editPromo;

  public final TextView errorTxt;

  public final TextView header;

  public final ImageView imgCheck;

  private AlertPromoCodeBinding(FrameLayout rootView, MaterialButton btnAction,
      ImageButton btnClose, FrameLayout content, View divider, TextInputEditText editPromo,
      TextView errorTxt, TextView header, ImageView imgCheck) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.divider = divider;
    this.editPromo = editPromo;
    this.errorTxt = errorTxt;
    this.header = header;
    this.imgCheck = imgCheck;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AlertPromoCodeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static AlertPromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false and attaching is done by hand,
    // so bind always receives the layout root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.alert_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertPromoCodeBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Only
    // the first missing view is reported: with edit_promo and header both absent, the error names
    // edit_promo.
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

      // The root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, before the later ids are checked.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_promo;
      TextInputEditText editPromo = ViewBindings.findChildViewById(rootView, id);
      if (editPromo == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      return new AlertPromoCodeBinding((FrameLayout) rootView, btnAction, btnClose, content, divider,
          editPromo, errorTxt, header, imgCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
