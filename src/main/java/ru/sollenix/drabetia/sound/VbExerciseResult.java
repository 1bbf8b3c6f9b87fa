/*
 * Scores a finished or stopped exercise by turning each vocal note of the MIDI file into a
 * VbNoteResult built from a copy of the collected voice samples. The optional currentMs cut-off
 * and the isNeed100Percent flag choose which notes are scored and how the VbExcerciseAccuracy is
 * built. The recordings are only carried along for callers.
 */
package ru.sollenix.drabetia.sound;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbExcerciseAccuracy;

public class VbExerciseResult {

    private final VbMidiFile midiFile;
    private final List<VbVoice> voiceList;
    private final Long currentMs;
    private final LessonCalcResultSettings settings;
    private final ExerciseRecord exerciseRecord;
    private final ExerciseMp3Record exerciseMp3Record;

    /**
     * The only mutable field; it can be switched after construction through setNeed100Percent and
     * changes what exerciseAccuracy returns.
     */
    private boolean isNeed100Percent;

    public VbExerciseResult(VbMidiFile midiFile, List<VbVoice> voiceList, LessonCalcResultSettings settings,
                            Long currentMs, ExerciseRecord exerciseRecord, ExerciseMp3Record exerciseMp3Record) {
        this.midiFile = midiFile;
        // The copy freezes the samples, so voices added to the source list later do not change
        // this result; a null list throws here.
        this.voiceList = new ArrayList<>(voiceList);
        this.currentMs = currentMs;
        this.settings = settings;
        this.exerciseRecord = exerciseRecord;
        this.exerciseMp3Record = exerciseMp3Record;
        this.isNeed100Percent = false;
    }

    public VbExerciseResult(VbMidiFile midiFile, List<VbVoice> voiceList, LessonCalcResultSettings settings,
                            ExerciseRecord exerciseRecord, ExerciseMp3Record exerciseMp3Record) {
        this(midiFile, voiceList, settings, null, exerciseRecord, exerciseMp3Record);
    }

    /**
     * Always leaves currentMs null, so with the flag off all notes are scored, just as with the
     * five-argument constructor.
     */
    public VbExerciseResult(VbMidiFile midiFile, List<VbVoice> voiceList, LessonCalcResultSettings settings,
                            ExerciseRecord exerciseRecord, ExerciseMp3Record exerciseMp3Record, boolean isNeed100Percent) {
        this.midiFile = midiFile;
        this.voiceList = new ArrayList<>(voiceList);
        this.currentMs = null;
        this.settings = settings;
        this.exerciseRecord = exerciseRecord;
        this.exerciseMp3Record = exerciseMp3Record;
        this.isNeed100Percent = isNeed100Percent;
    }

    /**
     * The flag is checked first, so a set flag scores all notes and ignores currentMs; otherwise a
     * non-null currentMs limits scoring to notes already finished.
     */
    public VbExcerciseAccuracy exerciseAccuracy() {
        if (isNeed100Percent) {
            return new VbExcerciseAccuracy(byEachNote(), true);
        }
        if (currentMs == null) {
            return new VbExcerciseAccuracy(byEachNote());
        }
        return new VbExcerciseAccuracy(byEachNoteBeforeMs(currentMs));
    }

    /**
     * A note is kept only if its inclusive end is at or before currentMs: with currentMs 5000, a
     * note ending at 5000 counts and one ending at 5001 is left out. A null note list gives an
     * empty list.
     */
    private List<VbNoteResult> byEachNoteBeforeMs(Long currentMs) {
        return Stream.ofNullable(midiFile.vocalNoteList())
                .filter(note -> note.endMsInclusive() <= currentMs)
                .map(note -> new VbNoteResult(note, voiceList, settings))
                .toList();
    }

    private List<VbNoteResult> byEachNote() {
        return Stream.ofNullable(midiFile.vocalNoteList())
                .map(note -> new VbNoteResult(note, voiceList, settings))
                .toList();
    }

    public ExerciseRecord getExerciseRecord() {
        return exerciseRecord;
    }

    public ExerciseMp3Record getExerciseMp3Record() {
        return exerciseMp3Record;
    }

    public List<VbVoice> getVoiceList() {
        return voiceList;
    }

    public void setNeed100Percent(boolean need100Percent) {
        isNeed100Percent = need100Percent;
    }
}
