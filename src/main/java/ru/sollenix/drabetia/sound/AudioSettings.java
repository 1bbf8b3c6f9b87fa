/*
 * Groups the silence level with the pitch and dispatcher settings. Only dbLevel can change after
 * construction, through setDbLevel; the two settings objects stay fixed. The default factory
 * builds both from one sample rate and buffer size so that they agree.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.C;

/**
 * Everything the microphone pipeline needs: the silence level in dB, the pitch processor settings
 * and the dispatcher settings. SoundSettingsStorage keeps them in "SOUND_SETTINGS".
 */
public class AudioSettings {

    /**
     * Buffers do not overlap by default, so any buffer size is valid for the dispatcher.
     */
    private static final int DEFAULT_BUFFER_OVERLAP = 0;

    private double dbLevel;
    private final PitchProcessorSettings pitchProcessorSettings;
    private final AudioDispatcherSettings audioDispatcherSettings;

    public AudioSettings(double dbLevel,
                         PitchProcessorSettings pitchProcessorSettings,
                         AudioDispatcherSettings audioDispatcherSettings) {
        this.dbLevel = dbLevel;
        this.pitchProcessorSettings = pitchProcessorSettings;
        this.audioDispatcherSettings = audioDispatcherSettings;
    }

    /**
     * Default algorithm and silence level, the same buffer size for reading and for pitch
     * detection, no overlap.
     */
    public static AudioSettings defaultSettingsFromBufferSizeAndSampleRate(int bufferSize, int sampleRate) {
        // The starting silence level comes from GAME_MIC_SENSITIVITY_DEFAULT; setDbLevel can
        // replace it later.
        return new AudioSettings(
                C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT,
                new PitchProcessorSettings(sampleRate, bufferSize),
                new AudioDispatcherSettings(sampleRate, bufferSize, DEFAULT_BUFFER_OVERLAP));
    }

    public PitchProcessorSettings getPitchProcessorSettings() {
        return pitchProcessorSettings;
    }

    public AudioDispatcherSettings getAudioDispatcherSettings() {
        return audioDispatcherSettings;
    }

    public double dbLevel() {
        return dbLevel;
    }

    public void setDbLevel(double dbLevel) {
        this.dbLevel = dbLevel;
    }

    /**
     * How late a pitch arrives because a whole buffer is read first: buffer length in ms, e.g.
     * 1024 samples at 44100 Hz give 23 ms.
     */
    public int bufferSizeDelayMs() {
        // 1000L makes the product a long, so large buffers cannot overflow int. The division
        // truncates: 1024000 / 44100 = 23.2, returned as 23. A sample rate of 0 throws
        // ArithmeticException.
        return (int) (audioDispatcherSettings.audioBufferSize() * 1000L / audioDispatcherSettings.sampleRate());
    }
}
