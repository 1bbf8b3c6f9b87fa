/*
 * Keeps timestamped note readings in insertion order and measures how long the latest sign has
 * been held. add() drops null entries and undefined signs, lastNote() returns the newest entry,
 * and lastNoteDuration() spans the times of the run that sameLastTimelineNotes() collects. The
 * queue is a ConcurrentLinkedQueue, which allows concurrent adds and iteration without locking.
 */
package ru.sollenix.drabetia.view.tutorial.view;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.sollenix.drabetia.domain.music.NoteSign;

public class TimeLineNotes {

    private Queue<TimelineNote> timelineNotes = new ConcurrentLinkedQueue<>();

    public void add(TimelineNote note) {
        if (note == null) {
            return;
        }
        if (note.getNoteSign() == null || note.getNoteSign() == NoteSign.UNDEFINED) {
            return;
        }
        timelineNotes.add(note);
    }

    /**
     * Falls back to an UNDEFINED entry at time 0 when the queue is empty, so callers never get
     * null.
     */
    public TimelineNote lastNote() {
        return Stream.ofNullable(timelineNotes)
                .withoutNulls()
                .findLast()
                .orElse(new TimelineNote(NoteSign.UNDEFINED, 0L));
    }

    /**
     * Latest minus earliest time in the run, so a run at 5000, 5400 and 5900 ms gives 900; an
     * empty run gives 0.
     */
    public Long lastNoteDuration() {
        List<TimelineNote> notes = sameLastTimelineNotes();
        Long maxTime = Stream.ofNullable(notes)
                .map(TimelineNote::getTimeMillis)
                .max((o1, o2) -> o1.compareTo(o2))
                .orElse(0L);

        Long minTime = Stream.ofNullable(notes)
                .map(TimelineNote::getTimeMillis)
                .min((o1, o2) -> o1.compareTo(o2))
                .orElse(0L);

        return maxTime - minTime;
    }

    private List<TimelineNote> sameLastTimelineNotes() {
        List<TimelineNote> double_seconds_period_notes = new ArrayList<>();
        TimelineNote last_note = lastNote();
        if (last_note == null) {
            return double_seconds_period_notes;
        }

        List<TimelineNote> notes = Stream.ofNullable(timelineNotes)
                .sorted(Collections.reverseOrder())
                .toList();
        if (notes.isEmpty()) {
            return double_seconds_period_notes;
        }

        // Walks the entries pairwise in reverse natural order. Each pair joins the run while both
        // have the last note's sign and are under 1000 ms apart. The first mismatch or gap
        // ends the run, and fewer than two entries give an empty run.
        for (int i = 0; i < notes.size() - 1; i++) {
            TimelineNote first = notes.get(i);
            TimelineNote second = notes.get(i + 1);
            if (first.getNoteSign().equals(last_note.getNoteSign())
                    && second.getNoteSign().equals(last_note.getNoteSign())
                    && first.differenceInMs(second) < 1_000) {
                // The first entry is added only for the first pair; each later pair shares its
                // first entry with the previous pair's second, so each entry appears once and
                // three linked entries give a list of three.
                if (i == 0) {
                    double_seconds_period_notes.add(first);
                }
                double_seconds_period_notes.add(second);
            } else {
                break;
            }
        }

        return double_seconds_period_notes;
    }

    public void clear() {
        timelineNotes.clear();
    }
}
