/*
 * Binds the alert_info_about_vote layout: inflate builds the tree from it, and bind looks up three
 * child views by id and throws for the first one missing. Otherwise bind hands them, with the
 * root, to a private constructor that fills every field once. content is the root itself rather
 * than a looked-up child.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class AlertInfoAboutVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnUnderstandably;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconAlert;

  /**
   * Private and reached only from bind; the arguments follow the field order, and each is non-null
   * because bind breaks out before calling on any failed lookup.
   */
  private AlertInfoAboutVoteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnUnderstandably, @NonNull FrameLayout content,
      @NonNull TextView description, @NonNull ImageView iconAlert) {
    this.rootView = rootView;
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
  public static AlertInfoAboutVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it; if bind
   * throws afterwards, the view remains in parent.
   */
  @NonNull
  public static AlertInfoAboutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_info_about_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoAboutVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_understandably;
      MaterialButton btnUnderstandably = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstandably == null) {
        break missingId;
      }

      // Casting the root gives content without a lookup, so content and getRoot() are one object;
      // a non-FrameLayout root throws ClassCastException here.
      FrameLayout content = (FrameLayout) rootView;

      // R.id.description is the same constant other alert bindings use, but the search is limited
      // to views under rootView, so only this tree can supply the match.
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

      // Reached only after btn_understandably, description and icon_alert all resolved.
      return new AlertInfoAboutVoteBinding((FrameLayout) rootView, btnUnderstandably, content,
          description, iconAlert);
    }
    // Names the first missing view: with description and icon_alert both absent, only description
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
