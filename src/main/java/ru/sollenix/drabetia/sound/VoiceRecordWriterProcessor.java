/*
 * Writes audio from a TarsosDSP processing chain into a WAV file whose length is fixed in advance.
 * The constructor reserves a 44-byte header slot and zero-fills room for the given number of
 * milliseconds, leaving the file pointer at the first audio byte. While recording is on, process
 * writes each event's bytes at the pointer, overwriting the zeros. rewind moves the pointer back,
 * and reset zero-fills the body again. processingFinished writes the real header at offset 0 and
 * closes the file, so it must come last.
 */
package ru.sollenix.drabetia.sound;

import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.writer.WaveHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import ru.sollenix.drabetia.view.AnalyticEvents;

public class VoiceRecordWriterProcessor implements AudioProcessor, VoiceRecordWriter {

    /**
     * Audio data always starts at this offset; rewind and reset never move the pointer below it.
     */
    private static final int HEADER_LENGTH = 44;

    private TarsosDSPAudioFormat audioFormat;
    private RandomAccessFile output;
    private final int duration;
    private boolean recording;
    /**
     * Data length written into the WAV header. It is set once to the full pre-allocated capacity,
     * not to the number of bytes actually recorded.
     */
    private int audioLen;
    /**
     * Bytes of audio per millisecond, truncated to an int. Each offset in rewind and each
     * zero-fill chunk is a multiple of it.
     */
    private int bytesInMs;

    VoiceRecordWriterProcessor(TarsosDSPAudioFormat audioFormat, RandomAccessFile output, int duration) {
        this.audioFormat = audioFormat;
        this.output = output;
        this.duration = duration;
        initFile(duration);
    }

    private void initFile(int duration) {
        // Example: 44100 Hz, 16 bits, 1 channel gives 44100*16*1/8/1000 = 88.2, stored as 88.
        bytesInMs = (int) (audioFormat.getSampleRate() * audioFormat.getSampleSizeInBits() * audioFormat.getChannels() / 8f / 1000f);
        int bytesCapacity = bytesInMs * duration;

        try {
            audioLen = bytesCapacity;
            // Zero placeholder for the header. processingFinished overwrites it once the format
            // and length are final.
            output.write(new byte[HEADER_LENGTH]);
            fillFileWithEmptyBytes(duration);
        } catch (IOException e) {
            Log.e("DRABETIA", e.getMessage(), e);
        }
    }

    /**
     * Writes duration chunks of bytesInMs zeros after the header, then seeks back to the header
     * end so the next write replaces audio from the beginning.
     */
    private void fillFileWithEmptyBytes(int duration) throws IOException {
        output.seek(HEADER_LENGTH);
        for (int i = 0; i < duration; i++) {
            output.write(new byte[bytesInMs]);
        }
        output.seek(HEADER_LENGTH);
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        if (recording) {
            try {
                // The write is skipped once the descriptor is no longer valid, for example after
                // processingFinished has closed the file.
                if (output.getFD().valid()) {
                    output.write(audioEvent.getByteBuffer());
                }
            } catch (IOException e) {
                AnalyticEvents.getInstance().exception(new Exception("Cannot record another byte array in file", e));
                Log.e("DRABETIA", e.getMessage(), e);
            }
        }
        // Always returns true, so the event keeps flowing to the processors after this one in the
        // chain.
        return true;
    }

    @Override
    public void processingFinished() {
        // The bit depth passed is a fixed 16, and the length is the pre-allocated capacity from
        // initFile.
        WaveHeader header = new WaveHeader(
                WaveHeader.FORMAT_PCM,
                (short) audioFormat.getChannels(),
                (int) audioFormat.getSampleRate(),
                (short) 16,
                audioLen);
        ByteArrayOutputStream header_buffer = new ByteArrayOutputStream();
        try {
            if (!output.getFD().valid()) {
                return;
            }
            header.write(header_buffer);
            // Seeks back to the start so the placeholder bytes are replaced. Closing afterwards
            // leaves later process and reset calls to their descriptor checks.
            output.seek(0);
            output.write(header_buffer.toByteArray());
            output.close();
        } catch (IOException e) {
            AnalyticEvents.getInstance().exception(new Exception("Cannot finished record in file", e));
            Log.e("DRABETIA", e.getMessage(), e);
        }
    }

    @Override
    public void startRecording() {
        if (!recording) {
            recording = true;
        }
    }

    @Override
    public void stopRecording() {
        if (recording) {
            recording = false;
        }
    }

    @Override
    public void rewind(int fromMs, int toMs) {
        // Example: fromMs 5000, toMs 3000 with 88 bytes/ms moves the pointer back 2000*88 = 176000
        // bytes. If toMs is larger, diffMs is negative and the pointer moves forward instead.
        int diffMs = fromMs - toMs;
        try {
            // Moves the pointer back by (fromMs - toMs) * bytesInMs. The pointer is clamped so it
            // never lands inside the header.
            long newPointer = output.getFilePointer() - diffMs * bytesInMs;
            if (newPointer < HEADER_LENGTH) {
                output.seek(HEADER_LENGTH);
            } else {
                output.seek(newPointer);
            }
        } catch (IOException e) {
            AnalyticEvents.getInstance().exception(new Exception("Cannot rewind in file", e));
            Log.e("DRABETIA", e.getMessage(), e);
        }
    }

    @Override
    public void reset() {
        try {
            if (!output.getFD().valid()) {
                return;
            }
            // Clears the whole recording back to zeros and leaves the pointer at the header end.
            // The recording flag is left as it was.
            output.seek(HEADER_LENGTH);
            fillFileWithEmptyBytes(duration);
        } catch (IOException e) {
            AnalyticEvents.getInstance().exception(new Exception("Cannot reset record exercise", e));
            Log.e("DRABETIA", e.getMessage(), e);
        }
    }
}
