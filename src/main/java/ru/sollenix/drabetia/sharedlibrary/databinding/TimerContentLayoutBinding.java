/*
 * Wraps an inflated timer_content_layout tree and holds direct references to its root FrameLayout
 * and its TimerDyClockView child. Both inflate overloads end in bind, and bind can also take a
 * root that is already inflated. bind finds the child by id and throws if it is absent, so a
 * constructed instance always has every field set.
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
import ru.sollenix.drabetia.view.main.TimerDyClockView;

public final class TimerContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimerDyClockView timer;

  @NonNull
  public final FrameLayout timerLayout;

  private TimerContentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TimerDyClockView timer,
      @NonNull FrameLayout timerLayout) {
    this.rootView = rootView;
    this.timer = timer;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.timer_content_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timer;
      TimerDyClockView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // timerLayout is the root view itself, not a separate child, so it and getRoot() return the
      // same object.
      FrameLayout timerLayout = (FrameLayout) rootView;

      return new TimerContentLayoutBinding((FrameLayout) rootView, timer, timerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
