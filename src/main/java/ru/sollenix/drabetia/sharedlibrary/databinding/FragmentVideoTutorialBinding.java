/*
 * Maps the views of the video tutorial layout, rooted in a CoordinatorLayout, onto six typed
 * fields. Both inflate methods produce the root and end in bind. bind finds each required child by
 * id and either throws a NullPointerException naming the first absent one or returns a binding
 * holding all of them. The fields are assigned once in the private constructor.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.tutorial.view.SquareLayout;

public final class FragmentVideoTutorialBinding implements ViewBinding {
  /**
   * Held as CoordinatorLayout because bind casts the root to that type when it builds the binding;
   * any other root class throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout clickableLayer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView playDemoButton;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TextView titleTextView;

  /**
   * Its declared type must match the class used for videoLayout in the layout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SquareLayout videoLayout;

  /**
   * Private, so bind is the only path to an instance; the arguments are stored as given.
   */
  private FragmentVideoTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout clickableLayer, @NonNull TextView descriptionTextView,
      @NonNull ImageView playDemoButton, @NonNull FrameLayout shadow,
      @NonNull TextView titleTextView, @NonNull SquareLayout videoLayout) {
    this.rootView = rootView;
    this.clickableLayer = clickableLayer;
    this.descriptionTextView = descriptionTextView;
    this.playDemoButton = playDemoButton;
    this.shadow = shadow;
    this.titleTextView = titleTextView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it;
    // attaching happens only in the branch below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view in field order. For example, if both shadow and
   * titleTextView are absent, the message names shadow.
   */
  @NonNull
  public static FragmentVideoTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves this block with id naming the lookup that failed, so one throw after the
    // block covers all six checks.
    missingId: {
      id = R.id.clickableLayer;
      FrameLayout clickableLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayer == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.play_demo_button;
      ImageView playDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (playDemoButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      SquareLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found views, so no constructor argument is null.
      return new FragmentVideoTutorialBinding((CoordinatorLayout) rootView, clickableLayer,
          descriptionTextView, playDemoButton, shadow, titleTextView, videoLayout);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
