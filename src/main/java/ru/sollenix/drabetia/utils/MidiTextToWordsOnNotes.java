/*
 * Turns lyric text into an array with one entry per note, in text order; null text gives an empty
 * array.
 */
package ru.sollenix.drabetia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an exercise's lyrics into the pieces sung on successive notes: the text has one piece per
 * note separated by whitespace ("he- llo world"), and lines of three or more "=" only separate
 * blocks. Hyphens and underscores are kept; the game's word drawing handles them.
 */
public class MidiTextToWordsOnNotes {

    private final String text;

    public MidiTextToWordsOnNotes(String text) {
        this.text = text;
    }

    public String[] words() {
        List<String> words = new ArrayList<>();
        if (text != null) {
            // Runs of three or more '=' become spaces, then the text splits on any whitespace: "la
            // ==== li\nlo" gives la, li, lo. trim drops leading blanks that would give an empty
            // first piece.
            for (String piece : text.replaceAll("===+", " ").trim().split("\\s+")) {
                // Guards the empty string, which split returns for text that is empty or all
                // whitespace.
                if (!piece.isEmpty()) {
                    words.add(piece);
                }
            }
        }
        return words.toArray(new String[0]);
    }
}
