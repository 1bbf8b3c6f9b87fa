/*
 * Binds the alert_info_about_improve_audio layout: inflate builds the tree from it, and bind looks
 * up four child views by id in field order and throws for the first one missing. Otherwise bind
 * passes them, with the root, to a private constructor that sets every field once. content is not
 * looked up; it is the root view itself.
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

public final class AlertInfoAboutImproveAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnUnderstandably;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconAlert;

  /**
   * Arguments are positional, so their order must follow the field list; bind is the only caller
   * and passes only non-null views.
   */
  private AlertInfoAboutImproveAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnUnderstandably,
      @NonNull FrameLayout content, @NonNull TextView description, @NonNull ImageView iconAlert) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUnderstandably = btnUnderstandably;
    this.content = content;
    this.description = description;
    this.iconAlert = iconAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInfoAboutImproveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced when attachToParent is true, so it must be non-null in that case; a
   * view already added stays in parent if bind throws.
   */
  @NonNull
  public static AlertInfoAboutImproveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_info_about_improve_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoAboutImproveAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // This lookup uses R.id.btnClose, an id distinct from the btn_close that AlertGoToAppBinding
      // uses, so this layout must declare exactly this name.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_understandably;
      MaterialButton btnUnderstandably = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstandably == null) {
        break missingId;
      }

      // content is the same object as the root, so this step cannot fail with the missing-view
      // error; a root of another class throws ClassCastException here instead.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_alert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      // Reached only when btnClose, btn_understandably, description and icon_alert all resolved.
      return new AlertInfoAboutImproveAudioBinding((FrameLayout) rootView, btnClose,
          btnUnderstandably, content, description, iconAlert);
    }
    // The message carries the first id that failed: if only icon_alert were absent, the three
    // earlier lookups pass and the message names icon_alert's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
