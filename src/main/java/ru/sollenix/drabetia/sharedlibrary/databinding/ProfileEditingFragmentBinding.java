/*
 * Binds the profile_editing_fragment layout, whose root is a FrameLayout, to fourteen typed child
 * views. The inflate methods create the tree and hand its root to bind. bind resolves each child
 * by id in a fixed sequence and stops at the first one that is absent. When all are present, it
 * passes them with the root to the private constructor. The object holds only final references, so
 * a tree inflated again needs a new binding. getRoot() returns the root, and the public fields
 * give direct access to its buttons, input fields, photo views and progress bar.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ProfileEditingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDeletePhoto;

  @NonNull
  public final ImageButton btnEditPhoto;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText editSecondName;

  @NonNull
  public final LinearLayout editUserPhotoContent;

  @NonNull
  public final LinearLayout inputDataLayout;

  @NonNull
  public final TextView photoProfileTxt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextInputEditText txtTextNotification;

  @NonNull
  public final TextView userNameShort;

  /**
   * Declared with a class from a third-party circular image library. If the layout puts a view of
   * another class under user_preview, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userPreview;

  /**
   * The constructor is private, so instances exist only through bind, which supplies fourteen
   * children that have each been checked against null.
   */
  private ProfileEditingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnDeletePhoto,
      @NonNull ImageButton btnEditPhoto, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText editSecondName,
      @NonNull LinearLayout editUserPhotoContent, @NonNull LinearLayout inputDataLayout,
      @NonNull TextView photoProfileTxt, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextInputEditText txtTextNotification,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnEditPhoto = btnEditPhoto;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.editSecondName = editSecondName;
    this.editUserPhotoContent = editUserPhotoContent;
    this.inputDataLayout = inputDataLayout;
    this.photoProfileTxt = photoProfileTxt;
    this.progress = progress;
    this.toolBarLayout = toolBarLayout;
    this.txtTextNotification = txtTextNotification;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its root layout params are not
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so that attaching is left to the explicit
    // addView below. parent is still used to produce layout params.
    View root = inflater.inflate(R.layout.profile_editing_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The checks run in this order, and the exception reports the earliest id that is missing.
      // If btn_back and progress are both missing, only btn_back is named.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_second_name;
      // The generic lookup is cast to the declared type on assignment. A view of a different class
      // under this id therefore fails with ClassCastException rather than returning null.
      TextInputEditText editSecondName = ViewBindings.findChildViewById(rootView, id);
      if (editSecondName == null) {
        break missingId;
      }

      id = R.id.edit_user_photo_content;
      LinearLayout editUserPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhotoContent == null) {
        break missingId;
      }

      id = R.id.input_data_layout;
      LinearLayout inputDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDataLayout == null) {
        break missingId;
      }

      id = R.id.photo_profile_txt;
      TextView photoProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoProfileTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txtTextNotification;
      TextInputEditText txtTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTextNotification == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.user_preview;
      CircleImageView userPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPreview == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout. Otherwise a ClassCastException is thrown
      // after all the lookups have succeeded.
      return new ProfileEditingFragmentBinding((FrameLayout) rootView, btnBack, btnDeletePhoto,
          btnEditPhoto, btnSave, contentLayout, editSecondName, editUserPhotoContent,
          inputDataLayout, photoProfileTxt, progress, toolBarLayout, txtTextNotification,
          userNameShort, userPreview);
    }
    // id holds the failing lookup. For example, a missing btn_save becomes a name of the form
    // package:id/btn_save in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
