/*
 * Judges how well the singer hit one MIDI note. The constructor keeps only the voice samples
 * inside the note's accuracy interval. accuracy() narrows them to the note's own span, reads the
 * current difficulty thresholds and combines the note's checks into a VbNoteAccuracy. It also
 * hands each result to the shared settings object.
 */
package ru.sollenix.drabetia.sound;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.domain.userdata.VbNoteAccuracy;
import ru.sollenix.drabetia.utils.AndroidHitNoteDifficulty;
import ru.sollenix.drabetia.utils.AndroidHitNoteDifficultyManager;

public class VbNoteResult implements Serializable {

    private VbNote note;
    private LessonCalcResultSettings settings;
    private List<VbVoice> voiceNotePart;

    public VbNoteResult(VbNote note,
                        List<VbVoice> voiceList,
                        LessonCalcResultSettings settings) {
        this.note = note;

        this.settings = settings;

        // Filtering once here means accuracy() only scans this note's nearby samples, not the
        // whole exercise.
        this.voiceNotePart = partInAccuracyInterval(voiceList);
    }

    private List<VbVoice> partInAccuracyInterval(List<VbVoice> voiceList) {
        // A null voice list is treated as empty, so a note with no samples still gets a result.
        return Stream.ofNullable(Optional.ofNullable(voiceList)
                .orElse(Collections.emptyList()))
                .filter(voice -> note.isInAccuracyInterval(voice.ms()))
                .toList();
    }

    public VbNoteAccuracy accuracy() {

        // Keeps samples between the note start and start plus duration, both ends inclusive: a
        // note at 1000 ms lasting 500 ms keeps samples from 1000 to 1500 ms.
        List<VbVoice> voiceList = Stream
                .ofNullable(voiceNotePart)
                .filter(voice -> voice.ms() >= note.startMs() && voice.ms() <= note.startMs() + note.durationMs())
                .toList();

        // With no samples in the span every flag is false, and the settings object is still
        // updated so it never holds a stale value for this call.
        if (voiceList.isEmpty()) {
            VbNoteAccuracy vbNoteAccuracy = new VbNoteAccuracy(false, false, false, false, false);

            settings.setAccuracy(vbNoteAccuracy);

            return vbNoteAccuracy;
        }

        // Thresholds are read on every call, so a difficulty change affects later accuracy calls
        // without rebuilding the note results.
        AndroidHitNoteDifficulty localAndroidHitNoteDifficulty = AndroidHitNoteDifficultyManager.INSTANCE.getLocalAndroidHitNoteDifficulty();

        long startMs = localAndroidHitNoteDifficulty.getStartMs();
        double durationPercent = localAndroidHitNoteDifficulty.getDurationPercent();
        double hitPercent = localAndroidHitNoteDifficulty.getHitPercent();
        long shortNotesMs = localAndroidHitNoteDifficulty.getShortNotesMs();
        float freqPercent = (float) localAndroidHitNoteDifficulty.getFreqPercent();

        // A short note is passed on start, holding and hit-percent checks automatically, but it
        // must still be in tone.
        boolean isShortNote = note.isShortNote(shortNotesMs);
        boolean isStartNote = isShortNote || note.isStartNote(startMs, voiceList);
        boolean isHoldingNote = isShortNote || note.isHoldingNote(durationPercent, voiceList);
        boolean isVoiceInTone = note.isVoiceInTone(settings.singNoteFreqSimplicity(), freqPercent, voiceList);
        boolean isHitPercent = isShortNote || note.isHitPercent(settings.singNoteFreqSimplicity(), freqPercent, voiceList, hitPercent);

        VbNoteAccuracy vbNoteAccuracy = new VbNoteAccuracy(isHoldingNote, isVoiceInTone, isStartNote, isShortNote, isHitPercent);

        settings.setAccuracy(vbNoteAccuracy);

        return vbNoteAccuracy;
    }

    public VbNote getNote() {
        return note;
    }
}
