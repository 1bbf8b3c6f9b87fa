/*
 * Binds the fragment_high_note_tutorial resource, exposing an image, a NoteLineIndicatorView and a
 * record image button under a CoordinatorLayout root. inflate builds the tree and delegates to
 * bind, which looks up the three ids in order. bind returns an instance only when every one is
 * found, so no field is ever null. Callers holding an inflated tree can call bind directly.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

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

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.tutorial.view.NoteLineIndicatorView;

public final class FragmentHighNoteTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView micDude;

  /**
   * Typed to NoteLineIndicatorView, so the note_line_indicator element must be that class or a
   * subclass. A plain View under that id makes the lookup's implicit cast throw
   * ClassCastException.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighNoteTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so that bind always gets this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_high_note_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighNoteTutorialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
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
    // If, say, record_button is missing, id still holds R.id.record_button and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
