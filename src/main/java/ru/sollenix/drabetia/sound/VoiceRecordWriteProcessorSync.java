/*
 * Records microphone audio on a thread of its own into HelperForRecordFile, keeping only buffers
 * read while the track plays and has moved on, and ends with a WAV file. The constructor writes a
 * header sized for the whole track; processingFinished stops the recording, releases the recorder
 * and appends the merged audio after that header. The volatile isRecording flag is shared between
 * the control methods and the read thread. As a TarsosDSP processor it passes every audio event
 * through unchanged.
 */
package ru.sollenix.drabetia.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.writer.WaveHeader;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import ru.sollenix.drabetia.utils.UtilsForSongFile;

public class VoiceRecordWriteProcessorSync implements AudioProcessor, VoiceRecordWriter {

    private static final String TAG = "VoiceRecordWriteProcessorSync";

    private final int sampleRate;
    private final int channels;
    private final int bufferSize;
    private final CurrentTick currentTick;

    private long previousCurrentTickMs = 0L;
    private volatile boolean isRecording;

    private RandomAccessFile raWavFile;
    private AudioRecord audioRecord;
    private Thread recordingThread;
    private WaveHeader waveHeader;

    private boolean isNeedStartChunk = true;
    private final long duration;

    public VoiceRecordWriteProcessorSync(String filePath, int sampleRate, int channels, int bytesPerSample,
                                         CurrentTick currentTick) {

        this.sampleRate = sampleRate;
        this.channels = channels;
        this.currentTick = currentTick;

        int minBufferSize = AudioRecord.getMinBufferSize(
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );

        // Twice the platform minimum, but at least 8192 bytes: a minimum of 3584 gives 7168, which
        // is raised to 8192.
        bufferSize = Math.max(minBufferSize * 2, 8192);

        // The duration is read once here and sizes both the helper and the WAV header.
        duration = currentTick.getDuration();

        HelperForRecordFile.INSTANCE.initTestAudioManager(
                currentTick, sampleRate, channels, bytesPerSample, bufferSize, filePath, duration
        );

        // Failures are only logged, so the file or the recorder may stay null; convertToWav then
        // writes nothing.
        try {
            raWavFile = new RandomAccessFile(filePath, "rw");
            initFile();
            createAudioRecord();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "fileNotFoundException: " + e);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e);
        }
    }

    private void createAudioRecord() {
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
        );
    }

    public void stopAudioRecord() {
        // Clearing the flag ends the read loop; join waits until the thread has left it.
        isRecording = false;

        audioRecord.stop();

        if (recordingThread == null) {
            return;
        }
        try {
            recordingThread.join();
        } catch (InterruptedException e) {
            Log.e(TAG, "error: " + e);
        }
    }

    private void releaseAudioRecord() {
        if (audioRecord == null) {
            return;
        }
        audioRecord.release();
        audioRecord = null;
    }

    private void initFile() throws IOException {
        int bytesInMs = (int) UtilsForSongFile.calculateBytesInMs(sampleRate, channels);
        // The data size covers the full track length, whatever part of it is actually recorded.
        int dataSize = bytesInMs * (int) duration;
        // Truncates any earlier contents so the header and audio start fresh.
        raWavFile.setLength(0);
        addHeaderToFile(raWavFile, dataSize);
    }

    private void addHeaderToFile(RandomAccessFile raWavFile, int dataSize) throws IOException {
        waveHeader = new WaveHeader((short) 1,
                (short) channels,
                sampleRate,
                (short) 16,
                dataSize);

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        waveHeader.write(out);

        // The header goes at offset 0 and leaves the file pointer right after it, which is where
        // convertToWav writes the audio.
        raWavFile.seek(0);
        raWavFile.write(out.toByteArray());
    }

    @Override
    public void startRecording() {
        // A second start while recording is ignored.
        if (isRecording) {
            return;
        }

        isRecording = true;
        // Makes the first kept buffer of this session open a new chunk in the helper.
        isNeedStartChunk = true;

        if (audioRecord != null) {
            // Baseline position: a buffer is kept only once the track has moved past it.
            previousCurrentTickMs = currentTick.ms();

            recordingThread = new Thread(this::readVoice);
            recordingThread.start();

            audioRecord.startRecording();
        }
    }

    private void startChunk() {
        isNeedStartChunk = false;
        HelperForRecordFile.INSTANCE.start();
    }

    private void readVoice() {
        while (isRecording) {
            byte[] data = new byte[bufferSize];

            final int read = audioRecord.read(data, 0, data.length);
            // Only keep data captured while the track is playing and has moved forward
            if (read <= 0
                    || previousCurrentTickMs >= currentTick.ms()
                    || !currentTick.isPlaying()) {
                continue;
            }

            // A chunk is opened at the first kept buffer, not when recording starts, so silence
            // before playback advances is not captured.
            if (isNeedStartChunk) {
                startChunk();
            }

            HelperForRecordFile.INSTANCE.read(data);

            // Advanced only on kept buffers, so a paused or stalled track keeps rejecting reads.
            previousCurrentTickMs = currentTick.ms();
        }
    }

    @Override
    public void stopRecording() {
        if (!isRecording) {
            return;
        }

        isRecording = false;

        if (audioRecord != null) {
            stopAudioRecord();
        }

        // Runs after stopAudioRecord has joined the read thread, so no read is left running when
        // the helper stops.
        HelperForRecordFile.INSTANCE.stop();
    }

    private void convertToWav() throws IOException {
        if (waveHeader == null || raWavFile == null) {
            return;
        }

        try {
            // Merged audio follows the header; the file is closed even if the write throws.
            raWavFile.write(HelperForRecordFile.INSTANCE.buildMergedAudio());
        } finally {
            raWavFile.close();
        }
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        // Recording runs on its own thread; audio events are passed through untouched
        return true;
    }

    @Override
    public void processingFinished() {
        // Stops and releases the recorder before writing, so the file is complete when processing
        // ends.
        stopRecording();
        releaseAudioRecord();

        try {
            convertToWav();
        } catch (IOException e) {
            Log.e(TAG, "Stop recording error", e);
        }
    }

    @Override
    public void reset() {
        HelperForRecordFile.INSTANCE.reset();
        // Clears the recorded data in the helper and has it recalculate its delay.
        HelperForRecordFile.INSTANCE.recalculateDelayMs();
    }

    @Override
    public void rewind(int fromMs, int toMs) {

    }
}
