/*
 * Gives typed access to the views of the fragment_dialog_share layout: a NestedScrollView root
 * with a text view, a close control, a share row, a SquareImageView for the image to share, and a
 * loading FrameLayout with a ProgressBar. Callers inflate through either overload or bind an
 * existing root, and inflation always ends in bind. bind checks the six required children in a
 * fixed order and throws a NullPointerException naming the first absent id, so every public field
 * of a built binding is non-null.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.SquareImageView;

public final class FragmentDialogShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Declared with the project's own SquareImageView type, so the view under ivShareSource must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SquareImageView ivShareSource;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar progress;

  private FragmentDialogShareBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView9, @NonNull ConstraintLayout btnClose,
      @NonNull LinearLayout btnShare, @NonNull SquareImageView ivShareSource,
      @NonNull FrameLayout loadingContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appCompatTextView9 = appCompatTextView9;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.ivShareSource = ivShareSource;
    this.loadingContainer = loadingContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build the root's layout params from
   * the parent, while this method does the attaching. A null parent with attachToParent true would
   * fail at addView.
   */
  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appCompatTextView9;
      AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivShareSource;
      SquareImageView ivShareSource = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSource == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned views; the cast requires the inflated root
      // to be a NestedScrollView.
      return new FragmentDialogShareBinding((NestedScrollView) rootView, appCompatTextView9,
          btnClose, btnShare, ivShareSource, loadingContainer, progress);
    }
    // Example: if only loadingContainer is absent, the five earlier lookups succeed, id is left at
    // R.id.loadingContainer, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
