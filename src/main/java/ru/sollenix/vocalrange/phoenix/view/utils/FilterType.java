/*
 * Lists the filter categories, each tied to a string resource for its label.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import ru.sollenix.vocalrange.phoenix.R;

public enum FilterType {
    GENDER(R.string.gender),
    VOICE_TYPE(R.string.voice_type),
    LANGUAGE(R.string.language_of_songs);

    private final int stringRes;

    FilterType(int stringRes) {
        this.stringRes = stringRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    /**
     * Returns true for LANGUAGE only.
     */
    public boolean isLanguageFilter() {
        return this == LANGUAGE;
    }
}
