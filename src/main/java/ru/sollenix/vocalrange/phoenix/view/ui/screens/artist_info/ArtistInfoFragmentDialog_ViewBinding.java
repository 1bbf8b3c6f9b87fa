/*
 * Connects the artist-info dialog to its inflated layout by finding each required child view by
 * id, storing it in the dialog's fields, and routing close-button clicks to the dialog. The
 * constructor does all lookups and listener setup at once, and unbind later clears the same fields
 * and the listener, so each binding object is bound once and cleared once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.artist_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.sollenix.vocalrange.phoenix.R;
import ru.sollenix.vocalrange.phoenix.view.ui.custom.difference.DifferenceLayout;

public class ArtistInfoFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the dialog's fields; set to null by unbind, which marks the binding
   * as cleared.
   */
  private ArtistInfoFragmentDialog target;

  /**
   * Held only so unbind can detach the click listener it attached.
   */
  private View btnCloseView;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent from
   * source or the view has another type; the quoted string names the field in that error.
   */
  public ArtistInfoFragmentDialog_ViewBinding(final ArtistInfoFragmentDialog target, View source) {
    this.target = target;

    View view;
    target.tvPerformerName = Utils.findRequiredViewAsType(source, R.id.tvPerformerName, "field 'tvPerformerName'", AppCompatTextView.class);
    target.artistYoutubeView = Utils.findRequiredViewAsType(source, R.id.artistYoutubeView, "field 'artistYoutubeView'", YouTubePlayerView.class);
    target.tvTopNote = Utils.findRequiredViewAsType(source, R.id.tvTopNote, "field 'tvTopNote'", AppCompatTextView.class);
    target.differenceTopNote = Utils.findRequiredViewAsType(source, R.id.differenceTopNote, "field 'differenceTopNote'", DifferenceLayout.class);
    target.tvLowNote = Utils.findRequiredViewAsType(source, R.id.tvLowNote, "field 'tvLowNote'", AppCompatTextView.class);
    target.differenceLowNote = Utils.findRequiredViewAsType(source, R.id.differenceLowNote, "field 'differenceLowNote'", DifferenceLayout.class);
    target.tvOctave = Utils.findRequiredViewAsType(source, R.id.tvOctave, "field 'tvOctave'", AppCompatTextView.class);
    target.differenceOctave = Utils.findRequiredViewAsType(source, R.id.differenceOctave, "field 'differenceOctave'", DifferenceLayout.class);
    target.tvSemitones = Utils.findRequiredViewAsType(source, R.id.tvSemitones, "field 'tvSemitones'", AppCompatTextView.class);
    target.differenceSemitones = Utils.findRequiredViewAsType(source, R.id.differenceSemitones, "field 'differenceSemitones'", DifferenceLayout.class);
    target.layoutWithPreview = Utils.findRequiredViewAsType(source, R.id.layoutWithPreview, "field 'layoutWithPreview'", FrameLayout.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.previewImg, "field 'previewImg'", ImageView.class);
    // The close button is looked up as a plain View, since it is never stored on the dialog and
    // only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnCloseClicked'");
    btnCloseView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // calls btnCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArtistInfoFragmentDialog target = this.target;
    // A second unbind call finds target null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerformerName = null;
    target.artistYoutubeView = null;
    target.tvTopNote = null;
    target.differenceTopNote = null;
    target.tvLowNote = null;
    target.differenceLowNote = null;
    target.tvOctave = null;
    target.differenceOctave = null;
    target.tvSemitones = null;
    target.differenceSemitones = null;
    target.layoutWithPreview = null;
    target.previewImg = null;

    // Removing the listener drops the anonymous class's reference to the dialog held by the
    // button.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
