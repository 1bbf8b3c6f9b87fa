/*
 * Holds typed references to the ViewPager, the progress container and the three progress views of
 * the future_activity layout, under a ConstraintLayout root. inflate builds the layout, attaches
 * it only when asked and then calls bind. bind checks the five ids in a fixed order and returns a
 * holder only when every view is found. Otherwise it throws NullPointerException with the resource
 * name of the first missing id.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.sollenix.vocalrange.phoenix.R;

public final class FutureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type with this id is accepted; the same holds for the second
   * and third progress views.
   */
  @NonNull
  public final View firstViewProgress;

  @NonNull
  public final ViewPager fragmentContainerView;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final View secondViewProgress;

  @NonNull
  public final View thirdViewProgress;

  private FutureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstViewProgress, @NonNull ViewPager fragmentContainerView,
      @NonNull LinearLayout progress, @NonNull View secondViewProgress,
      @NonNull View thirdViewProgress) {
    this.rootView = rootView;
    this.firstViewProgress = firstViewProgress;
    this.fragmentContainerView = fragmentContainerView;
    this.progress = progress;
    this.secondViewProgress = secondViewProgress;
    this.thirdViewProgress = thirdViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so attaching happens only through addView below; a null
    // parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.future_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // If, say, fragment_container_view and progress are both missing, the break happens at
    // fragment_container_view, so only that id is reported.
    missingId: {
      id = R.id.first_view_progress;
      View firstViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstViewProgress == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      ViewPager fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.second_view_progress;
      View secondViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondViewProgress == null) {
        break missingId;
      }

      id = R.id.third_view_progress;
      View thirdViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdViewProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FutureActivityBinding((ConstraintLayout) rootView, firstViewProgress,
          fragmentContainerView, progress, secondViewProgress, thirdViewProgress);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
