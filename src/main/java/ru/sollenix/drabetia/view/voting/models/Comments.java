/*
 * Plain mutable holder filled through setters, one instance per vote with comment. The display
 * code reads the name, text, avatar, vote count and the timestamp string that was already
 * formatted.
 */
package ru.sollenix.drabetia.view.voting.models;

/**
 * One vote with its comment on a song, as returned by the songs' votes summary.
 */
public class Comments {

    private String author;
    private String name;
    private String text;
    private String avatar;
    /**
     * Held as an int; whatever the data source sends is stored without checks.
     */
    private int votes;
    /**
     * Date of the vote formatted for display.
     */
    private String timestamp;
    /**
     * Time of the vote in ms since the epoch.
     */
    private long lngTimestamp;

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Stored as given; this class formats nothing, so the caller supplies the text to display.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The raw time has a setter only here; it is kept next to the formatted string.
     */
    public void setLngTimestamp(long lngTimestamp) {
        this.lngTimestamp = lngTimestamp;
    }
}
