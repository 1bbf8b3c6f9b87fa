/*
 * Wraps the info_snackbar layout, whose root is a FrameLayout, and exposes its OK text button, its
 * preview-button frame, its text layout and a Material linear progress indicator. Callers either
 * use one of the inflate overloads or pass an already inflated view to bind. Both paths end in
 * bind, which resolves the four children in order and throws on the first absent one rather than
 * returning a partly filled binding.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class InfoSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout layoutPreviewBtn;

  @NonNull
  public final LinearLayout layoutWithText;

  @NonNull
  public final LinearProgressIndicator progress;

  private InfoSnackbarBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull FrameLayout layoutPreviewBtn, @NonNull LinearLayout layoutWithText,
      @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutPreviewBtn = layoutPreviewBtn;
    this.layoutWithText = layoutWithText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate the root's layout params from, and the
    // view stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSnackbarBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_preview_btn;
      FrameLayout layoutPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewBtn == null) {
        break missingId;
      }

      id = R.id.layout_with_text;
      LinearLayout layoutWithText = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithText == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup takes its type from this assignment, so a view with id progress that is
      // not a LinearProgressIndicator fails here with a ClassCastException rather than being
      // reported as missing.
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. bind called on any other root type
      // throws a ClassCastException here, after all four children were found.
      return new InfoSnackbarBinding((FrameLayout) rootView, btnOk, layoutPreviewBtn,
          layoutWithText, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
