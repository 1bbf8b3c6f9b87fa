/*
 * Binds the activity_new_voting layout: a ConstraintLayout root holding one required FrameLayout
 * child, voting_container. The inflate overloads build the tree and pass it to bind. bind looks
 * that child up by id and throws a NullPointerException naming it if it is absent.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;

public final class ActivityNewVotingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout votingContainer;

  private ActivityNewVotingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout votingContainer) {
    this.rootView = rootView;
    this.votingContainer = votingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching, if requested, is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVotingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.voting_container;
      FrameLayout votingContainer = ViewBindings.findChildViewById(rootView, id);
      if (votingContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewVotingBinding((ConstraintLayout) rootView, votingContainer);
    }
    // Only one id is checked, so this message can only name voting_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
