/*
 * Holds typed references to the views of the adding_song_fragment layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up twenty-two child views by id, stops at the first
 * one that is absent, and otherwise passes them all, with the root, to the private constructor.
 * The object keeps only final fields that are set once, so each reference stays tied to the tree
 * it was bound against, and binding another tree needs a new instance.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Each public field is non-null once an instance exists, because bind reaches the constructor only
 * after every lookup has returned a view.
 */
public final class AddingSongFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the given view to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountVotes;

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
  public final TextInputEditText editArtist;

  @NonNull
  public final TextInputEditText editComment;

  @NonNull
  public final TextInputEditText editLanguage;

  @NonNull
  public final LinearLayout editUserPhotoContent;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final LinearLayout inputDataLayout;

  @NonNull
  public final FrameLayout languageLayout;

  @NonNull
  public final TextView photoProfileTxt;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleAddImageForSong;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextInputEditText txtTextNotification;

  @NonNull
  public final CircleImageView userProfile;

  /**
   * bind requires the view with id votes_indicator to be of this class; a view of another class
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomIndicatorSeekBar votesIndicator;

  /**
   * Private, so instances come only from bind; arguments are positional and several share a type,
   * four TextInputEditText and four TextView among them, so a swapped pair would still compile but
   * would bind the wrong views.
   */
  private AddingSongFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView amountVotes,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnDeletePhoto,
      @NonNull ImageButton btnEditPhoto, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText editArtist,
      @NonNull TextInputEditText editComment, @NonNull TextInputEditText editLanguage,
      @NonNull LinearLayout editUserPhotoContent, @NonNull ImageView icChevron,
      @NonNull LinearLayout inputDataLayout, @NonNull FrameLayout languageLayout,
      @NonNull TextView photoProfileTxt, @NonNull FrameLayout preview,
      @NonNull ProgressBar progress, @NonNull TextView titleAddImageForSong,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextView txtBuy,
      @NonNull TextInputEditText txtTextNotification, @NonNull CircleImageView userProfile,
      @NonNull CustomIndicatorSeekBar votesIndicator) {
    this.rootView = rootView;
    this.amountVotes = amountVotes;
    this.btnBack = btnBack;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnEditPhoto = btnEditPhoto;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.editArtist = editArtist;
    this.editComment = editComment;
    this.editLanguage = editLanguage;
    this.editUserPhotoContent = editUserPhotoContent;
    this.icChevron = icChevron;
    this.inputDataLayout = inputDataLayout;
    this.languageLayout = languageLayout;
    this.photoProfileTxt = photoProfileTxt;
    this.preview = preview;
    this.progress = progress;
    this.titleAddImageForSong = titleAddImageForSong;
    this.toolBarLayout = toolBarLayout;
    this.txtBuy = txtBuy;
    this.txtTextNotification = txtTextNotification;
    this.userProfile = userProfile;
    this.votesIndicator = votesIndicator;
  }

  /**
   * Returns the same object bind received, typed as FrameLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout attributes have no container to turn
   * them into layout params; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static AddingSongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AddingSongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while false keeps
    // the return value the inflated root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.adding_song_fragment, parent, false);
    // Adding the view here gives the same attachment as inflating with attachToRoot true, but root
    // still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view added in the step above stays attached to parent.
    return bind(root);
  }

  /**
   * Does no inflating, so it also works on a matching tree built elsewhere. Lookups run in field
   * order and the first failure wins: with btn_back and txt_buy both absent, amount_votes
   * resolves, btn_back fails, and the message names btn_back's resource while txt_buy is never
   * checked.
   */
  @NonNull
  public static AddingSongFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.amount_votes;
      // findChildViewById searches below rootView, so each view must sit inside the root; the
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException here.
      TextView amountVotes = ViewBindings.findChildViewById(rootView, id);
      if (amountVotes == null) {
        break missingId;
      }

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

      id = R.id.edit_artist;
      TextInputEditText editArtist = ViewBindings.findChildViewById(rootView, id);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextInputEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_language;
      TextInputEditText editLanguage = ViewBindings.findChildViewById(rootView, id);
      if (editLanguage == null) {
        break missingId;
      }

      id = R.id.edit_user_photo_content;
      LinearLayout editUserPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhotoContent == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.input_data_layout;
      LinearLayout inputDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDataLayout == null) {
        break missingId;
      }

      id = R.id.language_layout;
      FrameLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.photo_profile_txt;
      TextView photoProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoProfileTxt == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_add_image_for_song;
      TextView titleAddImageForSong = ViewBindings.findChildViewById(rootView, id);
      if (titleAddImageForSong == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtTextNotification;
      TextInputEditText txtTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTextNotification == null) {
        break missingId;
      }

      id = R.id.user_profile;
      CircleImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.votes_indicator;
      // Getting past this check means all twenty-two lookups succeeded.
      CustomIndicatorSeekBar votesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (votesIndicator == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, so a root of another class fails after every
      // lookup has passed, not with the missing-view message.
      return new AddingSongFragmentBinding((FrameLayout) rootView, amountVotes, btnBack,
          btnDeletePhoto, btnEditPhoto, btnSave, contentLayout, editArtist, editComment,
          editLanguage, editUserPhotoContent, icChevron, inputDataLayout, languageLayout,
          photoProfileTxt, preview, progress, titleAddImageForSong, toolBarLayout, txtBuy,
          txtTextNotification, userProfile, votesIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call, so once one view is restored the next call may
    // fail on a later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
