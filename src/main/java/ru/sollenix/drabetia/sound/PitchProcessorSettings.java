/*
 * Immutable settings for TarsosDSP's PitchProcessor. The two-argument constructor fills in the
 * default algorithm, so callers that know only the audio format still get a complete set.
 */
package ru.sollenix.drabetia.sound;

import be.tarsos.dsp.pitch.PitchProcessor;

/**
 * Pitch estimation settings: algorithm, sample rate and analysis buffer size in samples.
 */
public class PitchProcessorSettings {

    /**
     * Used by the two-argument constructor, which the default factory of AudioSettings calls.
     */
    private static final PitchProcessor.PitchEstimationAlgorithm DEFAULT_ALGORITHM =
            PitchProcessor.PitchEstimationAlgorithm.FFT_YIN;

    private final PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm;
    private final int sampleRate;
    private final int audioBufferSize;

    public PitchProcessorSettings(PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm,
                                  int sampleRate,
                                  int audioBufferSize) {
        this.pitchEstimationAlgorithm = pitchEstimationAlgorithm;
        this.sampleRate = sampleRate;
        this.audioBufferSize = audioBufferSize;
    }

    public PitchProcessorSettings(int sampleRate, int audioBufferSize) {
        this(DEFAULT_ALGORITHM, sampleRate, audioBufferSize);
    }

    public PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm() {
        return pitchEstimationAlgorithm;
    }

    /**
     * The enum name, as stored under "PITCH_ALG".
     */
    public String pitchEstimationAlgorithmName() {
        // This is the exact constant name, so PitchEstimationAlgorithm.valueOf turns the stored
        // string back into the same value.
        return pitchEstimationAlgorithm.name();
    }

    public int sampleRate() {
        return sampleRate;
    }

    public int audioBufferSize() {
        return audioBufferSize;
    }
}
