/*
 * Binds the timer_clock_layout layout, a CardView root holding a TimerCircleView, a clock row and
 * three counter text views for days, hours and minutes. Both inflate overloads inflate the layout
 * detached and pass its root to bind. bind finds each child in field order and passes them to the
 * private constructor, so a successful binding has every field set. When any child is absent, it
 * throws an exception naming the first missing id.
 */
package ru.sollenix.drabetia.sharedlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sollenix.drabetia.sharedlibrary.R;
import ru.sollenix.drabetia.view.main.TimerCircleView;

public final class TimerClockLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TimerCircleView circleView;

  @NonNull
  public final LinearLayout layoutWithClock;

  @NonNull
  public final TextView txtCounterDays;

  @NonNull
  public final TextView txtCounterHours;

  @NonNull
  public final TextView txtCounterMinutes;

  private TimerClockLayoutBinding(@NonNull CardView rootView,
      @NonNull TimerCircleView circleView, @NonNull LinearLayout layoutWithClock,
      @NonNull TextView txtCounterDays, @NonNull TextView txtCounterHours,
      @NonNull TextView txtCounterMinutes) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.layoutWithClock = layoutWithClock;
    this.txtCounterDays = txtCounterDays;
    this.txtCounterHours = txtCounterHours;
    this.txtCounterMinutes = txtCounterMinutes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is a CardView, not a plain layout.
    return rootView;
  }

  @NonNull
  public static TimerClockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding with no parent; its root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the layout root itself, which bind needs; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.timer_clock_layout, parent, false);
    // A null parent here with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerClockLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so breaking on a null lookup leaves id naming the view not found.
    missingId: {
      id = R.id.circleView;
      TimerCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.layout_with_clock;
      LinearLayout layoutWithClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithClock == null) {
        break missingId;
      }

      id = R.id.txt_counter_days;
      TextView txtCounterDays = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterDays == null) {
        break missingId;
      }

      id = R.id.txt_counter_hours;
      TextView txtCounterHours = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterHours == null) {
        break missingId;
      }

      id = R.id.txt_counter_minutes;
      TextView txtCounterMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterMinutes == null) {
        break missingId;
      }

      // Assumes the layout root is a CardView; another root type throws ClassCastException.
      return new TimerClockLayoutBinding((CardView) rootView, circleView, layoutWithClock,
          txtCounterDays, txtCounterHours, txtCounterMinutes);
    }
    // The message uses the resource name, so it identifies which of the five children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
