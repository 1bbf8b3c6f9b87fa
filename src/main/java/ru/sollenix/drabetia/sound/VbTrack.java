/*
 * Holds the figures shown for one midi track when the user picks which track is sung. Every field
 * is set once in the constructor and never changes, so changed counts or a changed main choice
 * need a new instance.
 */
package ru.sollenix.drabetia.sound;

/**
 * A track of a midi file as offered for choosing the vocal track: its position in the file, its
 * name, how many notes it has, how many of those overlap another note of the track (a chord
 * track rather than a voice), and whether it is the current vocal ("main") track.
 */
public class VbTrack {

    private final int number;
    private final String name;
    private final int notesCount;
    private final int sameNotesCount;
    private final boolean isMain;

    public VbTrack(int number, String name, int notesCount, int sameNotesCount, boolean isMain) {
        this.number = number;
        this.name = name;
        this.notesCount = notesCount;
        this.sameNotesCount = sameNotesCount;
        this.isMain = isMain;
    }
}
