/*
 * Binds the fragment_voice_range_tutorial layout, whose root must be a CoordinatorLayout, to three
 * typed view fields. inflate creates the tree and delegates to bind. bind finds each child by ID
 * in turn and either builds the binding or throws a NullPointerException naming the ID that was
 * absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voicerange.drawable.VoiceRangeView;

public final class FragmentVoiceRangeTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnCompareWithSingers;

  @NonNull
  public final TextView humanVoiceRangeTextIndicator;

  @NonNull
  public final VoiceRangeView voiceRangeView;

  private FragmentVoiceRangeTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCompareWithSingers,
      @NonNull TextView humanVoiceRangeTextIndicator, @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.btnCompareWithSingers = btnCompareWithSingers;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRangeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is attached by addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_range_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRangeTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search lets the code after the block report which lookup failed.
      // findChildViewById searches only among rootView's children, so the root itself never
      // matches.
      id = R.id.btnCompareWithSingers;
      LinearLayout btnCompareWithSingers = ViewBindings.findChildViewById(rootView, id);
      if (btnCompareWithSingers == null) {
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

      // The cast throws ClassCastException if the layout's root is another type, even after all
      // three children were found.
      return new FragmentVoiceRangeTutorialBinding((CoordinatorLayout) rootView,
          btnCompareWithSingers, humanVoiceRangeTextIndicator, voiceRangeView);
    }
    // Only a break reaches here, with id holding the first missing ID in check order:
    // btnCompareWithSingers, then human_voice_range_text_indicator, then voice_range_view.
    // getResourceName turns that ID into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
