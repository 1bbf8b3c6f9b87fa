/*
 * Binds the item_info_voting_voice layout, whose ConstraintLayout root is also exposed as
 * headerAbout. The other views are a collected-songs text, a votes icon, a nested ConstraintLayout
 * for the vote count and a text for the user's votes. Either inflate overload builds the tree and
 * hands it to bind. bind returns a binding only when all four looked-up children exist; otherwise
 * it throws and names the first absent id.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ItemInfoVotingVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCollectedSongs;

  /**
   * headerAbout is not a separate view: bind assigns it the root, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout headerAbout;

  @NonNull
  public final ImageView icVotesLike;

  @NonNull
  public final ConstraintLayout layoutCountVotes;

  @NonNull
  public final TextView txtUserVoices;

  private ItemInfoVotingVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutCollectedSongs, @NonNull ConstraintLayout headerAbout,
      @NonNull ImageView icVotesLike, @NonNull ConstraintLayout layoutCountVotes,
      @NonNull TextView txtUserVoices) {
    this.rootView = rootView;
    this.aboutCollectedSongs = aboutCollectedSongs;
    this.headerAbout = headerAbout;
    this.icVotesLike = icVotesLike;
    this.layoutCountVotes = layoutCountVotes;
    this.txtUserVoices = txtUserVoices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoVotingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoVotingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_voting_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoVotingVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is about_collected_songs, ic_votes_like, layout_count_votes, txt_user_voices.
    // For example, if both ic_votes_like and txt_user_voices are absent, only ic_votes_like
    // appears in the message, because the block is left at the first failure.
    missingId: {
      id = R.id.about_collected_songs;
      TextView aboutCollectedSongs = ViewBindings.findChildViewById(rootView, id);
      if (aboutCollectedSongs == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup does not consider the
      // root view. This cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout headerAbout = (ConstraintLayout) rootView;

      id = R.id.ic_votes_like;
      ImageView icVotesLike = ViewBindings.findChildViewById(rootView, id);
      if (icVotesLike == null) {
        break missingId;
      }

      id = R.id.layout_count_votes;
      ConstraintLayout layoutCountVotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountVotes == null) {
        break missingId;
      }

      id = R.id.txt_user_voices;
      TextView txtUserVoices = ViewBindings.findChildViewById(rootView, id);
      if (txtUserVoices == null) {
        break missingId;
      }

      return new ItemInfoVotingVoiceBinding((ConstraintLayout) rootView, aboutCollectedSongs,
          headerAbout, icVotesLike, layoutCountVotes, txtUserVoices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
