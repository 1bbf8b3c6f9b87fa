/*
 * Feeds the samples that Robolectric's ShadowAudioRecord returns on each read. install makes one
 * instance the source of every recorder, play sets the tone, and each read fills the whole
 * requested buffer from next. next steps a phase that is kept across reads, so one buffer joins
 * the next without a jump. Reading and play both hold the instance lock. reads lets a test prove
 * that no recorder ever read.
 */
package ru.sollenix.vocalrange.phoenix.range;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The microphone of the tests: a sine made as the recorder reads it, so no test waits on real
 * time. A change of tone falls between two reads. Counts the reads.
 */
final class ToneMicrophone implements ShadowAudioRecord.AudioRecordSource {

    private final int sampleRate;
    private double hz;
    private double level;
    private double phase;
    final AtomicInteger reads = new AtomicInteger();

    private ToneMicrophone(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Becomes the microphone of every recorder, silent; ShadowAudioRecord.clearSource() undoes it. */
    static ToneMicrophone install(int sampleRate) {
        ToneMicrophone mic = new ToneMicrophone(sampleRate);
        ShadowAudioRecord.setSource(mic);
        return mic;
    }

    /** From the next read on: a sine of hz at level (a fraction of full scale); 0 Hz is silence. */
    synchronized void play(double hz, double level) {
        this.hz = hz;
        this.level = level;
    }

    private short next() {
        // Silence returns 0 and leaves the phase where it was.
        if (hz == 0) return 0;
        // At 44100 samples a second, a 220 Hz tone steps about 0.0313 radians per sample, which is
        // about 200 samples a cycle. At level 0.5 the peak is about 16383.
        phase += 2 * Math.PI * hz / sampleRate;
        return (short) (level * Short.MAX_VALUE * Math.sin(phase));
    }

    @Override
    public synchronized int readInByteArray(byte[] out, int off, int n, boolean blocking) {
        for (int i = 0; i + 1 < n; i += 2) {
            short s = next();
            // Each sample goes out as 16-bit little-endian PCM: the low byte, then the high byte.
            out[off + i] = (byte) s;
            out[off + i + 1] = (byte) (s >> 8);
        }
        reads.incrementAndGet();
        return n;
    }

    @Override
    public synchronized int readInShortArray(short[] out, int off, int n, boolean blocking) {
        for (int i = 0; i < n; i++) out[off + i] = next();
        reads.incrementAndGet();
        return n;
    }
}
