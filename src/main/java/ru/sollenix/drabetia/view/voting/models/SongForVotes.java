/*
 * Data holder for a song in voting: remote id, who added it and when, artist, title, image, vote
 * and voter counts, progress and flags. Its natural ordering puts songs with a larger countVote
 * first. equals and hashCode compare every field, so compareTo can return 0 for songs that are not
 * equal. songSearchQuery builds a plus-joined search string from artist and title.
 */
package ru.sollenix.drabetia.view.voting.models;

import java.util.Objects;

public class SongForVotes implements Comparable<SongForVotes> {
    private String songRemoteId;
    private String addBy;
    private String added;
    private String artist;
    private String name;
    private String image;
    private int votes;
    private boolean collected;
    private String comment;
    private boolean isSuccessSongCount;
    private int progress;
    private int countVote;
    // количество проголосовавших

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    /**
     * Returns countVote, the same value as getCountVote; there is no separate user-count field.
     */
    public int getUserCount() {
        return countVote;
    }

    public void setCountVote(int countVote) {
        this.countVote = countVote;
    }

    public String getAddBy() {
        return addBy;
    }

    public void setAddBy(String addBy) {
        this.addBy = addBy;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public int getCountVote() {
        return countVote;
    }

    public String getSongRemoteId() {
        return songRemoteId;
    }

    public void setSongRemoteId(String songRemoteId) {
        this.songRemoteId = songRemoteId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isSuccessSongCount() {
        return isSuccessSongCount;
    }

    public void setSuccessSongCount(boolean isSuccessSongCount) {
        this.isSuccessSongCount = isSuccessSongCount;
    }

    @Override
    public int compareTo(SongForVotes anotherSong) {
        // The arguments are swapped to sort in descending order. For example, this.countVote 3
        // against 7 gives compare(7, 3) = 1, so this song sorts after the other one.
        return Integer.compare(anotherSong.countVote, this.countVote);
    }

    /**
     * Compares all twelve fields, including the mutable progress and vote counts.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SongForVotes song = (SongForVotes) o;
        return votes == song.votes &&
                collected == song.collected &&
                isSuccessSongCount == song.isSuccessSongCount &&
                progress == song.progress &&
                countVote == song.countVote &&
                Objects.equals(songRemoteId, song.songRemoteId) &&
                Objects.equals(addBy, song.addBy) &&
                Objects.equals(added, song.added) &&
                Objects.equals(artist, song.artist) &&
                Objects.equals(name, song.name) &&
                Objects.equals(image, song.image) &&
                Objects.equals(comment, song.comment);
    }

    /**
     * Hashes the same twelve fields as equals. Changing any of them changes the hash, which
     * matters while the song is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(songRemoteId, addBy, added, artist, name, image, votes, comment, collected, isSuccessSongCount, progress, countVote);
    }

    public String songSearchQuery() {
        // artist and name must be non-null. For example, artist " Foo " and name "Bar Baz" give
        // "Foo Bar Baz official music video", which becomes "Foo+Bar+Baz+official+music+video".
        String result = getArtist().trim() + " " + getName().trim();
        result = result + " official music video";
        result = changeAllSpacesToPluses(result);
        return result;
    }

    private String changeAllSpacesToPluses(String text) {
        // replaceAll takes a regex; " " matches only the space character, so tabs stay. Two spaces
        // in a row become "++".
        return text.replaceAll(" ", "+");
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
