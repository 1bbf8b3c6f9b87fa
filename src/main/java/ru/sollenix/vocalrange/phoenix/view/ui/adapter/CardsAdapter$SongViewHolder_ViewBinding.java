/*
 * Finds the ten views of a song card in a root view, assigns them to the song holder's fields, and
 * clears them again on unbind. All lookups run together in the UI-thread constructor, so a holder
 * is either fully bound or construction fails. unbind clears the holder reference first and then
 * every view field, and it refuses to run twice.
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

public class CardsAdapter$SongViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, or null once unbind has run; the null check in unbind depends on this.
   */
  private CardsAdapter.SongViewHolder target;

  @UiThread
  public CardsAdapter$SongViewHolder_ViewBinding(CardsAdapter.SongViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the field description when the id
    // is absent from the layout or the view is not of the requested class. The song layout must
    // therefore contain every id listed here.
    target.songMainContainer = Utils.findRequiredViewAsType(source, R.id.songMainContainer, "field 'songMainContainer'", CardView.class);
    target.ivPerformerPhoto = Utils.findRequiredViewAsType(source, R.id.ivPerformerPhoto, "field 'ivPerformerPhoto'", GradientImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", AppCompatImageView.class);
    target.tvBandName = Utils.findRequiredViewAsType(source, R.id.tvBandName, "field 'tvBandName'", AppCompatTextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", AppCompatTextView.class);
    target.ccPerformerContainer = Utils.findRequiredViewAsType(source, R.id.ccPerformerContainer, "field 'ccPerformerContainer'", ConstraintLayout.class);
    target.blurContainer = Utils.findRequiredViewAsType(source, R.id.blurContainer, "field 'blurContainer'", AppCompatImageView.class);
    target.proButton = Utils.findRequiredViewAsType(source, R.id.proButton, "field 'proButton'", AppCompatImageView.class);
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.blurLayout, "field 'blurLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsAdapter.SongViewHolder target = this.target;
    // A second unbind sees the already cleared reference and throws instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songMainContainer = null;
    target.ivPerformerPhoto = null;
    target.btnPlay = null;
    target.tvBandName = null;
    target.tvSongName = null;
    target.ccPerformerContainer = null;
    target.blurContainer = null;
    target.proButton = null;
    target.blurLayout = null;
    target.progressBar = null;
  }
}
