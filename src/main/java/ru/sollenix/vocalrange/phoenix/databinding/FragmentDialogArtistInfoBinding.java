/*
 * Binds R.layout.fragment_dialog_artist_info. Its NestedScrollView root holds a YouTubePlayerView,
 * a preview ImageView, four DifferenceLayout widgets from this app's custom views, five AppCompat
 * text views and five container layouts. Either inflate overload hands the new tree to bind. Bind
 * resolves sixteen children by id in a fixed order and returns a binding only when all are
 * present, so code using it can read any field without null checks. A missing child ends in a
 * NullPointerException carrying that child's resource name.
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
import ru.sollenix.vocalrange.phoenix.view.ui.custom.difference.DifferenceLayout;

public final class FragmentDialogArtistInfoBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as NestedScrollView, the type bind casts the given root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final YouTubePlayerView artistYoutubeView;

  /**
   * btnClose is held as a ConstraintLayout, so the view with this id must be a ConstraintLayout.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final FrameLayout content;

  /**
   * The four DifferenceLayout fields are instances of the app's custom view, one each for low
   * note, octave, semitones and top note. Bind only finds them; setting their contents is left to
   * callers.
   */
  @NonNull
  public final DifferenceLayout differenceLowNote;

  @NonNull
  public final DifferenceLayout differenceOctave;

  @NonNull
  public final DifferenceLayout differenceSemitones;

  @NonNull
  public final DifferenceLayout differenceTopNote;

  @NonNull
  public final FrameLayout layoutWithPreview;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final AppCompatTextView tvLowNote;

  @NonNull
  public final AppCompatTextView tvOctave;

  @NonNull
  public final AppCompatTextView tvPerformerName;

  @NonNull
  public final AppCompatTextView tvSemitones;

  @NonNull
  public final AppCompatTextView tvTopNote;

  /**
   * Private, so bind is the only path that creates instances, passing each view it found.
   */
  private FragmentDialogArtistInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull YouTubePlayerView artistYoutubeView, @NonNull ConstraintLayout btnClose,
      @NonNull FrameLayout content, @NonNull DifferenceLayout differenceLowNote,
      @NonNull DifferenceLayout differenceOctave, @NonNull DifferenceLayout differenceSemitones,
      @NonNull DifferenceLayout differenceTopNote, @NonNull FrameLayout layoutWithPreview,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull ImageView previewImg,
      @NonNull AppCompatTextView tvLowNote, @NonNull AppCompatTextView tvOctave,
      @NonNull AppCompatTextView tvPerformerName, @NonNull AppCompatTextView tvSemitones,
      @NonNull AppCompatTextView tvTopNote) {
    this.rootView = rootView;
    this.artistYoutubeView = artistYoutubeView;
    this.btnClose = btnClose;
    this.content = content;
    this.differenceLowNote = differenceLowNote;
    this.differenceOctave = differenceOctave;
    this.differenceSemitones = differenceSemitones;
    this.differenceTopNote = differenceTopNote;
    this.layoutWithPreview = layoutWithPreview;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.previewImg = previewImg;
    this.tvLowNote = tvLowNote;
    this.tvOctave = tvOctave;
    this.tvPerformerName = tvPerformerName;
    this.tvSemitones = tvSemitones;
    this.tvTopNote = tvTopNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogArtistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogArtistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the NestedScrollView itself. parent, when non-null,
    // supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_artist_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogArtistInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the message after the block names the first
    // absent view.
    int id;
    missingId: {
      // Order matters only for error reporting, because lookups stop at the first missing id. E.g.
      // with artistYoutubeView present and btnClose absent, the thrown message names btnClose and
      // the other fourteen ids are never searched.
      id = R.id.artistYoutubeView;
      YouTubePlayerView artistYoutubeView = ViewBindings.findChildViewById(rootView, id);
      if (artistYoutubeView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.differenceLowNote;
      DifferenceLayout differenceLowNote = ViewBindings.findChildViewById(rootView, id);
      if (differenceLowNote == null) {
        break missingId;
      }

      id = R.id.differenceOctave;
      DifferenceLayout differenceOctave = ViewBindings.findChildViewById(rootView, id);
      if (differenceOctave == null) {
        break missingId;
      }

      id = R.id.differenceSemitones;
      DifferenceLayout differenceSemitones = ViewBindings.findChildViewById(rootView, id);
      if (differenceSemitones == null) {
        break missingId;
      }

      id = R.id.differenceTopNote;
      DifferenceLayout differenceTopNote = ViewBindings.findChildViewById(rootView, id);
      if (differenceTopNote == null) {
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

      id = R.id.previewImg;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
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

      id = R.id.tvPerformerName;
      AppCompatTextView tvPerformerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerName == null) {
        break missingId;
      }

      id = R.id.tvSemitones;
      AppCompatTextView tvSemitones = ViewBindings.findChildViewById(rootView, id);
      if (tvSemitones == null) {
        break missingId;
      }

      id = R.id.tvTopNote;
      AppCompatTextView tvTopNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNote == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup has passed. A root of any
      // other type throws ClassCastException here.
      return new FragmentDialogArtistInfoBinding((NestedScrollView) rootView, artistYoutubeView,
          btnClose, content, differenceLowNote, differenceOctave, differenceSemitones,
          differenceTopNote, layoutWithPreview, ll1, ll2, previewImg, tvLowNote, tvOctave,
          tvPerformerName, tvSemitones, tvTopNote);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception text identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
