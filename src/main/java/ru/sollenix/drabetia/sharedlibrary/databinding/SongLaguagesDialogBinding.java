/*
 * Wraps the song_laguages_dialog layout so callers reach its two buttons, language list, label and
 * action row as typed fields instead of by repeated id lookups. Both inflate overloads end in
 * bind, which resolves each child by id and passes them to the private constructor, so bind is the
 * only way to get an instance. The root FrameLayout is held twice, as rootView and as content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class SongLaguagesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * The same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutWithActions;

  @NonNull
  public final RecyclerView listLanguages;

  @NonNull
  public final TextView txtLanguagesSongs;

  private SongLaguagesDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnCancel, @NonNull FrameLayout content,
      @NonNull LinearLayout layoutWithActions, @NonNull RecyclerView listLanguages,
      @NonNull TextView txtLanguagesSongs) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.content = content;
    this.layoutWithActions = layoutWithActions;
    this.listLanguages = listLanguages;
    this.txtLanguagesSongs = txtLanguagesSongs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongLaguagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is built with no parent and left detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongLaguagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.song_laguages_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongLaguagesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming the
    // missing view; only the first missing one is reported.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      FrameLayout content = (FrameLayout) rootView;

      id = R.id.layoutWithActions;
      LinearLayout layoutWithActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithActions == null) {
        break missingId;
      }

      id = R.id.listLanguages;
      RecyclerView listLanguages = ViewBindings.findChildViewById(rootView, id);
      if (listLanguages == null) {
        break missingId;
      }

      id = R.id.txtLanguagesSongs;
      TextView txtLanguagesSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguagesSongs == null) {
        break missingId;
      }

      return new SongLaguagesDialogBinding((FrameLayout) rootView, btnApply, btnCancel, content,
          layoutWithActions, listLanguages, txtLanguagesSongs);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
