/*
 * Immutable note-and-time pair. compareTo sorts by timestamp and differenceInMs gives the absolute
 * gap, so a sorted collection of these holds notes in the order they were heard.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import androidx.annotation.NonNull;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * A note heard at a moment in time (System.currentTimeMillis() based). Ordered by that time,
 * earliest first.
 */
public class TimelineNote implements Comparable<TimelineNote> {

    private final NoteSign noteSign;
    private final Long timeMillis;

    public TimelineNote(NoteSign noteSign, Long timeMillis) {
        this.noteSign = noteSign;
        this.timeMillis = timeMillis;
    }

    public NoteSign getNoteSign() {
        return noteSign;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Distance in time to the other note, whichever comes first.
     */
    public long differenceInMs(TimelineNote other) {
        // Both Longs are unboxed; for example, 1000 and 1250 give 250 whichever way round they
        // are.
        return Math.abs(timeMillis - other.timeMillis);
    }

    @Override
    public int compareTo(@NonNull TimelineNote other) {
        // Equal times compare as 0, so a sorted set would keep only one of two notes heard in the
        // same millisecond.
        return timeMillis.compareTo(other.timeMillis);
    }
}
