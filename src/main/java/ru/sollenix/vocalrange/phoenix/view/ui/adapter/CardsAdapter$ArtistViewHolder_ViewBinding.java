/*
 * Looks up the nine views an artist card holder needs inside a given root view and stores them in
 * the holder's fields, then clears them again on unbind. The constructor does every lookup at once
 * on the UI thread. unbind drops the holder reference and every view field, and can succeed only
 * once per binding.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.gradientimage.GradientImageView;

public class CardsAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CardsAdapter.ArtistViewHolder target;

  @UiThread
  public CardsAdapter$ArtistViewHolder_ViewBinding(CardsAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the view class. ButterKnife's Utils raises an exception
    // naming the quoted field if the view is missing or has another type, so the layout and the
    // holder's field types must agree.
    target.performerMainContainer = Utils.findRequiredViewAsType(source, R.id.performerMainContainer, "field 'performerMainContainer'", CardView.class);
    target.ivPerformerPhoto = Utils.findRequiredViewAsType(source, R.id.ivPerformerPhoto, "field 'ivPerformerPhoto'", GradientImageView.class);
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", AppCompatTextView.class);
    target.ccPerformerContainer = Utils.findRequiredViewAsType(source, R.id.ccPerformerContainer, "field 'ccPerformerContainer'", ConstraintLayout.class);
    target.blurContainer = Utils.findRequiredViewAsType(source, R.id.blurContainer, "field 'blurContainer'", AppCompatImageView.class);
    target.proButton = Utils.findRequiredViewAsType(source, R.id.proButton, "field 'proButton'", AppCompatImageView.class);
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.blurLayout, "field 'blurLayout'", ConstraintLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsAdapter.ArtistViewHolder target = this.target;
    // The holder is read into a local before the reference is cleared so its view fields can still
    // be nulled; a repeated call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performerMainContainer = null;
    target.ivPerformerPhoto = null;
    target.tvPerformerName = null;
    target.ccPerformerContainer = null;
    target.blurContainer = null;
    target.proButton = null;
    target.blurLayout = null;
    target.btnPlay = null;
    target.progressBar = null;
  }
}
