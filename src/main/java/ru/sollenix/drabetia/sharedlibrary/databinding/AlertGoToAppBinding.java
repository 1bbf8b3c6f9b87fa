/*
 * Binds the alert_go_to_app layout: inflate builds the tree from it, and bind looks up four child
 * views by id, throws for the first one missing, and otherwise wraps them with the root in an
 * instance whose fields never change. content needs no lookup because it is the root itself.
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

import ru.sollenix.drabetia.sharedlibrary.R;

public final class AlertGoToAppBinding implements ViewBinding {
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

  /**
   * Private and reached only from bind after every lookup has succeeded; description and header
   * are both TextView, so swapping these two arguments would still compile.
   */
  private AlertGoToAppBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageButton btnClose, @NonNull FrameLayout content, @NonNull TextView description,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.content = content;
    this.description = description;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGoToAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; if bind
   * then throws, the view stays attached.
   */
  @NonNull
  public static AlertGoToAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_go_to_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGoToAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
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

      // content is the root cast to FrameLayout, not a lookup, so content and getRoot() return the
      // same object and this step can never break out of the block.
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

      return new AlertGoToAppBinding((FrameLayout) rootView, btnAction, btnClose, content,
          description, header);
    }
    // Resolves the failing id to its resource name: if btn_close were absent, btn_action would
    // pass and the message would name btn_close, with description and header left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
