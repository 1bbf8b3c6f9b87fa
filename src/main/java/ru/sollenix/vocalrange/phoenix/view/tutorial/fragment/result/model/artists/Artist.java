/*
 * Immutable pairing of a name with a lowest and highest NoteSign.
 */
package ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.model.artists;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * A singer (or the user) with a vocal range, as compared in the tutorial's result.
 */
public class Artist {

    private final String name;
    /**
     * Stored as given; nothing checks that low is below high or that either is non-null.
     */
    private final NoteSign low;
    private final NoteSign high;

    public Artist(String name, NoteSign low, NoteSign high) {
        this.name = name;
        this.low = low;
        this.high = high;
    }

    public String getName() {
        return name;
    }

    public NoteSign getLow() {
        return low;
    }

    public NoteSign getHigh() {
        return high;
    }
}
