/*
 * Row-level counterpart of KaraokeTextBlock: a row gives its timed span and returns its sung part
 * as a string rather than as indexes.
 */
package ru.sollenix.drabetia.domain.text;

/**
 * One row (line) of karaoke text with the time span it is sung in.
 */
public interface TextRow {

    /**
     * The part of the row already sung at ms; empty before the row starts.
     */
    String getLineText(Long ms);

    /**
     * The whole text of the row.
     */
    String text();

    boolean hasMs(Long ms);

    long getStartTimeMs();

    long getEndTimeMs();
}
