/*
 * Binds the dialog_device_not_supported layout, a LinearLayout root with two AppCompatTextViews
 * used through fields named as cancel and send buttons. inflate builds the tree and passes its
 * root to bind. bind looks up both ids and either returns the holder or throws naming the first
 * one missing.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class DialogDeviceNotSupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, not Button, so callers attach click handling to a text view.
   */
  @NonNull
  public final AppCompatTextView btnDontSupportCancel;

  @NonNull
  public final AppCompatTextView btnDontSupportSend;

  private DialogDeviceNotSupportedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDontSupportCancel,
      @NonNull AppCompatTextView btnDontSupportSend) {
    this.rootView = rootView;
    this.btnDontSupportCancel = btnDontSupportCancel;
    this.btnDontSupportSend = btnDontSupportSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; attaching happens by hand below
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNotSupportedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // btnDontSupportCancel is checked before btnDontSupportSend, so if both are absent only the
    // cancel id appears in the error.
    missingId: {
      id = R.id.btnDontSupportCancel;
      AppCompatTextView btnDontSupportCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDontSupportCancel == null) {
        break missingId;
      }

      id = R.id.btnDontSupportSend;
      AppCompatTextView btnDontSupportSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDontSupportSend == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogDeviceNotSupportedBinding((LinearLayout) rootView, btnDontSupportCancel,
          btnDontSupportSend);
    }
    // For example, a missing send view yields "Missing required view with ID:
    // <package>:id/btnDontSupportSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
