/*
 * Binds the song_voting_progress layout: a FrameLayout root holding main_layout, a DividerProgress
 * and the txt_count label. Both inflate overloads inflate detached and pass the root to bind,
 * which resolves the three children in field order and builds the binding. A child missing from
 * the tree stops construction with an exception that names it.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.voting.customView.DividerProgress;

public final class SongVotingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final DividerProgress progressDivider;

  @NonNull
  public final TextView txtCount;

  private SongVotingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull DividerProgress progressDivider,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressDivider = progressDivider;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongVotingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongVotingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root rather than parent; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.song_voting_progress, parent, false);
    // Here parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongVotingProgressBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup comes back null, control breaks to the throw with id still set to that view's
    // id.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_divider;
      DividerProgress progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SongVotingProgressBinding((FrameLayout) rootView, mainLayout, progressDivider,
          txtCount);
    }
    // The message carries the resource name, not the raw integer, so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
