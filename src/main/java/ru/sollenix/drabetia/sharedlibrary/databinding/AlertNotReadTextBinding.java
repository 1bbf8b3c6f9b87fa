/*
 * Binds the alert_not_read_text layout: inflate builds the tree from it, and bind looks up five
 * child views by id, in field order. The first absent view ends bind with an exception naming its
 * id; otherwise the views and the root go to a private constructor that sets every field once.
 * content is not looked up; it is the root view itself.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class AlertNotReadTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnStay;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and include two MaterialButton and two TextView values, so btnNext
   * and btnStay, or description and title, can be swapped without a compile error.
   */
  private AlertNotReadTextBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnStay, @NonNull FrameLayout content,
      @NonNull TextView description, @NonNull LinearLayout layoutAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStay = btnStay;
    this.content = content;
    this.description = description;
    this.layoutAction = layoutAction;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNotReadTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; if bind
   * then throws, the added view stays attached.
   */
  @NonNull
  public static AlertNotReadTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_not_read_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotReadTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // R.id.btn_next is also used by AlertInfoAssistantSingBinding; the search is limited to
      // views under rootView, so the view found belongs to this tree.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      MaterialButton btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      // content is the root itself, so content and getRoot() are the same object; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // Last lookup: getting past this check means btn_next, btn_stay, description, layout_action
      // and title all resolved.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlertNotReadTextBinding((FrameLayout) rootView, btnNext, btnStay, content,
          description, layoutAction, title);
    }
    // Names only the first missing id: if layout_action were absent, the three lookups before it
    // pass, the message names layout_action, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
