/*
 * Binds new_tutorial_activity, a ConstraintLayout root holding a TabLayout and a ViewPager2, to
 * final fields. inflate produces the views, and bind resolves the two children by id, throwing a
 * NullPointerException that names the first one missing. The root is exposed both by getRoot and
 * as rootContainer.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class NewTutorialActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(): bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TabLayout tutorialTabLayout;

  @NonNull
  public final ViewPager2 tutorialViewPager;

  private NewTutorialActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TabLayout tutorialTabLayout,
      @NonNull ViewPager2 tutorialViewPager) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tutorialTabLayout = tutorialTabLayout;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation. Adding to it happens afterwards and only
   * when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static NewTutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTutorialActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children are present.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tutorial_tab_layout;
      TabLayout tutorialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTabLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_view_pager;
      ViewPager2 tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      return new NewTutorialActivityBinding((ConstraintLayout) rootView, rootContainer,
          tutorialTabLayout, tutorialViewPager);
    }
    // With both children absent, the message names tutorial_tab_layout, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
