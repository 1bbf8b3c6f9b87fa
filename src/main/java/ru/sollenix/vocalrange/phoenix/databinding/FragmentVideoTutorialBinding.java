/*
 * Holds typed references to the views of the fragment_video_tutorial layout, whose root is a
 * CoordinatorLayout. The two inflate methods build the view tree and then pass it to bind. bind
 * looks up eight child views by id in a fixed order and builds the holder only when all of them
 * are present. If one is missing, bind throws NullPointerException naming the first missing id.
 * Every field is final and set once, so a holder never points at a different view later.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

import ru.sollenix.drabetia.view.tutorial.view.SquareLayout;
import ru.sollenix.vocalrange.phoenix.R;

public final class FragmentVideoTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout clickableLayer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final AppCompatCheckBox dontShowAgainCheckBox;

  @NonNull
  public final ImageView playDemoButton;

  @NonNull
  public final EasyVideoPlayer player;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SquareLayout videoLayout;

  private FragmentVideoTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout clickableLayer, @NonNull TextView descriptionTextView,
      @NonNull AppCompatCheckBox dontShowAgainCheckBox, @NonNull ImageView playDemoButton,
      @NonNull EasyVideoPlayer player, @NonNull FrameLayout shadow,
      @NonNull TextView titleTextView, @NonNull SquareLayout videoLayout) {
    this.rootView = rootView;
    this.clickableLayer = clickableLayer;
    this.descriptionTextView = descriptionTextView;
    this.dontShowAgainCheckBox = dontShowAgainCheckBox;
    this.playDemoButton = playDemoButton;
    this.player = player;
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
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument to inflate is always false; attaching is done separately by addView, so
    // bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_video_tutorial, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are absent the error names only the
   * earliest, for example clickableLayer before player.
   */
  @NonNull
  public static FragmentVideoTutorialBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // Each break skips the return below and falls through to the error, with id still holding the
    // view that was not found.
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

      id = R.id.dontShowAgainCheckBox;
      AppCompatCheckBox dontShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.play_demo_button;
      ImageView playDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (playDemoButton == null) {
        break missingId;
      }

      id = R.id.player;
      EasyVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      // The cast fails with ClassCastException if bind is given a root that is not a
      // CoordinatorLayout.
      return new FragmentVideoTutorialBinding((CoordinatorLayout) rootView, clickableLayer,
          descriptionTextView, dontShowAgainCheckBox, playDemoButton, player, shadow, titleTextView,
          videoLayout);
    }
    // getResourceName turns the id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
