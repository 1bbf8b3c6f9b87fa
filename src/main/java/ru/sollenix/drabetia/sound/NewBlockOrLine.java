/*
 * Sorts one raw lyric event by its first characters, so a reader can decide whether to start a
 * block, a line or a word, or to add to the current word.
 */
package ru.sollenix.drabetia.sound;

/**
 * What a lyric text event of a midi file starts: a new line ("\" in front), a new block of lines
 * ("/" in front), a new word (a space in front) or nothing, the text continuing the word before.
 */
public enum NewBlockOrLine {
    NONE,
    NEW_WORD,
    NEW_LINE,
    NEW_BLOCK;

    /**
     * Reads the marker of a raw lyric text; a line or block marker after leading spaces still
     * counts. For example "\la" gives NEW_LINE, "/la" NEW_BLOCK, " la" NEW_WORD and "la" NONE.
     */
    public static NewBlockOrLine fromText(String text) {
        // Line and block markers are tested on the trimmed text before the leading-space test, so
        // " \la" gives NEW_LINE, not NEW_WORD. Empty text gives NONE, and null text throws on
        // trim.
        String trimmed = text.trim();
        if (trimmed.startsWith("\\")) {
            return NEW_LINE;
        }
        if (trimmed.startsWith("/")) {
            return NEW_BLOCK;
        }
        if (!text.isEmpty() && Character.isWhitespace(text.charAt(0))) {
            return NEW_WORD;
        }
        return NONE;
    }
}
