/*
 * Parses a list of time-tagged subtitle pieces into lines with start and end times, then tells how
 * much of the joined text is sung at a playback time. The constructor does all parsing once:
 * timeMsOrDefault and textOf split each piece, and boundary pieces only supply times. text() and
 * highlightedIndex() walk the same lines list, so the offsets from one match the string from the
 * other.
 */
package ru.sollenix.drabetia.domain.text;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of subtitle lines. Each piece starts with its time tag, "[mm:ss.xx]text" (hours may
 * lead: "[h:mm:ss.xx]"); a piece whose text contains "---" is a boundary, not a line: the block
 * runs from its first piece's time to its last piece's ("---") time, and each line lasts until
 * the next piece's time.
 * For example "[00:01.00]Hello", "[00:03.00]world", "[00:05.00]---" is a block from 1000 to
 * 5000 ms with "Hello" sung from 1000 to 3000 ms and "world" from 3000 to 5000 ms.
 */
public class SubtitlesKaraokeTextBlock implements KaraokeTextBlock {

    /**
     * Parallel lists indexed by line. Boundary pieces are not stored, so index i here is not the
     * index of the piece it came from.
     */
    private final List<String> lines = new ArrayList<>();
    private final List<Long> lineStartsMs = new ArrayList<>();
    private final List<Long> lineEndsMs = new ArrayList<>();
    /**
     * Times of the first and the last piece, boundary or not; hasMs tests against these two.
     */
    private final long startMs;
    private final long endMs;

    /**
     * pieces are read at once, so the caller may reuse the list. A piece without a readable tag
     * takes the time of the piece before it (0 for the first).
     */
    public SubtitlesKaraokeTextBlock(List<String> pieces) {
        List<Long> times = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        long previousMs = 0;
        for (String piece : pieces) {
            // An untagged piece shares the time of the piece before it, which gives that earlier
            // line zero length.
            long ms = timeMsOrDefault(piece, previousMs);
            times.add(ms);
            texts.add(textOf(piece));
            previousMs = ms;
        }
        // With no pieces both ends are 0, so hasMs is false for every time and highlightedIndex
        // always returns null.
        startMs = times.isEmpty() ? 0 : times.get(0);
        endMs = times.isEmpty() ? 0 : times.get(times.size() - 1);
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            // A piece is a boundary when "---" appears anywhere in its text; it adds no line but
            // still ends the line before it. A tag with no text yields an empty line, which still
            // takes part in the offsets.
            if (!text.contains("---")) {
                lines.add(text);
                lineStartsMs.add(times.get(i));
                // The last piece has no successor, so if it is not a boundary its line gets endMs,
                // which is its own start time.
                lineEndsMs.add(i + 1 < times.size() ? times.get(i + 1) : endMs);
            }
        }
    }

    /**
     * The text after the closing "]" of a leading tag, trimmed; the whole piece trimmed when it
     * has no tag.
     */
    private static String textOf(String piece) {
        int tagEnd = piece.indexOf(']');
        // The text is taken after the first ']' even when the tag itself does not parse as a time.
        if (piece.startsWith("[") && tagEnd > 0) {
            return piece.substring(tagEnd + 1).trim();
        }
        return piece.trim();
    }

    /**
     * "[01:02.5]" gives 62500; "," is taken as the decimal point too.
     */
    private static long timeMsOrDefault(String piece, long defaultMs) {
        int tagEnd = piece.indexOf(']');
        if (!piece.startsWith("[") || tagEnd <= 0) {
            return defaultMs;
        }
        // Each ':'-separated part is a base-60 digit read left to right, so "[1:00:00.00]" gives
        // 3600000 ms. An empty tag "[]" yields one empty part, which parseDouble rejects, so the
        // default is returned.
        String[] parts = piece.substring(1, tagEnd).trim().split(":");
        try {
            double seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + Double.parseDouble(part.trim().replace(',', '.'));
            }
            return Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return defaultMs;
        }
    }

    @Override
    public String text() {
        // There is no trailing newline; highlightedIndex counts one character for each separator
        // to stay in step.
        return String.join("\n", lines);
    }

    /**
     * Lines already over are highlighted whole, the line being sung in proportion to its time
     * passed; null outside the block's time.
     */
    @Override
    public HighlightedIndexes highlightedIndex(Long ms) {
        if (!hasMs(ms)) {
            return null;
        }
        // lineOffset is where line i begins in text(), and end is the exclusive end of the
        // highlight so far.
        int lineOffset = 0;
        int end = 0;
        for (int i = 0; i < lines.size(); i++) {
            int length = lines.get(i).length();
            long lineStart = lineStartsMs.get(i);
            long lineEnd = lineEndsMs.get(i);
            // Lines are visited in order, so the first line not yet started ends the walk.
            if (ms < lineStart) {
                break;
            }
            if (ms >= lineEnd) {
                end = lineOffset + length;
            } else {
                // Long arithmetic, truncated: for "Hello" sung from 1000 to 3000 at ms 2500, 5 *
                // 1500 / 2000 = 3 characters. lineEnd - lineStart cannot be 0 here, because a
                // zero-length line always takes the branch above.
                end = lineOffset + (int) (length * (ms - lineStart) / (lineEnd - lineStart));
            }
            // The +1 skips the '\n' that text() puts between lines.
            lineOffset += length + 1;
        }
        return new HighlightedIndexes(0, end);
    }

    @Override
    public boolean hasMs(Long ms) {
        // Start is included and end excluded, so at exactly endMs the block is no longer current.
        // ms must not be null, since unboxing it throws NullPointerException.
        return ms >= startMs && ms < endMs;
    }
}
