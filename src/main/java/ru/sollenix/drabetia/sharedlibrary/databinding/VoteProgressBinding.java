/*
 * Binds the vote_progress tree: a FrameLayout root with one CustomIndicatorSeekBar child,
 * votesIndicator. Both inflate overloads call bind, which finds that child by id and throws if it
 * is missing, so any instance has both fields set.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;

public final class VoteProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomIndicatorSeekBar votesIndicator;

  private VoteProgressBinding(@NonNull FrameLayout rootView,
      @NonNull CustomIndicatorSeekBar votesIndicator) {
    this.rootView = rootView;
    this.votesIndicator = votesIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not the parent, so bind gets the right view.
    // addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.vote_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field votesIndicator is bound to the resource id votes_indicator.
      id = R.id.votes_indicator;
      CustomIndicatorSeekBar votesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (votesIndicator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new VoteProgressBinding((FrameLayout) rootView, votesIndicator);
    }
    // Reached only through the break; the message carries the resource name of votes_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
