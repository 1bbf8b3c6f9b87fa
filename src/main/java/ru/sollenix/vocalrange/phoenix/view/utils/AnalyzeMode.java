/*
 * Chooses whether the analysis works on artists or on songs.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

public enum AnalyzeMode {
    ARTISTS, SONGS
}
