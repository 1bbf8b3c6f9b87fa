/*
 * Wraps the activity_setting_difficulty_notes layout, whose ConstraintLayout root is the only view
 * it exposes. There are no child views to look up, so bind only checks the root for null and casts
 * it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ActivitySettingDifficultyNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySettingDifficultyNotesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDifficultyNotesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDifficultyNotesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_difficulty_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDifficultyNotesBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that stops a null root, because casting
    // null succeeds and would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingDifficultyNotesBinding((ConstraintLayout) rootView);
  }
}
