/*
 * Binds the android_problem_purchase_dialog layout. inflate builds the tree and passes its root to
 * bind, which finds four required children by id, casts the root to FrameLayout, and stores them
 * all in final fields. A missing child stops binding with a NullPointerException naming that id,
 * so a returned object always has every view set.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

/**
 * Use the {@link #inflate} factory methods to instantiate bindings.
 */
@SuppressWarnings("unused")
public final class AndroidProblemPurchaseDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton btnClose;

  public final MaterialButton btnThank;

  /**
   * This is the root itself, so it and getRoot return the same FrameLayout.
   */
  public final FrameLayout content;

  public final TextView description;

  public final TextView header;

  private AndroidProblemPurchaseDialogBinding(FrameLayout rootView, ImageButton btnClose,
      MaterialButton btnThank, FrameLayout content, TextView description, TextView header) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnThank = btnThank;
    this.content = content;
    this.description = description;
    this.header = header;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AndroidProblemPurchaseDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AndroidProblemPurchaseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind always gets the layout root. The parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.android_problem_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AndroidProblemPurchaseDialogBinding bind(View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the one not found. The checks run in
    // the order btn_close, btn_thank, description, header.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_thank;
      MaterialButton btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both button
      // checks pass but before the text views are checked.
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

      return new AndroidProblemPurchaseDialogBinding((FrameLayout) rootView, btnClose, btnThank,
          content, description, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
