/*
 * Binds the card_performer layout: a CardView root holding blur layers, play and pro buttons, a
 * progress bar, a photo and a name label. inflate builds the tree and hands it to bind. bind
 * resolves the children one by one in a fixed order and throws at the first one that is absent.
 * The holder keeps final references, so it reflects the same views for as long as the tree lives.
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

public final class CardPerformerBinding implements ViewBinding {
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
  public final CardView performerMainContainer;

  @NonNull
  public final AppCompatImageView proButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvPerformerName;

  private CardPerformerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView blurContainer, @NonNull ConstraintLayout blurLayout,
      @NonNull AppCompatImageView btnPlay, @NonNull ConstraintLayout ccPerformerContainer,
      @NonNull GradientImageView ivPerformerPhoto, @NonNull CardView performerMainContainer,
      @NonNull AppCompatImageView proButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvPerformerName) {
    this.rootView = rootView;
    this.blurContainer = blurContainer;
    this.blurLayout = blurLayout;
    this.btnPlay = btnPlay;
    this.ccPerformerContainer = ccPerformerContainer;
    this.ivPerformerPhoto = ivPerformerPhoto;
    this.performerMainContainer = performerMainContainer;
    this.proButton = proButton;
    this.progressBar = progressBar;
    this.tvPerformerName = tvPerformerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPerformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPerformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the optional parent only to get matching layout params. The explicit addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_performer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPerformerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id naming exactly the view that
      // was not found. With blurContainer present but blurLayout absent, the error names
      // blurLayout.
      id = R.id.blurContainer;
      AppCompatImageView blurContainer = ViewBindings.findChildViewById(rootView, id);
      if (blurContainer == null) {
        break missingId;
      }

      id = R.id.blurLayout;
      // A child declared with a different class under this id fails with ClassCastException at
      // this assignment rather than returning null.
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

      // performerMainContainer is the root itself, not a looked-up child, so it needs no null
      // check. Because the cast sits mid-sequence, a root that is not a CardView fails only after
      // the first five lookups succeed.
      CardView performerMainContainer = (CardView) rootView;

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

      id = R.id.tvPerformerName;
      AppCompatTextView tvPerformerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerName == null) {
        break missingId;
      }

      // The root is cast again here and also passed as performerMainContainer, so getRoot() and
      // that field are the same CardView.
      return new CardPerformerBinding((CardView) rootView, blurContainer, blurLayout, btnPlay,
          ccPerformerContainer, ivPerformerPhoto, performerMainContainer, proButton, progressBar,
          tvPerformerName);
    }
    // Looks up the symbolic name so the message reads as a resource name such as one ending in
    // id/proButton instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
