/*
 * Wraps the item_timer_item_voting_list layout, whose root is itself a TimerDyClockView. inflate
 * creates the layout detached, attaches it only when asked and calls bind. bind needs no child
 * lookups, so it only checks for null and casts. The timer field and getRoot() return the same
 * view.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.main.TimerDyClockView;

public final class ItemTimerItemVotingListBinding implements ViewBinding {
  @NonNull
  private final TimerDyClockView rootView;

  @NonNull
  public final TimerDyClockView timer;

  /**
   * Private, so instances come only from bind, with rootView and timer always the same object.
   */
  private ItemTimerItemVotingListBinding(@NonNull TimerDyClockView rootView,
      @NonNull TimerDyClockView timer) {
    this.rootView = rootView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public TimerDyClockView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerItemVotingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerItemVotingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timer_item_voting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerItemVotingListBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, and with no lookups to fail, a null root would
    // otherwise yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    TimerDyClockView timer = (TimerDyClockView) rootView;

    return new ItemTimerItemVotingListBinding((TimerDyClockView) rootView, timer);
  }
}
