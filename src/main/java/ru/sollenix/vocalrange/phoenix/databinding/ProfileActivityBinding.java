/*
 * Binds the profile_activity layout: a back button, a FrameLayout container and a title text view
 * under a LinearLayout root. The layout can be inflated here or bound from a view already
 * inflated. Either way, bind checks all three child views before the object is built.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class ProfileActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton btnBack;

  /**
   * A FrameLayout found by id under the root; this class only exposes it and adds nothing to it.
   */
  public final FrameLayout container;

  public final TextView title;

  private ProfileActivityBinding(LinearLayout rootView, ImageButton btnBack, FrameLayout container,
      TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    // Attaching happens here rather than in the inflater call, so the root is added exactly once
    // and only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // If btnBack is found but container is not, the break leaves id at R.id.container and title is
    // never searched.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProfileActivityBinding((LinearLayout) rootView, btnBack, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
