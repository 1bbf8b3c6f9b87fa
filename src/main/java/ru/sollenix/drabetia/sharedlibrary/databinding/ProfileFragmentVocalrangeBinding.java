/*
 * Binds the profile_fragment_vocalrange layout, whose root is a ConstraintLayout, to five typed
 * child views. The inflate methods build the tree and pass it to bind. bind finds each child by id
 * in order and throws a NullPointerException that names the first one missing. When all five are
 * found, the private constructor stores them with the root in final fields.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ProfileFragmentVocalrangeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout exitProfile;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userProfile;

  /**
   * The constructor is private, so only bind creates instances, once all five children have been
   * found.
   */
  private ProfileFragmentVocalrangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView edit, @NonNull LinearLayout exitProfile, @NonNull TextView userName,
      @NonNull TextView userNameShort, @NonNull CircleImageView userProfile) {
    this.rootView = rootView;
    this.edit = edit;
    this.exitProfile = exitProfile;
    this.userName = userName;
    this.userNameShort = userNameShort;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentVocalrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is detached and its root layout params are not applied
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentVocalrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Whether it is attached depends only on attachToParent
    // below.
    View root = inflater.inflate(R.layout.profile_fragment_vocalrange, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentVocalrangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // If edit and user_profile are both missing, the error names edit, because it is checked
      // first.
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.exit_profile;
      LinearLayout exitProfile = ViewBindings.findChildViewById(rootView, id);
      if (exitProfile == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.user_profile;
      CircleImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
      // children exist.
      return new ProfileFragmentVocalrangeBinding((ConstraintLayout) rootView, edit, exitProfile,
          userName, userNameShort, userProfile);
    }
    // For example, a missing user_name gives a name of the form package:id/user_name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
