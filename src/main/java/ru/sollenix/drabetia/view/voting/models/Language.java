/*
 * Row model for the language picker. id, title and code never change after construction, while
 * isChoose flips as the selection moves between rows.
 */
package ru.sollenix.drabetia.view.voting.models;

/**
 * A language a song can be added in: title is the shown name, code the locale code sent with the
 * song.
 */
public class Language {

    private final int id;
    /**
     * The only mutable field. LanguagesViewHolder reads it when binding, so a row must be bound
     * again before a change shows.
     */
    private boolean isChoose;
    private final String title;
    private final String code;

    /**
     * The caller sets the starting selection; nothing here stops two languages from both being
     * chosen.
     */
    public Language(int id, boolean isChoose, String title, String code) {
        this.id = id;
        this.isChoose = isChoose;
        this.title = title;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
