/*
 * Gives typed access to the views of the fragment_dialog_song_filter layout: a NestedScrollView
 * root with the appCompatTextView6 text view, a close control and the rvSongFilter list. The
 * inflate overloads delegate to bind, which can also wrap a root inflated elsewhere. bind finds
 * the three children in order and fails with a NullPointerException that names the first missing
 * id.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentDialogSongFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final RecyclerView rvSongFilter;

  private FragmentDialogSongFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView6, @NonNull ConstraintLayout btnClose,
      @NonNull RecyclerView rvSongFilter) {
    this.rootView = rootView;
    this.appCompatTextView6 = appCompatTextView6;
    this.btnClose = btnClose;
    this.rvSongFilter = rvSongFilter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSongFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSongFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens through addView below, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_dialog_song_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSongFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvSongFilter;
      RecyclerView rvSongFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSongFilter == null) {
        break missingId;
      }

      // The cast means a root other than NestedScrollView throws ClassCastException even when all
      // three children exist.
      return new FragmentDialogSongFilterBinding((NestedScrollView) rootView, appCompatTextView6,
          btnClose, rvSongFilter);
    }
    // getResourceName turns the recorded id into its full resource name, so a missing
    // rvSongFilter, for example, is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
