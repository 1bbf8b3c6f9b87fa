/*
 * Binds the profile_fragment layout, whose root is a FrameLayout, to ten typed child views. The
 * inflate methods build the view tree and delegate to bind. bind looks up each child by id in turn
 * and gives up at the first one missing. Otherwise it passes the root and the children to the
 * private constructor. The fields are final and are set once from that tree. Callers use getRoot()
 * for the root and the public fields to reach its labels, buttons, clickable rows and profile
 * image.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountOfVoice;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout exitProfile;

  @NonNull
  public final LinearLayout payVotes;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameShort;

  /**
   * Comes from a third-party circular image class. If user_profile holds any other view class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView userProfile;

  /**
   * The constructor is private, so instances come only from bind, after all ten children have been
   * found.
   */
  private ProfileFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView amountOfVoice,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout contentLayout, @NonNull TextView edit,
      @NonNull LinearLayout exitProfile, @NonNull LinearLayout payVotes,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextView userName,
      @NonNull TextView userNameShort, @NonNull CircleImageView userProfile) {
    this.rootView = rootView;
    this.amountOfVoice = amountOfVoice;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.edit = edit;
    this.exitProfile = exitProfile;
    this.payVotes = payVotes;
    this.toolBarLayout = toolBarLayout;
    this.userName = userName;
    this.userNameShort = userNameShort;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, not to the inflater, while parent still shapes the
    // layout params.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If amount_of_voice and user_name
      // are both absent, the exception names amount_of_voice.
      id = R.id.amount_of_voice;
      TextView amountOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (amountOfVoice == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.pay_votes;
      LinearLayout payVotes = ViewBindings.findChildViewById(rootView, id);
      if (payVotes == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ProfileFragmentBinding((FrameLayout) rootView, amountOfVoice, btnBack,
          contentLayout, edit, exitProfile, payVotes, toolBarLayout, userName, userNameShort,
          userProfile);
    }
    // This line is reached only through a break. For example, a missing pay_votes yields a name of
    // the form package:id/pay_votes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
