package ru.sollenix.drabetia.sound;

/**
 * Stores one lyric fragment from a MIDI text event: the constructor classifies its leading marker
 * as a new line, block or word, then strips that marker. midiTextStr rebuilds a string with the
 * matching prefix and spacing.
 */
public class VbText {

    private String text;
    private boolean oneWord;
    private NewBlockOrLine newBlockOrLine;

    public VbText(String text, boolean oneWord) {
        // Classified from the raw text before trimming, so the marker still decides the type after
        // it is removed.
        this.newBlockOrLine = NewBlockOrLine.fromText(text);
        this.text = cutTechnicalSymbols(text);
        this.oneWord = oneWord;
    }

    /**
     * Trims the text and drops at most one leading backslash or slash.
     */
    private String cutTechnicalSymbols(String text) {
        text = text.trim();
        if (text.startsWith("\\") || text.startsWith("/")) {
            text = text.substring(1);
        }
        return text;
    }

    /**
     * Examples with text "la": NEW_LINE and not oneWord gives "\la "; no prefix and not oneWord
     * gives " la "; no prefix and oneWord gives "la"; NEW_WORD and oneWord gives " la".
     */
    public String midiTextStr() {
        String prefix = getPrefix();
        return new StringBuilder()
                .append(prefix.isEmpty() ? oneWord ? "" : " " : prefix)
                .append(text)
                .append(!oneWord ? " " : "")
                .toString();
    }

    private String getPrefix() {
        switch (newBlockOrLine) {
            case NEW_LINE: return "\\";
            case NEW_BLOCK: return "/";
            case NEW_WORD: return " ";
            default: return "";
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isOneWord() {
        return oneWord;
    }

    public void setOneWord(boolean oneWord) {
        this.oneWord = oneWord;
    }

    public NewBlockOrLine getNewBlockOrLine() {
        return newBlockOrLine;
    }

    public void setNewBlockOrLine(NewBlockOrLine newBlockOrLine) {
        this.newBlockOrLine = newBlockOrLine;
    }
}
