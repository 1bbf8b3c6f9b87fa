/*
 * Holds typed references to every view of the item_card_song_voting layout: the song preview image
 * and its frame, the number, title and description texts, the share and open-vote buttons, a
 * custom circular and a custom linear progress view, a divider and the nested layouts around them.
 * bind resolves fourteen children one at a time, in alphabetical order of their ids, and stops at
 * the first one that is absent. It calls the private constructor only after that, so a caller
 * holding an instance can use every field without null checks. The inflate overloads only create
 * the view tree and hand it to bind.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.CustomCircleProgress;
import ru.sollenix.drabetia.view.voting.customView.CustomLinearProgress;

public final class ItemCardSongVotingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutSongLayout;

  @NonNull
  public final ImageView btnOpenVote;

  @NonNull
  public final ImageView btnShareSong;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoVotingLayout;

  /**
   * Unlike the fields in some sibling bindings, item is found by id as a child below the root, not
   * taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final CustomLinearProgress linearProgress;

  @NonNull
  public final TextView numberSong;

  @NonNull
  public final TextView numberVotesRemaining;

  @NonNull
  public final CircleImageView previewSong;

  @NonNull
  public final FrameLayout previewSongLayout;

  @NonNull
  public final CustomCircleProgress progress;

  @NonNull
  public final TextView title;

  private ItemCardSongVotingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutSongLayout, @NonNull ImageView btnOpenVote,
      @NonNull ImageView btnShareSong, @NonNull TextView description, @NonNull View divider,
      @NonNull ConstraintLayout infoVotingLayout, @NonNull ConstraintLayout item,
      @NonNull CustomLinearProgress linearProgress, @NonNull TextView numberSong,
      @NonNull TextView numberVotesRemaining, @NonNull CircleImageView previewSong,
      @NonNull FrameLayout previewSongLayout, @NonNull CustomCircleProgress progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutSongLayout = aboutSongLayout;
    this.btnOpenVote = btnOpenVote;
    this.btnShareSong = btnShareSong;
    this.description = description;
    this.divider = divider;
    this.infoVotingLayout = infoVotingLayout;
    this.item = item;
    this.linearProgress = linearProgress;
    this.numberSong = numberSong;
    this.numberVotesRemaining = numberVotesRemaining;
    this.previewSong = previewSong;
    this.previewSongLayout = previewSongLayout;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSongVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSongVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_card_song_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSongVotingBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // Worked case: the first eleven lookups succeed and preview_song_layout is absent. At the
    // break, id equals R.id.preview_song_layout, progress and title are never searched, and the
    // thrown message names preview_song_layout.
    missingId: {
      id = R.id.about_song_layout;
      LinearLayout aboutSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutSongLayout == null) {
        break missingId;
      }

      id = R.id.btn_open_vote;
      ImageView btnOpenVote = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVote == null) {
        break missingId;
      }

      id = R.id.btn_share_song;
      ImageView btnShareSong = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSong == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so a widget of any class with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_voting_layout;
      ConstraintLayout infoVotingLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoVotingLayout == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      // If a view with this id has another class, the assignment throws a ClassCastException
      // instead of taking the missing-id path.
      CustomLinearProgress linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.number_song;
      TextView numberSong = ViewBindings.findChildViewById(rootView, id);
      if (numberSong == null) {
        break missingId;
      }

      id = R.id.number_votes_remaining;
      TextView numberVotesRemaining = ViewBindings.findChildViewById(rootView, id);
      if (numberVotesRemaining == null) {
        break missingId;
      }

      id = R.id.preview_song;
      CircleImageView previewSong = ViewBindings.findChildViewById(rootView, id);
      if (previewSong == null) {
        break missingId;
      }

      id = R.id.preview_song_layout;
      FrameLayout previewSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewSongLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomCircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the fields. rootView is cast to
      // ConstraintLayout, which assumes the root of the inflated layout has that type.
      return new ItemCardSongVotingBinding((ConstraintLayout) rootView, aboutSongLayout,
          btnOpenVote, btnShareSong, description, divider, infoVotingLayout, item, linearProgress,
          numberSong, numberVotesRemaining, previewSong, previewSongLayout, progress, title);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/title, so the
    // message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
