/*
 * Holds typed references to the four child views of the fragment_voice_range_tutorial layout and
 * to its CoordinatorLayout root. inflate builds the tree without attaching it, adds it to the
 * parent only on request and then calls bind. bind finds each view by id, stops at the first one
 * absent and throws NullPointerException with that id's resource name. Otherwise it returns a
 * holder whose final fields never change.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.view.tutorial.button.CustomFontButtonFlat;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;
import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentVoiceRangeTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontButtonFlat backButton;

  @NonNull
  public final CustomFontButtonFlat doneButton;

  @NonNull
  public final TextView humanVoiceRangeTextIndicator;

  @NonNull
  public final VoiceRangeView voiceRangeView;

  private FragmentVoiceRangeTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontButtonFlat backButton, @NonNull CustomFontButtonFlat doneButton,
      @NonNull TextView humanVoiceRangeTextIndicator, @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.humanVoiceRangeTextIndicator = humanVoiceRangeTextIndicator;
    this.voiceRangeView = voiceRangeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRangeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRangeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate even when attaching, so the parent only supplies layout
    // parameters here; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_voice_range_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRangeTutorialBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // The order of the lookups sets which id is reported: if both doneButton and voiceRangeView
    // are missing, the error names doneButton.
    missingId: {
      id = R.id.backButton;
      CustomFontButtonFlat backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      CustomFontButtonFlat doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.human_voice_range_text_indicator;
      TextView humanVoiceRangeTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (humanVoiceRangeTextIndicator == null) {
        break missingId;
      }

      id = R.id.voice_range_view;
      VoiceRangeView voiceRangeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRangeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CoordinatorLayout.
      return new FragmentVoiceRangeTutorialBinding((CoordinatorLayout) rootView, backButton,
          doneButton, humanVoiceRangeTextIndicator, voiceRangeView);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
