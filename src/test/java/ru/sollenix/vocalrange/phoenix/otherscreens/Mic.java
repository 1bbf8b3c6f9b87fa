/*
 * Replaces Robolectric's AudioRecord source with a generated sine wave whose pitch a static field
 * sets, so the screens under test record a known note. A test calls sing before recording and ends
 * with quiet, which silences the tone and drains the main looper.
 */
package ru.sollenix.vocalrange.phoenix.otherscreens;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The microphone of these tests: a steady sine tone at real pace (0 Hz is silence). */
final class Mic {

    /**
     * Volatile because the recording thread reads it while the test thread changes it. A new pitch
     * or silence therefore reaches an open recording without installing a new source.
     */
    private static volatile double hz;

    private Mic() {
    }

    /** From now on every recording hears a tone of this pitch. */
    static void sing(double newHz) {
        hz = newHz;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            final int rate = record.getSampleRate();
            // Counts the samples produced so far, so consecutive reads continue the wave without a
            // phase jump.
            long at;

            @Override
            public int readInShortArray(short[] out, int off, int n, boolean blocking) {
                for (int k = 0; k < n; k++, at++) {
                    // An amplitude of 12000 stays inside the short range of ±32767. At 0 Hz every
                    // sample is 0.
                    out[off + k] = (short) (12000 * Math.sin(2 * Math.PI * hz * at / rate));
                }
                try {
                    // Sleeps n/rate seconds to pace delivery like hardware: 4410 samples at 44100
                    // Hz take 100 ms.
                    Thread.sleep(n * 1000L / rate);
                } catch (InterruptedException ignored) {
                }
                return n;
            }

            @Override
            public int readInByteArray(byte[] out, int off, int n, boolean blocking) {
                // n counts bytes; each 16-bit sample takes two little-endian bytes, so n/2 shorts
                // fill the buffer.
                short[] s = new short[n / 2];
                readInShortArray(s, 0, s.length, blocking);
                ByteBuffer.wrap(out, off, n).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(s);
                return n;
            }
        });
    }

    /**
     * Silence, then lets the pitches already heard reach the screens. A test that sang ends with
     * this: EventBus hands background posts to the main looper, and a post still queued when the
     * test ends would be lost with that looper and stall EventBus's main-thread delivery for the
     * tests after it.
     */
    static void quiet() throws InterruptedException {
        hz = 0;
        // Ten rounds of a 50 ms sleep and a looper drain, about half a second in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
