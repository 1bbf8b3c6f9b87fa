/*
 * Immutable value built for each progress change; progress is already shifted into the bar's
 * min..max range.
 */
package ru.sollenix.drabetia.view.voting.customView.indicatorSeekbar;

/**
 * State of a CustomIndicatorSeekBar at a change: the new progress and whether the user's touch
 * made it.
 */
public class SeekParams {

    public final int progress;
    public final boolean fromUser;

    public SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
