/*
 * Binds the activity_setting_voice_note layout: a ConstraintLayout root with one required child,
 * fragment_pager, which is a NonSwipeableViewPager. bind looks up fragment_pager and throws a
 * NullPointerException naming it if it is absent. rootContainer is not looked up; it is the root
 * itself, so rootContainer and getRoot() are the same view.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.customView.NonSwipeableViewPager;
import ru.sollenix.drabetia.sharedlibrary.R;

public final class ActivitySettingVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NonSwipeableViewPager fragmentPager;

  @NonNull
  public final ConstraintLayout rootContainer;

  private ActivitySettingVoiceNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonSwipeableViewPager fragmentPager, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attachment, when asked for, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVoiceNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_pager;
      // The result is assigned to NonSwipeableViewPager without a check, so a view with this id of
      // another type fails here with ClassCastException.
      NonSwipeableViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      // This is the same object as rootView, exposed under a second name; no lookup happens, so it
      // cannot be missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ActivitySettingVoiceNoteBinding((ConstraintLayout) rootView, fragmentPager,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
