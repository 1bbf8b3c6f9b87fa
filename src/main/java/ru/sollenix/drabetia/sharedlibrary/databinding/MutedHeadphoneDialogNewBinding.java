/*
 * Binds the muted_headphone_dialog_new layout: inflate inflates it and calls bind, which finds six
 * child views by ID and takes the root itself as content. It builds the binding only if all six
 * are present; otherwise it throws a NullPointerException naming the first absent ID. Callers then
 * reach the action and close buttons, the checkbox, the text and the header image through public
 * final fields.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class MutedHeadphoneDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatCheckBox checkedNotAgain;

  /**
   * Same object as the root returned by getRoot, since bind assigns rootView to it instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView header;

  private MutedHeadphoneDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageButton btnClose,
      @NonNull AppCompatCheckBox checkedNotAgain, @NonNull ConstraintLayout content,
      @NonNull TextView description, @NonNull ConstraintLayout dialogLayout,
      @NonNull ImageView header) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.checkedNotAgain = checkedNotAgain;
    this.content = content;
    this.description = description;
    this.dialogLayout = dialogLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutedHeadphoneDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutedHeadphoneDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; attaching is done by hand
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.muted_headphone_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutedHeadphoneDialogNewBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID in "id".
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // ID of the first view not found.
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

      // This layout's checkbox must carry the ID checked_not_again; any other ID fails here.
      id = R.id.checked_not_again;
      AppCompatCheckBox checkedNotAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkedNotAgain == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of taking the missing-view path.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new MutedHeadphoneDialogNewBinding((ConstraintLayout) rootView, btnAction, btnClose,
          checkedNotAgain, content, description, dialogLayout, header);
    }
    // Reached only by a break; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
