/*
 * Gives typed access to the views of the item_song_comment layout. inflate creates the layout
 * detached, attaches it only when asked and ends in bind. bind looks up nine required children in
 * a fixed order under the ConstraintLayout root, recording each identifier in id before its
 * lookup. The first one absent ends the labeled block and is named in the thrown exception.
 * Otherwise all nine are wrapped in one instance.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemSongCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountVotes;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final FrameLayout btnOpenVote;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView userNameShort;

  @NonNull
  public final CircleImageView userPreview;

  @NonNull
  public final FrameLayout userPreviewLayout;

  /**
   * Private, so every instance comes from bind with all nine children confirmed non-null.
   */
  private ItemSongCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountVotes, @NonNull TextView authorName, @NonNull FrameLayout btnOpenVote,
      @NonNull TextView comment, @NonNull View divider, @NonNull TextView txtTime,
      @NonNull TextView userNameShort, @NonNull CircleImageView userPreview,
      @NonNull FrameLayout userPreviewLayout) {
    this.rootView = rootView;
    this.amountVotes = amountVotes;
    this.authorName = authorName;
    this.btnOpenVote = btnOpenVote;
    this.comment = comment;
    this.divider = divider;
    this.txtTime = txtTime;
    this.userNameShort = userNameShort;
    this.userPreview = userPreview;
    this.userPreviewLayout = userPreviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params while leaving
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.item_song_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongCommentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // Every lookup breaks out of this labeled block on a null result. Nothing is constructed until
    // the last lookup succeeds.
    missingId: {
      // Lookups run in field order from here. When several views are missing, the message names
      // only the earliest: missing both amount_votes and user_preview_layout reports amount_votes.
      id = R.id.amount_votes;
      TextView amountVotes = ViewBindings.findChildViewById(rootView, id);
      if (amountVotes == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.btn_open_vote;
      FrameLayout btnOpenVote = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVote == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so only its presence is required, not any particular widget type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.user_name_short;
      TextView userNameShort = ViewBindings.findChildViewById(rootView, id);
      if (userNameShort == null) {
        break missingId;
      }

      id = R.id.user_preview;
      // userPreview and userPreviewLayout are looked up separately by id. Each must exist
      // somewhere under the root for bind to succeed.
      CircleImageView userPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPreview == null) {
        break missingId;
      }

      id = R.id.user_preview_layout;
      FrameLayout userPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPreviewLayout == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A non-ConstraintLayout root fails here
      // with ClassCastException rather than the missing-view message.
      return new ItemSongCommentBinding((ConstraintLayout) rootView, amountVotes, authorName,
          btnOpenVote, comment, divider, txtTime, userNameShort, userPreview, userPreviewLayout);
    }
    // Reached only by a break. id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
