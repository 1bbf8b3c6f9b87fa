/*
 * Wraps the view tree inflated from R.layout.dialog_performer, whose root is a LinearLayout, and
 * holds direct references to its five image views and nine text views so callers need no lookups
 * of their own. Both inflate overloads funnel into bind. Bind resolves every child by id once and
 * either returns a fully populated instance or throws. No field of a returned binding is ever
 * null, and none can be reassigned.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.vocalrange.phoenix.R;

public final class DialogPerformerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Bind casts the given view itself to LinearLayout, so
   * this is the layout's top-level view, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The arrow images pair with text views in four groups: high note, low note, octave and
   * semitones. Bind sets each one once from the child whose id has the same name.
   */
  @NonNull
  public final ImageView ivHighNoteArrow;

  @NonNull
  public final ImageView ivLowNoteArrow;

  @NonNull
  public final ImageView ivOctaveArrow;

  @NonNull
  public final ImageView ivPerformer;

  @NonNull
  public final ImageView ivSemitonesArrow;

  @NonNull
  public final TextView tvHighNote;

  @NonNull
  public final TextView tvHighNoteDifference;

  @NonNull
  public final TextView tvLowNote;

  @NonNull
  public final TextView tvLowNoteDifference;

  @NonNull
  public final TextView tvOctave;

  @NonNull
  public final TextView tvOctaveDifference;

  @NonNull
  public final TextView tvPerformerName;

  @NonNull
  public final TextView tvSemitones;

  @NonNull
  public final TextView tvSemitonesDifference;

  /**
   * Private, so instances come only from bind, which passes a non-null view found in rootView for
   * every argument.
   */
  private DialogPerformerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHighNoteArrow,
      @NonNull ImageView ivLowNoteArrow, @NonNull ImageView ivOctaveArrow,
      @NonNull ImageView ivPerformer, @NonNull ImageView ivSemitonesArrow,
      @NonNull TextView tvHighNote, @NonNull TextView tvHighNoteDifference,
      @NonNull TextView tvLowNote, @NonNull TextView tvLowNoteDifference,
      @NonNull TextView tvOctave, @NonNull TextView tvOctaveDifference,
      @NonNull TextView tvPerformerName, @NonNull TextView tvSemitones,
      @NonNull TextView tvSemitonesDifference) {
    this.rootView = rootView;
    this.ivHighNoteArrow = ivHighNoteArrow;
    this.ivLowNoteArrow = ivLowNoteArrow;
    this.ivOctaveArrow = ivOctaveArrow;
    this.ivPerformer = ivPerformer;
    this.ivSemitonesArrow = ivSemitonesArrow;
    this.tvHighNote = tvHighNote;
    this.tvHighNoteDifference = tvHighNoteDifference;
    this.tvLowNote = tvLowNote;
    this.tvLowNoteDifference = tvLowNoteDifference;
    this.tvOctave = tvOctave;
    this.tvOctaveDifference = tvOctaveDifference;
    this.tvPerformerName = tvPerformerName;
    this.tvSemitones = tvSemitones;
    this.tvSemitonesDifference = tvSemitonesDifference;
  }

  /**
   * Returns the same root on every call: the freshly inflated view when built by inflate, or the
   * view the caller handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params here.
    // Attaching is done below, so root stays the inflated layout rather than the parent that an
    // attaching inflate returns.
    View root = inflater.inflate(R.layout.dialog_performer, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the first missing view, which the
    // error message below reports.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Only a
    // complete set of fourteen children reaches the constructor.
    missingId: {
      id = R.id.ivHighNoteArrow;
      ImageView ivHighNoteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHighNoteArrow == null) {
        break missingId;
      }

      id = R.id.ivLowNoteArrow;
      ImageView ivLowNoteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLowNoteArrow == null) {
        break missingId;
      }

      id = R.id.ivOctaveArrow;
      ImageView ivOctaveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOctaveArrow == null) {
        break missingId;
      }

      id = R.id.ivPerformer;
      ImageView ivPerformer = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformer == null) {
        break missingId;
      }

      id = R.id.ivSemitonesArrow;
      ImageView ivSemitonesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSemitonesArrow == null) {
        break missingId;
      }

      id = R.id.tvHighNote;
      TextView tvHighNote = ViewBindings.findChildViewById(rootView, id);
      if (tvHighNote == null) {
        break missingId;
      }

      id = R.id.tvHighNoteDifference;
      TextView tvHighNoteDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvHighNoteDifference == null) {
        break missingId;
      }

      id = R.id.tvLowNote;
      TextView tvLowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvLowNote == null) {
        break missingId;
      }

      id = R.id.tvLowNoteDifference;
      TextView tvLowNoteDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLowNoteDifference == null) {
        break missingId;
      }

      id = R.id.tvOctave;
      TextView tvOctave = ViewBindings.findChildViewById(rootView, id);
      if (tvOctave == null) {
        break missingId;
      }

      id = R.id.tvOctaveDifference;
      TextView tvOctaveDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvOctaveDifference == null) {
        break missingId;
      }

      id = R.id.tvPerformerName;
      TextView tvPerformerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformerName == null) {
        break missingId;
      }

      id = R.id.tvSemitones;
      TextView tvSemitones = ViewBindings.findChildViewById(rootView, id);
      if (tvSemitones == null) {
        break missingId;
      }

      id = R.id.tvSemitonesDifference;
      TextView tvSemitonesDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvSemitonesDifference == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // fourteen children were found.
      return new DialogPerformerBinding((LinearLayout) rootView, ivHighNoteArrow, ivLowNoteArrow,
          ivOctaveArrow, ivPerformer, ivSemitonesArrow, tvHighNote, tvHighNoteDifference,
          tvLowNote, tvLowNoteDifference, tvOctave, tvOctaveDifference, tvPerformerName,
          tvSemitones, tvSemitonesDifference);
    }
    // Example: if both note arrows are found but ivOctaveArrow is not, id still equals
    // R.id.ivOctaveArrow here. The message then ends with that id's full resource name in
    // package:id/ivOctaveArrow form, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
