/*
 * Gives typed access to the views of the fragment_dialog_song_info layout. Its NestedScrollView
 * root holds a close control, a sing text control, two FrameLayouts, three LinearLayouts, a
 * preview ImageView, a YouTubePlayerView and eight text views for song name, band name, low and
 * top note, octave, semitones, tempo and tonality. Both inflate overloads finish in bind, and bind
 * can also take a root inflated elsewhere. bind resolves all seventeen children before it builds
 * the object, so none of the public fields is ever null. The first id it cannot find is reported
 * by name in a NullPointerException.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentDialogSongInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final AppCompatTextView btnSing;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout layoutWithPreview;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Both previewImg and songYoutubeView must exist in the layout; bind does not treat either as
   * optional.
   */
  @NonNull
  public final ImageView previewImg;

  /**
   * Comes from the androidyoutubeplayer library; this binding only holds the reference and does
   * not set the player up.
   */
  @NonNull
  public final YouTubePlayerView songYoutubeView;

  @NonNull
  public final AppCompatTextView tvBandName;

  @NonNull
  public final AppCompatTextView tvLowNote;

  @NonNull
  public final AppCompatTextView tvOctave;

  @NonNull
  public final AppCompatTextView tvSemitones;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvTempo;

  @NonNull
  public final AppCompatTextView tvTonality;

  @NonNull
  public final AppCompatTextView tvTopNote;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentDialogSongInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout btnClose, @NonNull AppCompatTextView btnSing,
      @NonNull FrameLayout content, @NonNull FrameLayout layoutWithPreview, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull ImageView previewImg,
      @NonNull YouTubePlayerView songYoutubeView, @NonNull AppCompatTextView tvBandName,
      @NonNull AppCompatTextView tvLowNote, @NonNull AppCompatTextView tvOctave,
      @NonNull AppCompatTextView tvSemitones, @NonNull AppCompatTextView tvSongName,
      @NonNull AppCompatTextView tvTempo, @NonNull AppCompatTextView tvTonality,
      @NonNull AppCompatTextView tvTopNote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSing = btnSing;
    this.content = content;
    this.layoutWithPreview = layoutWithPreview;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.previewImg = previewImg;
    this.songYoutubeView = songYoutubeView;
    this.tvBandName = tvBandName;
    this.tvLowNote = tvLowNote;
    this.tvOctave = tvOctave;
    this.tvSemitones = tvSemitones;
    this.tvSongName = tvSongName;
    this.tvTempo = tvTempo;
    this.tvTonality = tvTonality;
    this.tvTopNote = tvTopNote;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, the class the root was cast to in
   * bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params, and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with attachment off, and addView below attaches the root only
   * when asked. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static FragmentDialogSongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_song_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSongInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and each failure skips all later ones,
      // so only the earliest missing view is reported. If tvOctave and tvTempo are both absent,
      // bind stops at tvOctave and the message names only it.
      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSing;
      AppCompatTextView btnSing = ViewBindings.findChildViewById(rootView, id);
      if (btnSing == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutWithPreview;
      FrameLayout layoutWithPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithPreview == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.previewImg;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.songYoutubeView;
      YouTubePlayerView songYoutubeView = ViewBindings.findChildViewById(rootView, id);
      if (songYoutubeView == null) {
        break missingId;
      }

      id = R.id.tvBandName;
      AppCompatTextView tvBandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBandName == null) {
        break missingId;
      }

      id = R.id.tvLowNote;
      AppCompatTextView tvLowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLowNote == null) {
        break missingId;
      }

      id = R.id.tvOctave;
      AppCompatTextView tvOctave = ViewBindings.findChildViewById(rootView, id);
      if (tvOctave == null) {
        break missingId;
      }

      id = R.id.tvSemitones;
      AppCompatTextView tvSemitones = ViewBindings.findChildViewById(rootView, id);
      if (tvSemitones == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvTempo;
      AppCompatTextView tvTempo = ViewBindings.findChildViewById(rootView, id);
      if (tvTempo == null) {
        break missingId;
      }

      id = R.id.tvTonality;
      AppCompatTextView tvTonality = ViewBindings.findChildViewById(rootView, id);
      if (tvTonality == null) {
        break missingId;
      }

      id = R.id.tvTopNote;
      AppCompatTextView tvTopNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNote == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here; the cast throws ClassCastException before the
      // constructor runs if the root is not a NestedScrollView.
      return new FragmentDialogSongInfoBinding((NestedScrollView) rootView, btnClose, btnSing,
          content, layoutWithPreview, ll1, ll2, ll3, previewImg, songYoutubeView, tvBandName,
          tvLowNote, tvOctave, tvSemitones, tvSongName, tvTempo, tvTonality, tvTopNote);
    }
    // Reached only through a break, so id still holds the value of the failed lookup, for example
    // R.id.songYoutubeView if the player view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
