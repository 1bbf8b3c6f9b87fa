/*
 * Wraps the layout R.layout.fragment_high_note_tutorial and holds its three ID'd views (micDude,
 * noteLineIndicator, recordButton) in final fields under a CoordinatorLayout root. Both inflate
 * overloads end in bind, which finds each view by ID and only then calls the private constructor,
 * so any instance has every field set. If a view is missing, or the root is of another class, bind
 * throws instead of returning a partial binding.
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
 * A view binding class for the layout file {@link R.layout#fragment_high_note_tutorial}.
 * <p>
 * Provides direct reference to all the views with an ID in the layout file.
 */
public final class FragmentHighNoteTutorialBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a layout whose root is not a
   * CoordinatorLayout fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView micDude;

  @NonNull
  public final NoteLineIndicatorView noteLineIndicator;

  @NonNull
  public final ImageButton recordButton;

  private FragmentHighNoteTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView micDude, @NonNull NoteLineIndicatorView noteLineIndicator,
      @NonNull ImageButton recordButton) {
    this.rootView = rootView;
    this.micDude = micDude;
    this.noteLineIndicator = noteLineIndicator;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighNoteTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighNoteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach=false and adds the view afterwards; passing the parent still
    // lets the root's layout params be built for it. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_high_note_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighNoteTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in a fixed order. If mic_dude is found but note_line_indicator is not, id still
    // holds R.id.note_line_indicator when the block is left, and the message names that resource.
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

      return new FragmentHighNoteTutorialBinding((CoordinatorLayout) rootView, micDude,
          noteLineIndicator, recordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
