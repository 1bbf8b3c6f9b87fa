/*
 * Connects SongInfoFragmentDialog to its inflated layout. The constructor looks up each annotated
 * view by id and stores it in the fragment's field. It also attaches click listeners to the sing
 * and close buttons that route to onViewClicked. unbind later undoes all of this and may be called
 * at most once.
 */
package ru.sollenix.vocalrange.phoenix.view.ui.screens.song_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.sollenix.vocalrange.phoenix.R;

public class SongInfoFragmentDialog_ViewBinding implements Unbinder {
  private SongInfoFragmentDialog target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View viewBtnSing;

  private View viewBtnClose;

  public SongInfoFragmentDialog_ViewBinding(final SongInfoFragmentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a mismatched layout fails at bind time.
    target.tvBandName = Utils.findRequiredViewAsType(source, R.id.tvBandName, "field 'tvBandName'", AppCompatTextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", AppCompatTextView.class);
    target.songYoutubeView = Utils.findRequiredViewAsType(source, R.id.songYoutubeView, "field 'songYoutubeView'", YouTubePlayerView.class);
    target.tvTopNote = Utils.findRequiredViewAsType(source, R.id.tvTopNote, "field 'tvTopNote'", AppCompatTextView.class);
    target.tvLowNote = Utils.findRequiredViewAsType(source, R.id.tvLowNote, "field 'tvLowNote'", AppCompatTextView.class);
    target.tvOctave = Utils.findRequiredViewAsType(source, R.id.tvOctave, "field 'tvOctave'", AppCompatTextView.class);
    target.tvSemitones = Utils.findRequiredViewAsType(source, R.id.tvSemitones, "field 'tvSemitones'", AppCompatTextView.class);
    target.tvTempo = Utils.findRequiredViewAsType(source, R.id.tvTempo, "field 'tvTempo'", AppCompatTextView.class);
    target.tvTonality = Utils.findRequiredViewAsType(source, R.id.tvTonality, "field 'tvTonality'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.layoutWithPreview = Utils.findRequiredViewAsType(source, R.id.layoutWithPreview, "field 'layoutWithPreview'", FrameLayout.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.previewImg, "field 'previewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSing, "method 'onViewClicked'");
    viewBtnSing = view;
    // The debouncing listener drops further clicks until the first has been handled on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SongInfoFragmentDialog target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the fragment from keeping each other
    // reachable after the view is destroyed.
    target.tvBandName = null;
    target.tvSongName = null;
    target.songYoutubeView = null;
    target.tvTopNote = null;
    target.tvLowNote = null;
    target.tvOctave = null;
    target.tvSemitones = null;
    target.tvTempo = null;
    target.tvTonality = null;
    target.content = null;
    target.layoutWithPreview = null;
    target.previewImg = null;

    viewBtnSing.setOnClickListener(null);
    viewBtnSing = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
