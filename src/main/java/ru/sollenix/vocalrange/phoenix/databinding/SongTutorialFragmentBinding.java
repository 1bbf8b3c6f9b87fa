/*
 * Holds typed references to the twelve child views of the song_tutorial_fragment layout, including
 * a GameView from the ru.sollenix.drabetia.view.game package next to standard widgets. Callers
 * either use one of the two inflate overloads, which both end in bind, or call bind on an existing
 * root. bind resolves the ids one by one and builds the instance only if every view is present;
 * the first absent id stops the lookup and is reported in a NullPointerException.
 * findChildViewById is generic, so a view of another type under the same id fails with a
 * ClassCastException at the assignment.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.drabetia.view.game.GameView;
import ru.sollenix.vocalrange.phoenix.R;

public final class SongTutorialFragmentBinding implements ViewBinding {
  /**
   * Layout root, handed out by getRoot. It is typed ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView description;

  /**
   * The custom view is only looked up here, not configured; callers set it up through this field.
   */
  @NonNull
  public final GameView gameView;

  @NonNull
  public final ImageView imgIcNoteGray;

  @NonNull
  public final FrameLayout layoutWithPercent;

  /**
   * The id progress resolves to a ProgressBar in this layout, while other layouts use the same id
   * for other view types, so the type depends on the layout being searched.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSeekBar seek;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final TextView warmUp;

  private SongTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSkip, @NonNull TextView description, @NonNull GameView gameView,
      @NonNull ImageView imgIcNoteGray, @NonNull FrameLayout layoutWithPercent,
      @NonNull ProgressBar progress, @NonNull AppCompatSeekBar seek, @NonNull TextView txtPercent,
      @NonNull FrameLayout video, @NonNull TextView warmUp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.description = description;
    this.gameView = gameView;
    this.imgIcNoteGray = imgIcNoteGray;
    this.layoutWithPercent = layoutWithPercent;
    this.progress = progress;
    this.seek = seek;
    this.txtPercent = txtPercent;
    this.video = video;
    this.warmUp = warmUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, which
    // keeps the view passed to bind correct.
    View root = inflater.inflate(R.layout.song_tutorial_fragment, parent, false);
    // A true attachToParent needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongTutorialFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Twelve lookups run in declaration order. If both game_view and warm_up are missing, the
    // exception names game_view, because the search stops at the first failure.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.game_view;
      GameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.img_ic_note_gray;
      ImageView imgIcNoteGray = ViewBindings.findChildViewById(rootView, id);
      if (imgIcNoteGray == null) {
        break missingId;
      }

      id = R.id.layout_with_percent;
      FrameLayout layoutWithPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithPercent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek;
      AppCompatSeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.warm_up;
      TextView warmUp = ViewBindings.findChildViewById(rootView, id);
      if (warmUp == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new SongTutorialFragmentBinding((ConstraintLayout) rootView, btnBack, btnNext, btnSkip,
          description, gameView, imgIcNoteGray, layoutWithPercent, progress, seek, txtPercent,
          video, warmUp);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
