/*
 * Decides whether a note counts as hit by building a VbNoteResult from the note, the voice list
 * and the shared settings, then reading its accuracy. Settings stay null until setSettings is
 * called, and each check uses whatever was set last.
 */
package ru.sollenix.drabetia.utils;

import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.sound.LessonCalcResultSettings;
import ru.sollenix.drabetia.sound.VbNoteResult;
import ru.sollenix.drabetia.sound.VbVoice;

public class VbNoteSuccessManager {

    public static VbNoteSuccessManager instance = new VbNoteSuccessManager();
    private LessonCalcResultSettings settings;

    public static VbNoteSuccessManager getInstance() {
        return instance;
    }


    public boolean isContainsNote(VbNote note, List<VbVoice> minVoicesList) {
        VbNoteResult res = new VbNoteResult(note, minVoicesList, settings);
        return res.accuracy().isHittingNote();
    }

    public void setSettings(LessonCalcResultSettings settings) {
        this.settings = settings;
    }
}
