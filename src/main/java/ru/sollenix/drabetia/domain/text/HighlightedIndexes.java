/*
 * An immutable pair of character offsets, in the start-inclusive, end-exclusive form that
 * substring uses.
 */
package ru.sollenix.drabetia.domain.text;

/**
 * Range of characters of a block's text already sung: start inclusive, end exclusive.
 */
public class HighlightedIndexes {

    private final int start;
    private final int end;

    /**
     * Stored unchecked; for example, 0 and 5 cover the first five characters.
     */
    public HighlightedIndexes(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int start() {
        return start;
    }

    public int end() {
        return end;
    }
}
