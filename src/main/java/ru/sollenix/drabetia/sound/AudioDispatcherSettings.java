/*
 * Immutable value holding the microphone read format. AudioSettings builds it with the same sample
 * rate and buffer size it gives the pitch processor. bufferSizeDelayMs divides by this sample
 * rate, so a zero rate makes that call throw.
 */
package ru.sollenix.drabetia.sound;

/**
 * Microphone reading settings: sample rate, buffer size in samples and how many samples each
 * buffer repeats from the previous one.
 */
public class AudioDispatcherSettings {

    private final int sampleRate;
    private final int audioBufferSize;
    private final int bufferOverlap;

    public AudioDispatcherSettings(int sampleRate, int audioBufferSize, int bufferOverlap) {
        this.sampleRate = sampleRate;
        this.audioBufferSize = audioBufferSize;
        this.bufferOverlap = bufferOverlap;
    }

    public int sampleRate() {
        return sampleRate;
    }

    public int audioBufferSize() {
        return audioBufferSize;
    }

    public int bufferOverlap() {
        return bufferOverlap;
    }
}
