/*
 * Holds one lyric row as word tokens matched by index to a list of notes, and gives its text
 * either in full or only as far as has been sung at a given time. Tokens are joined with "+"
 * turned into a space and lone "-" tokens dropped, then the remaining hyphens are removed, so
 * "sun-" and "shine+" read as "sunshine". The time range runs from the first note's start to the
 * last note's inclusive end, or 0 to 0 with no notes.
 */
package ru.sollenix.drabetia.domain.text;

import com.annimon.stream.Stream;

import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;

public class TextOnMidiKaraokeTextRow implements TextRow{


    private final List<VbNote> vbNotes;
    private final String[] words;
    private final long startTimeMs;
    private final long endTimeMs;



    public TextOnMidiKaraokeTextRow(String[] words, List<VbNote> vbNotes) {

        this.vbNotes = vbNotes;

        this.words = words;
        startTimeMs = vbNotes.isEmpty() ? 0 : vbNotes.get(0).startMs();
        endTimeMs = vbNotes.isEmpty() ? 0 : vbNotes.get(vbNotes.size() - 1).endMsInclusive();


    }

    public int endIndexOfTextOnNoteByMs(Long ms) {
        // Takes the last note in list order that starts at or before ms; if there is none,
        // indexOf(null) gives -1 and 0 is returned.
        VbNote foundNote = Stream.ofNullable(vbNotes).filter(note -> note.startMs() <= ms).findLast().orElse(null);
        int currentNoteIndex = vbNotes.indexOf(foundNote);
        if (currentNoteIndex >= 0) {
            String passedString = "";
            for (int i = 0; i <= currentNoteIndex; i++) {
                String currentWord = words[i];
                if(currentWord.contains("+")){
                    passedString += currentWord.replace("+"," ");
                } else if (currentWord.equals("-")) {
                } else passedString += currentWord;
            }
            // For tokens "sun-" and "shine+" up to index 1: "sun-shine " is trimmed to
            // "sun-shine", the hyphen is removed, and the length returned is 8.
            passedString = passedString.trim().replaceAll("-","");
            return passedString.trim().length();
        }
        return 0;
    }

    public static int count(String source, String target) {
        // Removing every match shortens source by the count times target's length: "a+b+" with "+"
        // gives (4 - 2) / 1 = 2; an empty target throws ArithmeticException.
        return (source.length() - source.replace(target, "").length()) / target.length();
    }

    @Override
    public String getLineText(Long ms) {
        VbNote foundNote = Stream.ofNullable(vbNotes).filter(note -> note.startMs() <= ms).findLast().orElse(null);
        int currentNoteIndex = vbNotes.indexOf(foundNote);
        // An index of -1 passes this check and gives "" because the loop runs zero times; an index
        // at or past the last word also gives "".
        if (currentNoteIndex < words.length) {
            String passedString = "";
            for (int i = 0; i <= currentNoteIndex; i++) {
                String currentWord = words[i];
                if(currentWord.contains("+")){
                    passedString += currentWord.replace("+"," ");
                } else if (currentWord.equals("-")) {
                } else {
                    passedString += currentWord;
                }
            }
            passedString = passedString.replaceAll("-","");
            passedString = passedString.trim();
            return passedString;
        }else {
            return "";
        }

    }

    @Override
    public String text() {
        String returnValue = "";

        for (int i = 0; i < words.length; i++) {
            String currentWord = words[i];
            if(currentWord.contains("+")){
                returnValue += currentWord.replace("+"," ");
            } else if (currentWord.equals("-")) {
            } else {
                returnValue += currentWord;
            }
        }
        returnValue = returnValue.replaceAll("-","");
        returnValue = returnValue.trim();
        return returnValue;
    }

    @Override
    public boolean hasMs(Long ms) {
        // The end is exclusive, so a row with no notes (0 to 0) never matches.
        return ms >= startTimeMs && ms < endTimeMs;
    }

    @Override
    public long getStartTimeMs() {
        return startTimeMs;
    }

    @Override
    public long getEndTimeMs() {
        return endTimeMs;
    }
}
