/*
 * Wraps the header_voting tree: a ConstraintLayout root with a text about collected songs, a like
 * icon, a vote-count container and a voices text. inflate builds the tree and hands it to bind.
 * bind resolves each view in field order and stores them through the private constructor.
 * headerAbout is the root itself, so getRoot and headerAbout return the same object. The first
 * missing id raises a NullPointerException that names it.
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

public final class HeaderVotingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCollectedSongs;

  /**
   * The same object as rootView, set in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout headerAbout;

  @NonNull
  public final ImageView icVotesLike;

  @NonNull
  public final ConstraintLayout layoutCountVotes;

  @NonNull
  public final TextView txtUserVoices;

  private HeaderVotingBinding(@NonNull ConstraintLayout rootView,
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
  public static HeaderVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root for bind; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.header_voting, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVotingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, and id still names that lookup.
    missingId: {
      id = R.id.about_collected_songs;
      TextView aboutCollectedSongs = ViewBindings.findChildViewById(rootView, id);
      if (aboutCollectedSongs == null) {
        break missingId;
      }

      // The root is reused as headerAbout, so there is no lookup here and id keeps the
      // about_collected_songs value. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      // Reached only when all four lookups have succeeded.
      return new HeaderVotingBinding((ConstraintLayout) rootView, aboutCollectedSongs, headerAbout,
          icVotesLike, layoutCountVotes, txtUserVoices);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
