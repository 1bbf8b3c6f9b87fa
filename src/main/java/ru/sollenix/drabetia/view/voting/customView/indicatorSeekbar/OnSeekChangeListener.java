/*
 * Callback contract for CustomIndicatorSeekBar: one call per progress change, and two calls that
 * bracket a touch drag.
 */
package ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar;

/**
 * Listener of a CustomIndicatorSeekBar. onSeeking is called on every change of the progress,
 * whether made by the user or by code.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    /**
     * The start and stop calls pass the outer seek bar, not the inner SeekBar.
     */
    void onStartTrackingTouch(CustomIndicatorSeekBar seekBar);

    void onStopTrackingTouch(CustomIndicatorSeekBar seekBar);
}
