/*
 * Binds the thank_you_dialog layout, giving typed access to an action button, a close button, an
 * inner content_layout frame, an image and a title. Both inflate overloads hand the inflated root
 * to bind, which checks each child in field order and builds the binding through the private
 * constructor. The FrameLayout root is exposed both by getRoot and as the content field. A missing
 * child stops binding with an exception naming its id.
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

public final class ThankYouDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The root view itself, not a separate child; contentLayout is the looked-up inner frame.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imgThankYou;

  @NonNull
  public final TextView title;

  private ThankYouDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageButton btnClose, @NonNull FrameLayout content,
      @NonNull FrameLayout contentLayout, @NonNull ImageView imgThankYou, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.contentLayout = contentLayout;
    this.imgThankYou = imgThankYou;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a parentless, detached binding; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind requires; parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.thank_you_dialog, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first null one breaks out, and id then holds its
    // identifier.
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

      // Taken from the root by cast, so this step needs no lookup and can't trigger the
      // missing-view path.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_thank_you;
      ImageView imgThankYou = ViewBindings.findChildViewById(rootView, id);
      if (imgThankYou == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ThankYouDialogBinding((FrameLayout) rootView, btnAction, btnClose, content,
          contentLayout, imgThankYou, title);
    }
    // The integer id becomes its resource name, which makes the exception message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
