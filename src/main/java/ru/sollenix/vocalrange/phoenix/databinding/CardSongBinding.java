/*
 * Binds the card_song layout: a CardView root with blur layers, play and pro buttons, a progress
 * bar, a photo, and band and song labels. The inflate overloads create the tree and delegate to
 * bind. bind resolves the children in a fixed order, stops at the first missing one, and otherwise
 * returns an immutable holder. The child ids match those used by the performer card, so the two
 * cards share id names, though each binding searches only its own tree.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;

public final class CardSongBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView blurContainer;

  @NonNull
  public final ConstraintLayout blurLayout;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final ConstraintLayout ccPerformerContainer;

  @NonNull
  public final GradientImageView ivPerformerPhoto;

  @NonNull
  public final AppCompatImageView proButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView songMainContainer;

  @NonNull
  public final AppCompatTextView tvBandName;

  @NonNull
  public final AppCompatTextView tvSongName;

  /**
   * The fields are assigned once here and never change. Each instance is tied to one view tree for
   * its whole life.
   */
  private CardSongBinding(@NonNull CardView rootView, @NonNull AppCompatImageView blurContainer,
      @NonNull ConstraintLayout blurLayout, @NonNull AppCompatImageView btnPlay,
      @NonNull ConstraintLayout ccPerformerContainer, @NonNull GradientImageView ivPerformerPhoto,
      @NonNull AppCompatImageView proButton, @NonNull ProgressBar progressBar,
      @NonNull CardView songMainContainer, @NonNull AppCompatTextView tvBandName,
      @NonNull AppCompatTextView tvSongName) {
    this.rootView = rootView;
    this.blurContainer = blurContainer;
    this.blurLayout = blurLayout;
    this.btnPlay = btnPlay;
    this.ccPerformerContainer = ccPerformerContainer;
    this.ivPerformerPhoto = ivPerformerPhoto;
    this.proButton = proButton;
    this.progressBar = progressBar;
    this.songMainContainer = songMainContainer;
    this.tvBandName = tvBandName;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.card_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it identifies the failed step. For
      // example, a layout lacking only tvSongName passes eight checks and reports tvSongName.
      id = R.id.blurContainer;
      AppCompatImageView blurContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurContainer == null) {
        break missingId;
      }

      id = R.id.blurLayout;
      ConstraintLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ccPerformerContainer;
      ConstraintLayout ccPerformerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccPerformerContainer == null) {
        break missingId;
      }

      id = R.id.ivPerformerPhoto;
      GradientImageView ivPerformerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformerPhoto == null) {
        break missingId;
      }

      id = R.id.proButton;
      AppCompatImageView proButton = ViewBindings.findChildViewById(rootView, id);
      if (proButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // songMainContainer is the root cast to CardView, so no lookup or null check applies. A root
      // of another type fails here, after the first seven lookups have passed.
      CardView songMainContainer = (CardView) rootView;

      id = R.id.tvBandName;
      AppCompatTextView tvBandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBandName == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // The root appears both as rootView and as songMainContainer, so getRoot() and
      // songMainContainer return the same object.
      return new CardSongBinding((CardView) rootView, blurContainer, blurLayout, btnPlay,
          ccPerformerContainer, ivPerformerPhoto, proButton, progressBar, songMainContainer,
          tvBandName, tvSongName);
    }
    // Converts the failing int id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
