// Stand-in for PCMDecoder (linc.com.pcmdecoder is not served by any registry here).
// The MP3 encoding is done by the com.naman14.androidlame stand-in (jump3r underneath).
package linc.com.pcmdecoder;

import android.util.Log;

import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Encodes a file of 16-bit little-endian PCM samples to MP3. */
public class PCMDecoder {
    private static final int FRAMES = 8192;

    /**
     * Reads the input as interleaved PCM of the given channel count and sample rate (a RIFF/WAVE
     * header, if there is one, is skipped) and writes an MP3 of the given bitrate in bit/s.
     * Failures are only logged.
     */
    public static void encodeToMp3(String inputPath, int channels, int bitRate, int sampleRate, String outputPath) {
        AndroidLame lame = new LameBuilder()
                .setInSampleRate(sampleRate)
                .setOutSampleRate(sampleRate)
                .setOutChannels(channels)
                .setOutBitrate(bitRate / 1000)
                .build();
        short[] left = new short[FRAMES];
        short[] right = new short[FRAMES];
        byte[] mp3 = new byte[FRAMES * 2 + 7200];
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(inputPath)));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outputPath))) {
            skipWaveHeader(in);
            boolean end = false;
            while (!end) {
                int frames = 0;
                try {
                    for (; frames < FRAMES; frames++) {
                        left[frames] = Short.reverseBytes(in.readShort());
                        right[frames] = channels == 2 ? Short.reverseBytes(in.readShort()) : left[frames];
                    }
                } catch (EOFException e) {
                    end = true;
                }
                out.write(mp3, 0, lame.encode(left, right, frames, mp3));
            }
            out.write(mp3, 0, lame.flush(mp3));
        } catch (IOException e) {
            Log.e("PCMDecoder", "Encoding " + inputPath + " failed: " + e.getMessage());
        }
    }

    /** Leaves the stream at the first sample: after the "data" chunk header of a WAV file, else at 0. */
    private static void skipWaveHeader(DataInputStream in) throws IOException {
        in.mark(12);
        byte[] id = new byte[4];
        if (in.read(id) != 4 || !new String(id, "US-ASCII").equals("RIFF")) {
            in.reset();
            return;
        }
        in.readInt();
        in.readFully(id);
        if (!new String(id, "US-ASCII").equals("WAVE")) {
            in.reset();
            return;
        }
        while (true) {
            in.readFully(id);
            long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
            if (new String(id, "US-ASCII").equals("data")) {
                return;
            }
            in.skipBytes((int) (size + (size & 1)));
        }
    }
}
