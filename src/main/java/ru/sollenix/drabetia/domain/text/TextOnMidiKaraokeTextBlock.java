/*
 * Builds rows from a block's text by handing out notes in order, one per whitespace-separated
 * word. It then reports how much of the joined row text is sung at a given time. The constructor
 * keeps a running note index across rows, so each row gets the notes right after those of the rows
 * before it. highlightedIndex asks each row for its sung end and shifts it by the row's offset in
 * text(), which joins the same rows with '\n'.
 */
package ru.sollenix.drabetia.domain.text;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;

/**
 * A block of karaoke text sung on midi notes. The text holds one word (syllable) per note,
 * separated by whitespace, rows separated by '\n': "he- llo+ world+" puts "he-", "llo+" and
 * "world+" on three notes in a row (see TextOnMidiKaraokeTextRow for the markers).
 */
public class TextOnMidiKaraokeTextBlock implements KaraokeTextBlock {

    private final List<TextOnMidiKaraokeTextRow> rows = new ArrayList<>();
    private final long startMs;
    private final long endMs;

    /**
     * notes are the block's notes in order, one for each word of text; startMs and endMs are the
     * span the block is shown for.
     */
    public TextOnMidiKaraokeTextBlock(String text, List<VbNote> notes, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        int noteIndex = 0;
        // The text is split on '\n' only; a trailing '\r' is removed by the trim in words().
        for (String rowText : text.split("\n")) {
            String[] words = words(rowText);
            // Blank lines, e.g. around the "===" separators, make no row.
            if (words.length == 0) {
                continue;
            }
            // When the text has more words than notes, the surplus rows get fewer notes or an
            // empty list instead of failing.
            List<VbNote> rowNotes = notesFromPosition(notes, noteIndex, words.length);
            rows.add(new TextOnMidiKaraokeTextRow(words, rowNotes));
            noteIndex += words.length;
        }
    }

    /**
     * Number of words of the text, which is the number of notes it is sung on. For example,
     * "he- llo+ - world+" gives 4.
     */
    public static int wordOnNoteCount(String text) {
        // '\n' is whitespace too, so a whole block text counts the words of all its rows: "a b\nc"
        // gives 3, the number of notes the constructor uses.
        return words(text).length;
    }

    /**
     * Up to count notes starting at index from, fewer or none where the list ends.
     */
    public static List<VbNote> notesFromPosition(List<VbNote> notes, int from, int count) {
        // from and count must not be negative: only the upper end is clamped, and subList rejects
        // a negative start or a start past the end. Copying into a new ArrayList detaches the
        // result from the caller's list.
        int start = Math.min(from, notes.size());
        int end = Math.min(from + count, notes.size());
        return new ArrayList<>(notes.subList(start, end));
    }

    private static String[] words(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return new String[0];
        }
        return trimmed.split("\\s+");
    }

    public List<TextOnMidiKaraokeTextRow> getRows() {
        // Returns the internal list itself, so changes to it change this block.
        return rows;
    }

    @Override
    public String text() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append(rows.get(i).text());
        }
        return text.toString();
    }

    /**
     * From the start of text() to the end of the word of the latest note started at ms, across
     * rows; (0, 0) before the first note.
     */
    @Override
    public HighlightedIndexes highlightedIndex(Long ms) {
        if (!hasMs(ms)) {
            return null;
        }
        int rowOffset = 0;
        int end = 0;
        for (TextOnMidiKaraokeTextRow row : rows) {
            int sung = row.endIndexOfTextOnNoteByMs(ms);
            // Only a positive sung end moves the highlight, so rows whose notes have not started
            // leave the end of an earlier row in place.
            if (sung > 0) {
                end = rowOffset + sung;
            }
            // The +1 accounts for the '\n' that text() inserts between rows.
            rowOffset += row.text().length() + 1;
        }
        return new HighlightedIndexes(0, end);
    }

    @Override
    public boolean hasMs(Long ms) {
        // Same half-open span as the subtitle block: endMs itself lies outside.
        return ms >= startMs && ms < endMs;
    }
}
