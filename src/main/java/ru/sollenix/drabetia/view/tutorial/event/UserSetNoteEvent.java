/*
 * Immutable event pairing which end of the range was set, LOW or HIGH, with the note chosen for
 * it; both are stored as given.
 */
package ru.sollenix.drabetia.view.tutorial.event;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * Posted when the user picks the low or the high end of the vocal range.
 */
public class UserSetNoteEvent {

    public enum Type {
        LOW,
        HIGH
    }

    private final Type type;
    private final NoteSign note;

    public UserSetNoteEvent(Type type, NoteSign note) {
        this.type = type;
        this.note = note;
    }

    public Type getType() {
        return type;
    }

    public NoteSign getNote() {
        return note;
    }
}
