/*
 * Wraps an AudioRecord in an InputStream so that a TarsosDSP AudioDispatcher can pull microphone
 * samples from it. The format given to the dispatcher must match what the recorder produces:
 * 16-bit signed mono little-endian at the same sample rate. The stream starts the recorder on its
 * first read and returns -1 once closed or when the recorder yields nothing. close may come from
 * another thread while a read is blocked.
 */
package ru.sollenix.drabetia.sound.tarsos;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.InputStream;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

/**
 * Builds a dispatcher that reads the microphone as 16-bit mono PCM. Unlike the usual factory it
 * does not insist that the buffer be at least the platform minimum: the recorder gets a buffer of
 * twice audioBufferSize bytes (the size PropperSoundSettingsHardCheck tests), whatever the device
 * reports as its minimum.
 */
public class BufferSizeNoLimitAudioDispatcherFactory {

    /**
     * Throws IllegalArgumentException when the device cannot open the microphone with these
     * settings. Recording starts when the dispatcher first reads, so a dispatcher that is never
     * run does not hold the microphone open.
     */
    public static AudioDispatcher fromDefaultMicrophone(final int sampleRate,
                                                        final int audioBufferSize,
                                                        final int bufferOverlap) {
        // The dispatcher counts audioBufferSize in samples but the recorder wants bytes; 16-bit
        // samples take two bytes each, so 1024 samples need 2048 bytes.
        final AudioRecord audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                audioBufferSize * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // Released before throwing, because the caller never gets the recorder and so could
            // not free it.
            audioRecord.release();
            throw new IllegalArgumentException("Cannot open the microphone at sampleRate " + sampleRate
                    + " with bufferSize " + audioBufferSize);
        }
        // 16 bits, one channel, signed, not big-endian, which matches ENCODING_PCM_16BIT.
        final TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        return new AudioDispatcher(new AudioRecordInputStream(audioRecord), format, audioBufferSize, bufferOverlap);
    }

    /**
     * The recorder seen as a stream of little-endian PCM bytes. close() stops the recorder at once,
     * which wakes a blocked read, and releases it once that read has returned.
     */
    private static class AudioRecordInputStream extends InputStream {

        private final AudioRecord audioRecord;
        private final Object lock = new Object();
        /**
         * Volatile because close() reads and sets it outside the lock, while started is only
         * touched under the lock.
         */
        private volatile boolean closed = false;
        private boolean started = false;

        AudioRecordInputStream(AudioRecord audioRecord) {
            this.audioRecord = audioRecord;
        }

        @Override
        public int read() {
            final byte[] one = new byte[1];
            // Masked to 0..255 so a byte such as 0xFF is not mistaken for the -1 end marker.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            synchronized (lock) {
                if (closed) {
                    return -1;
                }
                if (!started) {
                    // Started under the lock, so only a reading thread starts it and only once.
                    audioRecord.startRecording();
                    started = true;
                }
                final int read = audioRecord.read(buffer, offset, length);
                // Zero or a negative error code from the recorder becomes -1, which ends the
                // dispatcher's reading.
                return read <= 0 ? -1 : read;
            }
        }

        @Override
        public void close() {
            if (closed) {
                return;
            }
            closed = true;
            audioRecord.stop();
            synchronized (lock) {
                audioRecord.release();
            }
        }
    }
}
