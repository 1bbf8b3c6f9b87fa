// Stand-in for TAndroidLame's AndroidLame (com.naman14.androidlame is not served by any registry here).
// It hands the encoding on to jump3r (de.sciss:jump3r), a pure-Java MP3 encoder.
package com.naman14.androidlame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;

/** Encodes 16-bit PCM to constant-bitrate MP3 with the builder's settings. */
public class AndroidLame {
    private final LameEncoder encoder;
    private final boolean mono;

    AndroidLame(LameBuilder builder) {
        mono = builder.outChannels == 1;
        AudioFormat source = new AudioFormat(builder.inSampleRate, 16, mono ? 1 : 2, true, false);
        encoder = new LameEncoder(source, builder.outBitrate,
                mono ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                builder.quality, false);
        if (builder.outSampleRate > 0 && builder.outSampleRate != builder.inSampleRate) {
            encoder.setTargetFormat(new AudioFormat(LameEncoder.MPEG1L3, builder.outSampleRate,
                    AudioSystem.NOT_SPECIFIED, mono ? 1 : 2, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false));
        }
    }

    /**
     * Encodes the first samples of each channel (for mono output, their average) and returns the
     * number of MP3 bytes written to mp3buf; the encoder may hold input back and return 0.
     */
    public int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int channels = mono ? 1 : 2;
        byte[] pcm = new byte[samples * channels * 2];
        int pos = 0;
        for (int i = 0; i < samples; i++) {
            if (mono) {
                pos = putSample(pcm, pos, (bufferLeft[i] + bufferRight[i]) / 2);
            } else {
                pos = putSample(pcm, pos, bufferLeft[i]);
                pos = putSample(pcm, pos, bufferRight[i]);
            }
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    /** Writes the frames still held by the encoder to mp3buf and returns their byte count. */
    public int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    /** Releases the encoder. */
    public void close() {
        encoder.close();
    }

    private static int putSample(byte[] pcm, int pos, int sample) {
        pcm[pos] = (byte) sample;
        pcm[pos + 1] = (byte) (sample >> 8);
        return pos + 2;
    }
}
