/*
 * Lists six voice types, each with a label string resource and a fixed text form. The two static
 * lookups turn either one back into a constant by a linear search over values(), and return null
 * when nothing matches.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import androidx.annotation.StringRes;

import com.annimon.stream.Stream;

import ru.sollenix.vocalrange.phoenix.R;

public enum VocalType {

    SOPRANO(R.string.soprano, "SOPRANO"),
    MEZZO_SOPRANO(R.string.mezzo_soprano, "MEZZO-SOPRANO"),
    CONTRALTO(R.string.contralto, "CONTRALTO"),
    TENOR(R.string.tenor, "TENOR"),
    BARITONE(R.string.baritone, "BARITONE"),
    BASS(R.string.bass, "BASS");

    private final int stringRes;
    /**
     * The text form can differ from the constant name: MEZZO-SOPRANO uses a hyphen where the
     * constant uses an underscore.
     */
    private final String stringRepresentation;

    VocalType(@StringRes int stringRes, String stringRepresentation) {
        this.stringRes = stringRes;
        this.stringRepresentation = stringRepresentation;
    }

    public int getStringRes() {
        return stringRes;
    }

    public static VocalType byStringRes(@StringRes int stringRes) {
        return Stream.ofNullable(values())
                .filter(vocalType -> vocalType.getStringRes() == stringRes)
                .findFirst()
                .orElse(null);
    }

    public static VocalType byStringRepresentation(String stringRepresentation) {
        // Case is ignored, so "mezzo-soprano" finds MEZZO_SOPRANO. "MEZZO_SOPRANO" finds nothing,
        // and a null argument also yields null.
        return Stream.ofNullable(values())
                .filter(vocalType -> vocalType.getStringRepresentation().equalsIgnoreCase(stringRepresentation))
                .findFirst()
                .orElse(null);
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }
}
