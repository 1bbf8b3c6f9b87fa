/*
 * Binds the alert_info_assistant_sing layout: inflate builds the tree from it, and bind looks up
 * four child views by id, in field order. The first lookup that finds nothing ends bind with an
 * exception naming that id. Otherwise bind wraps the views, with the root, in an instance whose
 * fields are set once, and content is the root itself rather than a looked-up child.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class AlertInfoAssistantSingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGoOver;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  /**
   * The arguments hold two MaterialButton and two TextView values; they are positional, so
   * swapping btnGoOver with btnNext, or description with header, would compile and bind the wrong
   * views.
   */
  private AlertInfoAssistantSingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGoOver, @NonNull MaterialButton btnNext,
      @NonNull FrameLayout content, @NonNull TextView description, @NonNull TextView header) {
    this.rootView = rootView;
    this.btnGoOver = btnGoOver;
    this.btnNext = btnNext;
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
  public static AlertInfoAssistantSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; a view
   * already added stays in parent if bind throws.
   */
  @NonNull
  public static AlertInfoAssistantSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_info_assistant_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoAssistantSingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_over;
      MaterialButton btnGoOver = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOver == null) {
        break missingId;
      }

      // R.id.btn_next is also used by AlertNotReadTextBinding; the search runs only under this
      // rootView, so the view found comes from this tree.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // content is the root cast to FrameLayout, so it and getRoot() return the same object and no
      // missing-view break can occur here.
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

      // Reached only when btn_go_over, btn_next, description and header all resolved.
      return new AlertInfoAssistantSingBinding((FrameLayout) rootView, btnGoOver, btnNext, content,
          description, header);
    }
    // Reports the first failure only: if btn_next and header were both absent, btn_go_over passes
    // and the message names btn_next, while header is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
