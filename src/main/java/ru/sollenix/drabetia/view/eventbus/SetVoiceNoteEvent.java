/*
 * Carries the found NoteSign, fixed at construction, from the code that finds it to subscribers on
 * the event bus.
 */
package ru.sollenix.drabetia.view.eventbus;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * Posted when the user's speaking (comfortable) note has been found.
 */
public class SetVoiceNoteEvent {

    private final NoteSign voiceNote;

    public SetVoiceNoteEvent(NoteSign voiceNote) {
        this.voiceNote = voiceNote;
    }

    public NoteSign getVoiceNote() {
        return voiceNote;
    }
}
