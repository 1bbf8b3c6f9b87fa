// Stand-in for TarsosDSP's WaveHeader (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp.writer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The 44-byte RIFF/WAVE header of a PCM file: RIFF chunk, "fmt " chunk and "data" chunk header,
 * all little-endian.
 */
public class WaveHeader {

    public static final short FORMAT_PCM = 1;

    private final short format;
    private final short numChannels;
    private final int sampleRate;
    private final short bitsPerSample;
    private final int numBytes;

    public WaveHeader(short format, short numChannels, int sampleRate, short bitsPerSample, int numBytes) {
        this.format = format;
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.numBytes = numBytes;
    }

    /**
     * TarsosDSP's WaveHeader.write returns the number of header bytes written (44); this stub's
     * write returns nothing.
     */
    public void write(OutputStream out) throws IOException {
        final int blockAlign = numChannels * bitsPerSample / 8;
        writeId(out, "RIFF");
        writeInt(out, 36 + numBytes);
        writeId(out, "WAVE");
        writeId(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, format);
        writeShort(out, numChannels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * blockAlign);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeId(out, "data");
        writeInt(out, numBytes);
    }

    private static void writeId(OutputStream out, String id) throws IOException {
        for (int i = 0; i < id.length(); i++) {
            out.write(id.charAt(i));
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
