/*
 * Wraps R.layout.fragment_range_tutorial and holds its two CustomFontButtonFlat buttons, a
 * TextView and a VoiceRangeView under a CoordinatorLayout root. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which checks that every required view exists before building the object through the
 * private constructor. As a result, a binding exists only when all four views were found.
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

/**
 * A view binding class for the layout file {@link R.layout#fragment_range_tutorial}.
 * <p>
 * Provides direct reference to all the views with an ID in the layout file.
 */
public final class FragmentRangeTutorialBinding implements ViewBinding {
  /**
   * Filled only by bind, which casts its argument to this type. A root of any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontButtonFlat btnBack;

  @NonNull
  public final CustomFontButtonFlat btnDone;

  @NonNull
  public final TextView tvHumanVoiceRange;

  @NonNull
  public final VoiceRangeView voiceRangeView;

  private FragmentRangeTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontButtonFlat btnBack, @NonNull CustomFontButtonFlat btnDone,
      @NonNull TextView tvHumanVoiceRange, @NonNull VoiceRangeView voiceRangeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.tvHumanVoiceRange = tvHumanVoiceRange;
    this.voiceRangeView = voiceRangeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params can be built;
    // attaching happens on the next lines. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_range_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run btnBack, btnDone, tvHumanVoiceRange, voiceRangeView. The first that returns null
    // ends the block, and id then holds that view's ID. For instance, a layout with both buttons
    // but no tvHumanVoiceRange stops there, before voiceRangeView is looked up.
    missingId: {
      id = R.id.btnBack;
      CustomFontButtonFlat btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      CustomFontButtonFlat btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvHumanVoiceRange;
      TextView tvHumanVoiceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanVoiceRange == null) {
        break missingId;
      }

      id = R.id.voiceRangeView;
      VoiceRangeView voiceRangeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRangeView == null) {
        break missingId;
      }

      return new FragmentRangeTutorialBinding((CoordinatorLayout) rootView, btnBack, btnDone,
          tvHumanVoiceRange, voiceRangeView);
    }
    // The resource name is looked up only on this failure path, to turn the numeric ID into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
