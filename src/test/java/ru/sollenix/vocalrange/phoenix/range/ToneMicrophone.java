package ru.sollenix.vocalrange.phoenix.range;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The microphone of the tests: a sine of the frequency set in hz (0 is silence), made as the
 * recorder reads it, so no test waits on real time. Counts the reads.
 */
final class ToneMicrophone implements ShadowAudioRecord.AudioRecordSource {

    private final int sampleRate;
    private double phase;
    volatile double hz;
    final AtomicInteger reads = new AtomicInteger();

    private ToneMicrophone(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Becomes the microphone of every recorder; ShadowAudioRecord.clearSource() undoes it. */
    static ToneMicrophone install(int sampleRate) {
        ToneMicrophone mic = new ToneMicrophone(sampleRate);
        ShadowAudioRecord.setSource(mic);
        return mic;
    }

    private synchronized short next() {
        if (hz == 0) return 0;
        phase += 2 * Math.PI * hz / sampleRate;
        return (short) (16000 * Math.sin(phase));
    }

    @Override
    public int readInByteArray(byte[] out, int off, int n, boolean blocking) {
        for (int i = 0; i + 1 < n; i += 2) {
            short s = next();
            out[off + i] = (byte) s;
            out[off + i + 1] = (byte) (s >> 8);
        }
        reads.incrementAndGet();
        Thread.yield();
        return n;
    }

    @Override
    public int readInShortArray(short[] out, int off, int n, boolean blocking) {
        for (int i = 0; i < n; i++) out[off + i] = next();
        reads.incrementAndGet();
        Thread.yield();
        return n;
    }
}
