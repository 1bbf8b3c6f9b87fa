/*
 * Buffers PCM chunks and millisecond timestamps in memory. writeFile first streams the chunks to a
 * temporary raw file beside the target so the audio length is known. It then writes the RIFF
 * header, a PCM fmt chunk, a cue chunk with one marker per timestamp and the data chunk, copies
 * the raw bytes in and deletes the temporary file.
 */
package ru.sollenix.drabetia.sound;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class AndroidWavWriter {
    private final File wavFile;
    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;
    /**
     * Chunks are written back to back in call order; the arrays are stored as passed, so edits
     * made to them before writeFile show up in the output.
     */
    private final List<byte[]> audioChunks = new ArrayList<>();
    /**
     * Each entry becomes one cue point; it is matched to chunks only by call order, not by any
     * byte offset.
     */
    private final List<Long> timestamps = new ArrayList<>();

    public AndroidWavWriter(File wavFile, int sampleRate, int channels, int bitsPerSample) {
        this.wavFile = wavFile;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public void addChunk(long timestampMs, byte[] chunk) {
        timestamps.add(timestampMs);
        audioChunks.add(chunk);
    }

    public void writeFile() throws IOException {
        // If the target has no parent directory, the null parent makes this name resolve relative
        // to the working directory.
        File tempFile = new File(wavFile.getParent(), "temp_audio.raw");

        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            for (byte[] chunk : audioChunks) {
                out.write(chunk);
            }
        }

        try (RandomAccessFile raf = new RandomAccessFile(wavFile, "rw")) {
            int totalAudioLen = (int) tempFile.length();
            // 36 bytes of header and fmt chunk, plus the cue chunk (8-byte header + 4 + 24 per cue point)
            int totalDataLen = totalAudioLen + 36 + 12 + timestamps.size() * 24;

            // RIFF header
            raf.write("RIFF".getBytes());
            // Worked size: 1000 audio bytes and 2 timestamps give 1000 + 36 + 12 + 48 = 1096.
            raf.write(intToBytes(totalDataLen), 0, 4);
            raf.write("WAVE".getBytes());

            // fmt chunk
            raf.write("fmt ".getBytes());
            raf.write(intToBytes(16), 0, 4); // Subchunk1Size (16 for PCM)
            raf.write(shortToBytes((short) 1), 0, 2); // AudioFormat (1 (PCM))
            raf.write(shortToBytes((short) channels), 0, 2);
            raf.write(intToBytes(sampleRate), 0, 4);
            // Byte rate; 44100 Hz mono 16-bit gives 44100 * 1 * 16 / 8 = 88200.
            raf.write(intToBytes(sampleRate * channels * bitsPerSample / 8), 0, 4);
            // Block align, the bytes per frame across all channels; 16-bit stereo gives 4.
            raf.write(shortToBytes((short) (channels * bitsPerSample / 8)), 0, 2);
            raf.write(shortToBytes((short) bitsPerSample), 0, 2);

            // cue chunk
            writeCueChunk(raf);

            // data chunk
            raf.write("data".getBytes());
            raf.write(intToBytes(totalAudioLen), 0, 4);

            try (RandomAccessFile inRaf = new RandomAccessFile(tempFile, "r")) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = inRaf.read(buffer)) != -1) {
                    raf.write(buffer, 0, n);
                }
            }
        }

        // Удаляем временный файл
        tempFile.delete();
    }

    private void writeCueChunk(RandomAccessFile raf) throws IOException {
        int numCuePoints = timestamps.size();
        int cueChunkSize = 4 + (numCuePoints * 24); // 4 bytes for the cue point count + 24 bytes per cue point

        raf.write("cue ".getBytes());
        raf.write(intToBytes(cueChunkSize), 0, 4); // Chunk size
        raf.write(intToBytes(numCuePoints), 0, 4); // Number of cue points

        for (int i = 0; i < numCuePoints; i++) {
            raf.write(intToBytes(i + 1), 0, 4); // Cue point ID (1-based index)
            // Milliseconds become a sample-frame offset, computed in long and then narrowed to
            // int: 1500 ms at 44100 Hz gives 66150.
            raf.write(intToBytes((int) (timestamps.get(i) * sampleRate / 1000)), 0, 4); // Position in samples
            raf.write("data".getBytes()); // Chunk ID
            // Both starts are 0, pointing at the single data chunk, so the sample offsets alone
            // place each marker.
            raf.write(intToBytes(0), 0, 4); // Chunk start
            raf.write(intToBytes(0), 0, 4); // Block start
            raf.write(intToBytes((int) (timestamps.get(i) * sampleRate / 1000)), 0, 4); // Sample offset
        }
    }

    /**
     * RIFF fields are little-endian: 16 becomes the bytes 0x10 0x00 0x00 0x00.
     */
    private static byte[] intToBytes(int value) {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(value);
        return buffer.array();
    }

    private static byte[] shortToBytes(short value) {
        ByteBuffer buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(value);
        return buffer.array();
    }
}
