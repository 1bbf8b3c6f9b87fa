/*
 * Lists three song filter options, each holding the string resource id of its label, which
 * getStringRes returns for display.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import androidx.annotation.StringRes;

import ru.sollenix.vocalrange.phoenix.R;

public enum SongFilterType {

    ORIGINAL_TONALITY_AND_OCTAVE(R.string.in_the_original_key_and_octave),
    ORIGINAL_TONALITY(R.string.in_the_original_key),
    RANGE_ONLY(R.string.range_only);

    private final int stringRes;

    SongFilterType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }
}
