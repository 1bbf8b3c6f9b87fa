// Stand-in for RangeSeekBar's OnRangeChangedListener (com.jaygoo.widget is not served by any registry here).
package com.jaygoo.widget;

/** Told when a RangeSeekBar's value changes and when a thumb drag starts and stops. */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
