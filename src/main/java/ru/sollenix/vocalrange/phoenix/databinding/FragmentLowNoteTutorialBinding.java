/*
 * Wraps R.layout.fragment_low_note_tutorial. It holds four required views under a
 * CoordinatorLayout root: micDude, noteLineIndicator, recordButton and startNote. Both inflate
 * overloads pass the inflated root to bind. bind resolves each ID in order and builds the object
 * through the private constructor only when all four were found. A held instance therefore never
 * has a null view field, and a layout lacking one of these IDs fails at bind time with the missing
 * ID in the message.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.view.tutorial.view.NoteLineIndicatorView;
import ru.sollenix.vocalrange.phoenix.R;

/**
 * A view binding class for the layout file {@link R.layout#fragment_low_note_tutorial}.
 * <p>
 * Provides direct reference to all the views with an ID in the layout file.
 */
public final class FragmentLowNoteTutorialBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so the layout's root element must be one
   * or the cast throws.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView micDude;

  @NonNull
  public final NoteLineIndicatorView noteLineIndicator;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageView startNote;

  private FragmentLowNoteTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView micDude, @NonNull NoteLineIndicatorView noteLineIndicator,
      @NonNull ImageButton recordButton, @NonNull ImageView startNote) {
    this.rootView = rootView;
    this.micDude = micDude;
    this.noteLineIndicator = noteLineIndicator;
    this.recordButton = recordButton;
    this.startNote = startNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLowNoteTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as the three-argument form with a null parent and no attaching; the root
    // is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLowNoteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the view is added here, so
    // parent must be non-null in that case; the returned binding wraps the inflated root either
    // way.
    View root = inflater.inflate(R.layout.fragment_low_note_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLowNoteTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each failed lookup leaves the block with id still set to that view's ID. For example, if the
    // first three views exist but start_note does not, id is R.id.start_note and the exception
    // names it.
    missingId: {
      id = R.id.mic_dude;
      ImageView micDude = ViewBindings.findChildViewById(rootView, id);
      if (micDude == null) {
        break missingId;
      }

      id = R.id.note_line_indicator;
      NoteLineIndicatorView noteLineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (noteLineIndicator == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.start_note;
      ImageView startNote = ViewBindings.findChildViewById(rootView, id);
      if (startNote == null) {
        break missingId;
      }

      return new FragmentLowNoteTutorialBinding((CoordinatorLayout) rootView, micDude,
          noteLineIndicator, recordButton, startNote);
    }
    // getResourceName gives the "package:type/entry" form of the ID, for example
    // "<package>:id/start_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
