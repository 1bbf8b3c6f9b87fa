/*
 * Wraps the layout_toolbar_new layout, a ConstraintLayout holding a Button and an
 * AppCompatTextView label, in an object exposing both views directly. Callers either inflate it
 * fresh or call bind on an existing tree. bind checks btnPro, then toolbarLabel, and throws
 * NullPointerException for the first one absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class LayoutToolbarNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPro;

  @NonNull
  public final AppCompatTextView toolbarLabel;

  private LayoutToolbarNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPro,
      @NonNull AppCompatTextView toolbarLabel) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.toolbarLabel = toolbarLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root itself, which bind needs as its rootView;
    // attaching here instead would return the parent.
    View root = inflater.inflate(R.layout.layout_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPro;
      // Searches the children of rootView and their descendants, not rootView itself; null means
      // no view with this id was found.
      Button btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.toolbarLabel;
      AppCompatTextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // the binding exists.
      return new LayoutToolbarNewBinding((ConstraintLayout) rootView, btnPro, toolbarLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
