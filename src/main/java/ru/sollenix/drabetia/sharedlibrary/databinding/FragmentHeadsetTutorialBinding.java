/*
 * Binds the fragment_headset_tutorial resource, whose only looked-up child is the plugIndicator
 * image under a CoordinatorLayout root. inflate creates the tree and calls bind. bind returns a
 * binding only if plugIndicator is found; otherwise it throws.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class FragmentHeadsetTutorialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView plugIndicator;

  private FragmentHeadsetTutorialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView plugIndicator) {
    this.rootView = rootView;
    this.plugIndicator = plugIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view this layout's root, which bind needs;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_headset_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadsetTutorialBinding bind(@NonNull View rootView) {
    // With one lookup the labelled block has a single exit: a null plugIndicator skips the return
    // and leaves id set for the message below.
    int id;
    missingId: {
      id = R.id.plugIndicator;
      ImageView plugIndicator = ViewBindings.findChildViewById(rootView, id);
      if (plugIndicator == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentHeadsetTutorialBinding((CoordinatorLayout) rootView, plugIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
