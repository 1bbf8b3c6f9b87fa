/*
 * Builds pitch-processor audio settings from the system sample rate. The lowest note to detect is
 * chosen once, from the running app's package name, and is handed with MAX_BUFFER_SIZE to
 * MinBufferSize.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;

public class NewAlgMaxSampleRateMinBufferSize {

    private final Integer systemSampleRate;
    private final NoteSign lowestNote; //fixme: лучше через настройки
    private static final  int MAX_BUFFER_SIZE = 4096;

    /**
     * LibApp.context() must be available at construction. Two specific package names get C_1, and
     * every other package gets C_2.
     */
    public NewAlgMaxSampleRateMinBufferSize(Integer systemSampleRate) {
        this.systemSampleRate = systemSampleRate;
        // todo: dirty hack!
        if (LibApp.context().getPackageName().equals("ru.sollenix.vocalrangeapp")
                || LibApp.context().getPackageName().equals("ru.sollenix.cleversinging")) {
            lowestNote = NoteSign.C_1;
        } else {
            lowestNote = NoteSign.C_2;
        }
    }

    /**
     * Builds a new settings object on each call, using the buffer size that minBufferSizeMaxValue
     * returns for lowestNote.
     */
    public PitchProcessorSettings audioSettings(){
        return new PitchProcessorSettings(
                systemSampleRate,
                new MinBufferSize(
                        MAX_BUFFER_SIZE,
                        systemSampleRate).minBufferSizeMaxValue(lowestNote)
        );
    }
}
