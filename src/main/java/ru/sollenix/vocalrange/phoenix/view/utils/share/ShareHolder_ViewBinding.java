/*
 * Connects a ShareHolder's annotated fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each of the fourteen fields by id under the source view.
 * unbind clears them all and may be called only once.
 */
package ru.sollenix.vocalrange.phoenix.view.utils.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocalrange.phoenix.R;

public class ShareHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ShareHolder target;

  @UiThread
  public ShareHolder_ViewBinding(ShareHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field text goes into that error message.
    target.tvTypeOfVoice = Utils.findRequiredViewAsType(source, R.id.tvTypeOfVoice, "field 'tvTypeOfVoice'", AppCompatTextView.class);
    target.llContentTypeOfVoice = Utils.findRequiredViewAsType(source, R.id.llContentTypeOfVoice, "field 'llContentTypeOfVoice'", LinearLayout.class);
    target.cardTypeOfVoice = Utils.findRequiredViewAsType(source, R.id.cardTypeOfVoice, "field 'cardTypeOfVoice'", CardView.class);
    target.tvHighNote = Utils.findRequiredViewAsType(source, R.id.tvHighNote, "field 'tvHighNote'", AppCompatTextView.class);
    target.tvLowNote = Utils.findRequiredViewAsType(source, R.id.tvLowNote, "field 'tvLowNote'", AppCompatTextView.class);
    target.llContentRange = Utils.findRequiredViewAsType(source, R.id.llContentRange, "field 'llContentRange'", LinearLayout.class);
    target.cardRange = Utils.findRequiredViewAsType(source, R.id.cardRange, "field 'cardRange'", CardView.class);
    target.tvOctave = Utils.findRequiredViewAsType(source, R.id.tvOctave, "field 'tvOctave'", AppCompatTextView.class);
    target.tvSemitones = Utils.findRequiredViewAsType(source, R.id.tvSemitones, "field 'tvSemitones'", AppCompatTextView.class);
    target.llContentDifference = Utils.findRequiredViewAsType(source, R.id.llContentDifference, "field 'llContentDifference'", LinearLayout.class);
    target.cardDifference = Utils.findRequiredViewAsType(source, R.id.cardDifference, "field 'cardDifference'", CardView.class);
    target.cardsContainer = Utils.findRequiredViewAsType(source, R.id.cardsContainer, "field 'cardsContainer'", LinearLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", LinearLayout.class);
    // The layout id sharePerformers maps to a field with a different name,
    // sharePerformersRecyclerView.
    target.sharePerformersRecyclerView = Utils.findRequiredViewAsType(source, R.id.sharePerformers, "field 'sharePerformersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareHolder target = this.target;
    // A second call fails here with IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, then every view field is set to null, so the holder
    // no longer points at the layout's views.
    this.target = null;

    target.tvTypeOfVoice = null;
    target.llContentTypeOfVoice = null;
    target.cardTypeOfVoice = null;
    target.tvHighNote = null;
    target.tvLowNote = null;
    target.llContentRange = null;
    target.cardRange = null;
    target.tvOctave = null;
    target.tvSemitones = null;
    target.llContentDifference = null;
    target.cardDifference = null;
    target.cardsContainer = null;
    target.shareView = null;
    target.sharePerformersRecyclerView = null;
  }
}
