/*
 * Contract shared by the subtitle and midi block types. hasMs tests whether a time falls in the
 * block's half-open span, and highlightedIndex returns character offsets into text().
 */
package ru.sollenix.drabetia.domain.text;

/**
 * One block of karaoke text shown at once, with the time span it is sung in.
 */
public interface KaraokeTextBlock {

    /**
     * The whole text of the block; rows are separated by '\n'.
     */
    String text();

    /**
     * The part of text() already sung at ms, or null when the block is not being sung.
     */
    HighlightedIndexes highlightedIndex(Long ms);

    boolean hasMs(Long ms);
}
