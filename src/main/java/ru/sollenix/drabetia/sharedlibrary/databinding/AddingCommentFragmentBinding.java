/*
 * Gives typed access to the adding_comment_fragment layout. Its FrameLayout root holds back and
 * profile buttons, a user preview and short name, a comment input, a votes seek bar, a vote
 * button, a progress bar, several containers and text views. inflate creates the tree and passes
 * it to bind, which resolves thirteen required children by id. If any is absent, bind throws a
 * NullPointerException naming the first one missing, so every public field of a returned binding
 * refers to a real view.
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
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;

public final class AddingCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountCount;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final MaterialButton btnVote;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText editComment;

  @NonNull
  public final FrameLayout profileBtnLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  @NonNull
  public final CustomIndicatorSeekBar votesIndicator;

  /**
   * The constructor is private, so instances come only from bind, after every lookup succeeded. It
   * stores references and does no checks of its own.
   */
  private AddingCommentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountCount, @NonNull ImageButton btnBack, @NonNull ImageButton btnProfile,
      @NonNull MaterialButton btnVote, @NonNull LinearLayout contentLayout,
      @NonNull TextInputEditText editComment, @NonNull FrameLayout profileBtnLayout,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout toolBarLayout,
      @NonNull TextView txtBuy, @NonNull TextView userNameShort,
      @NonNull CircleImageView userPreview, @NonNull CustomIndicatorSeekBar votesIndicator) {
    this.rootView = rootView;
    this.amountCount = amountCount;
    this.btnBack = btnBack;
    this.btnProfile = btnProfile;
    this.btnVote = btnVote;
    this.contentLayout = contentLayout;
    this.editComment = editComment;
    this.profileBtnLayout = profileBtnLayout;
    this.progress = progress;
    this.toolBarLayout = toolBarLayout;
    this.txtBuy = txtBuy;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.votesIndicator = votesIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddingCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout parameters. The attach flag
    // given to the inflater is always false, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adding_comment_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddingCommentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names. That order decides which id the error
      // names when several are missing.
      id = R.id.amount_count;
      TextView amountCount = ViewBindings.findChildViewById(rootView, id);
      if (amountCount == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      MaterialButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      // The field type is TextInputEditText; a view with this id of another type fails on
      // assignment with ClassCastException.
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.profile_btn_layout;
      // profile_btn_layout is a container separate from btn_profile, and both are required.
      FrameLayout profileBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      // tool_bar_layout must be a ConstraintLayout, even though the root is a FrameLayout.
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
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

      id = R.id.votes_indicator;
      // This is the last lookup, so its id is reported only when all twelve earlier views were
      // found.
      CustomIndicatorSeekBar votesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (votesIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching the type returned by getRoot().
      return new AddingCommentFragmentBinding((FrameLayout) rootView, amountCount, btnBack,
          btnProfile, btnVote, contentLayout, editComment, profileBtnLayout, progress,
          toolBarLayout, txtBuy, userNameShort, userPreview, votesIndicator);
    }
    // For example, if progress and txt_buy are both absent, the lookups run up to progress, which
    // is eighth. That lookup fails, and the message names progress only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
