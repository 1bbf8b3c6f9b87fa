// Stand-in for TAndroidLame's WaveReader (com.naman14.androidlame is not served by any registry here).
package com.naman14.androidlame;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Reads the 16-bit PCM samples of a RIFF/WAVE file. */
public class WaveReader {
    private final File file;
    private DataInputStream in;
    private int sampleRate;
    private int channels;
    private long dataBytesLeft;

    public WaveReader(File file) {
        this.file = file;
    }

    /** Reads the header up to the start of the samples; fails if the file is not 16-bit PCM WAV. */
    public void openWave() throws IOException {
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        byte[] id = new byte[4];
        in.readFully(id);
        String riff = new String(id, "US-ASCII");
        readIntLE();
        in.readFully(id);
        if (!riff.equals("RIFF") || !new String(id, "US-ASCII").equals("WAVE")) {
            throw new IOException("Not a WAV file: " + file);
        }
        int bits = 0;
        while (true) {
            in.readFully(id);
            String chunk = new String(id, "US-ASCII");
            long size = readIntLE() & 0xFFFFFFFFL;
            if (chunk.equals("fmt ")) {
                int format = readShortLE();
                channels = readShortLE();
                sampleRate = readIntLE();
                readIntLE(); // byte rate
                readShortLE(); // block align
                bits = readShortLE();
                skip(size - 16 + (size & 1));
                if (format != 1 || bits != 16) {
                    throw new IOException("Only 16-bit PCM WAV is supported: " + file);
                }
            } else if (chunk.equals("data")) {
                if (bits == 0) {
                    throw new IOException("WAV data before its fmt chunk: " + file);
                }
                // A header written before the length was known may say 0 or 0xFFFFFFFF.
                dataBytesLeft = size == 0 || size == 0xFFFFFFFFL ? Long.MAX_VALUE : size;
                return;
            } else {
                skip(size + (size & 1));
            }
        }
    }

    /** Reads up to n samples as they come (interleaved if several channels); -1 at the end. */
    public int read(short[] buffer, int n) throws IOException {
        int count = 0;
        while (count < n && dataBytesLeft >= 2) {
            try {
                buffer[count] = (short) readShortLE();
            } catch (EOFException e) {
                dataBytesLeft = 0;
                break;
            }
            dataBytesLeft -= 2;
            count++;
        }
        return count == 0 ? end() : count;
    }

    /** Reads up to n stereo frames into left and right; returns the frame count, -1 at the end. */
    public int read(short[] left, short[] right, int n) throws IOException {
        int count = 0;
        while (count < n && dataBytesLeft >= 4) {
            try {
                short l = (short) readShortLE();
                right[count] = (short) readShortLE();
                left[count] = l;
            } catch (EOFException e) {
                dataBytesLeft = 0;
                break;
            }
            dataBytesLeft -= 4;
            count++;
        }
        return count == 0 ? end() : count;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    /** Closes the file. */
    public void closeWaveFile() throws IOException {
        in.close();
    }

    /** Closes the file once all samples are read. */
    private int end() throws IOException {
        in.close();
        return -1;
    }

    private int readShortLE() throws IOException {
        int lo = in.readUnsignedByte();
        return lo | (in.readUnsignedByte() << 8);
    }

    private int readIntLE() throws IOException {
        return readShortLE() | (readShortLE() << 16);
    }

    private void skip(long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                throw new EOFException("WAV file ends inside a chunk: " + file);
            }
            n -= skipped;
        }
    }
}
