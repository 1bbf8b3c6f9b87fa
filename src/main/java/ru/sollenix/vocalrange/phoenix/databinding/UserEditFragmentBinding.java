/*
 * View binding for the profile edit layout. inflate builds the view tree and passes its root to
 * bind. bind looks up all eight children by id and either returns a binding that holds them all or
 * throws, naming the first id it could not find. The fields are filled once and never reassigned.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocalrange.phoenix.R;

/**
 * View binding for user_edit_fragment (the profile editing screen) with a FrameLayout root: the
 * photo with its edit and delete buttons, the initials shown without a photo, the two name
 * fields, and the save button with its progress. All eight views are required.
 */
public final class UserEditFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot, and the view to attach to a fragment or activity.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDeletePhoto;

  @NonNull
  public final ImageButton btnEditPhoto;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText txtName;

  @NonNull
  public final TextInputEditText txtSecondName;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  /**
   * Private, so the only way to get a binding is through bind, which makes sure every field is
   * non-null.
   */
  private UserEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnDeletePhoto, @NonNull ImageButton btnEditPhoto,
      @NonNull MaterialButton btnSave, @NonNull ProgressBar progress,
      @NonNull TextInputEditText txtName, @NonNull TextInputEditText txtSecondName,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview) {
    this.rootView = rootView;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnEditPhoto = btnEditPhoto;
    this.btnSave = btnSave;
    this.progress = progress;
    this.txtName = txtName;
    this.txtSecondName = txtSecondName;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams generated from a parent, so the layout_
    // attributes on the root are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_edit_fragment, parent, false);
    // Attaching here, after inflating with the parent, lets the root keep the LayoutParams
    // generated from that parent's type.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout missing an id fails right here.
    return bind(root);
  }

  @NonNull
  public static UserEditFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read it.
    int id;
    // id is reassigned before each lookup, so a break reports the first view not found.
    missingId: {
      // Lookups run in a fixed order, and every later id is skipped once one is missing.
      id = R.id.btn_delete_photo;
      ImageButton btnDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto == null) {
        break missingId;
      }

      id = R.id.btn_edit_photo;
      ImageButton btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextInputEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_second_name;
      TextInputEditText txtSecondName = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondName == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      // The last required view; if it is found, every field has a value.
      id = R.id.user_preview;
      CircleImageView userPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPreview == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a different root type throws
      // ClassCastException here.
      return new UserEditFragmentBinding((FrameLayout) rootView, btnDeletePhoto, btnEditPhoto,
          btnSave, progress, txtName, txtSecondName, userNameShort, userPreview);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for that type will catch this too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
