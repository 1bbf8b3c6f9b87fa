/*
 * Names two sort modes: by song filter or by range filter.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

public enum SortMode {
    SONG_FILTER,
    RANGE_FILTER
}
