/*
 * Gives typed access to the activity_tutorial layout, four child views under a CoordinatorLayout
 * root. inflate builds the tree with attachToRoot false, adds it to the parent itself when asked,
 * then calls bind. bind looks each view up by ID and constructs the binding only when all are
 * present, so every public field is non-null; otherwise it throws NullPointerException naming the
 * first absent ID.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.sollenix.drabetia.view.tutorial.button.CustomFontButtonFlat;
import ru.sollenix.vocalrange.phoenix.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontButtonFlat backButton;

  @NonNull
  public final CustomFontButtonFlat nextButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontButtonFlat backButton, @NonNull CustomFontButtonFlat nextButton,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.pageIndicatorView = pageIndicatorView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Lookups run in field order; the first absent view breaks out of the labeled block with its
    // ID left in id. Example: with backButton present but nextButton absent, id is R.id.nextButton
    // at the break, pageIndicatorView and viewpager are never searched, and the message names
    // nextButton.
    int id;
    missingId: {
      id = R.id.backButton;
      CustomFontButtonFlat backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CustomFontButtonFlat nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root other than a CoordinatorLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityTutorialBinding((CoordinatorLayout) rootView, backButton, nextButton,
          pageIndicatorView, viewpager);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
