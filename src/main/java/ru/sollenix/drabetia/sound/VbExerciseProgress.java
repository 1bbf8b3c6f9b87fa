/*
 * Holds one exercise's MIDI file, scoring settings, live voice progress and both recordings, and
 * turns them into VbExerciseResult snapshots on demand. Each call reads the voice list at that
 * moment, so a result reflects the voice samples collected up to when it was built.
 */
package ru.sollenix.drabetia.sound;

import java.util.List;

public class VbExerciseProgress {

    private final VbMidiFile midiFile;
    private final LessonCalcResultSettings settings;
    private final VoiceProgress voiceProgress;
    private final ExerciseRecord exerciseRecord;
    private final ExerciseMp3Record exerciseMp3Record;

    public VbExerciseProgress(VbMidiFile midiFile, LessonCalcResultSettings settings,
                              VoiceProgress voiceProgress, ExerciseRecord exerciseRecord, ExerciseMp3Record exerciseMp3Record) {
        this.midiFile = midiFile;
        this.settings = settings;
        this.voiceProgress = voiceProgress;
        this.exerciseRecord = exerciseRecord;
        this.exerciseMp3Record = exerciseMp3Record;
    }

    /**
     * Scores every vocal note of the file, because no cut-off time is passed.
     */
    public VbExerciseResult result() {
        return new VbExerciseResult(midiFile, voiceProgress.voiceList(), settings, exerciseRecord, exerciseMp3Record);
    }

    /**
     * Passing currentMs limits scoring to notes ending at or before it; a null value scores all
     * notes, the same as result().
     */
    public VbExerciseResult resultBeforeStop(Long currentMs) {
        return new VbExerciseResult(midiFile, voiceProgress.voiceList(), settings, currentMs, exerciseRecord, exerciseMp3Record);
    }

    public List<VbVoice> getVoiceList() {
        return voiceProgress.voiceList();
    }
}
