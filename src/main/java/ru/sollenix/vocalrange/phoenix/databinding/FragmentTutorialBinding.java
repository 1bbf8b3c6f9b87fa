/*
 * Wraps R.layout.fragment_tutorial under a CoordinatorLayout root. It holds two
 * CustomFontButtonFlat buttons, a ViewPager and a PageIndicatorView from com.rd. Both inflate
 * overloads pass the inflated root to bind, which finds all four views by ID. bind only calls the
 * private constructor once every lookup has succeeded. A caller therefore either gets a binding
 * whose four view fields are all non-null or an exception that names the first missing ID.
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

/**
 * A view binding class for the layout file {@link R.layout#fragment_tutorial}.
 * <p>
 * Provides direct reference to all the views with an ID in the layout file.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * The view given to bind is cast to this type. A layout root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontButtonFlat backButton;

  @NonNull
  public final CustomFontButtonFlat nextButton;

  /**
   * The type comes from the com.rd library. The XML element with this ID must be that class for
   * the lookup in bind to return it.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTutorialBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the explicit addView below does the attaching. Passing
    // parent still gives the root matching layout params. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // backButton, nextButton, pageIndicatorView and viewpager are checked in that order. The first
    // null leaves the block with id set to its ID. For example, a layout with both buttons but no
    // viewpager ends with id equal to R.id.viewpager.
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

      return new FragmentTutorialBinding((CoordinatorLayout) rootView, backButton, nextButton,
          pageIndicatorView, viewpager);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
