/*
 * Cuts a string into consecutive pieces, one at each occurrence of a delimiter, so every piece
 * after the first starts with the delimiter and joining the pieces gives back the whole text.
 */
package ru.sollenix.drabetia.domain.text;

import java.util.ArrayList;
import java.util.List;

class KaraokeTextStringSplitter {
    private final String karaokeText;

    public KaraokeTextStringSplitter(String karaokeText) {
        this.karaokeText = karaokeText;
    }

    public List<String> splitWithStartOfLine(String startOfLine) {
        List<String> blockStrings = new ArrayList<>();
        int fromIndex = 0;
        while (fromIndex >= 0) {
            // Searching from fromIndex + 1 skips the delimiter that opens the current piece:
            // "[a][b]" gives "[a]" then "[b]", and empty text gives one empty string.
            int nextLineIndex = karaokeText.indexOf(startOfLine, fromIndex + 1);
            String newBlockStr;
            if (nextLineIndex > 0) {
                newBlockStr = karaokeText.substring(fromIndex, nextLineIndex);
                fromIndex = nextLineIndex;
            } else {
                newBlockStr = karaokeText.substring(fromIndex, karaokeText.length());
                fromIndex = -1;
            }
            blockStrings.add(newBlockStr);
        }
        return blockStrings;
    }
}
