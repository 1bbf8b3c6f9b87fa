/*
 * Each sort order is a constant holding its label's string resource id. getStringRes returns that
 * id unchanged for the caller to resolve against the app's resources.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import androidx.annotation.StringRes;

import ru.sollenix.vocalrange.phoenix.R;

/**
 * Sort orders for the analyse list, each carrying the string resource for its label. The order of
 * the constants is the order of the rows in the sort list.
 */
public enum RangeFilterType {

    RANGE_BANDWIDTH(R.string.range_bandwidth),
    LOW_NOTE(R.string.low_note),
    HIGH_NOTE(R.string.high_note),
    PROXIMITY_TO_USER(R.string.proximity_to_user);

    private final int stringRes;

    RangeFilterType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }
}
