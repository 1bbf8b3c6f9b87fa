// Stand-in for TarsosDSP's TarsosDSPAudioFormat (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp.io;

/**
 * Describes linear PCM audio: sample rate, bits per sample, channel count, signedness and byte
 * order.
 */
public class TarsosDSPAudioFormat {

    private final float sampleRate;
    private final int sampleSizeInBits;
    private final int channels;
    private final boolean signed;
    private final boolean bigEndian;

    /**
     * Only stores the values; TarsosDSP's constructor also derives the encoding, frame size and
     * frame rate.
     */
    public TarsosDSPAudioFormat(float sampleRate, int sampleSizeInBits, int channels,
                                boolean signed, boolean bigEndian) {
        this.sampleRate = sampleRate;
        this.sampleSizeInBits = sampleSizeInBits;
        this.channels = channels;
        this.signed = signed;
        this.bigEndian = bigEndian;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public int getSampleSizeInBits() {
        return sampleSizeInBits;
    }

    public int getChannels() {
        return channels;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }
}
