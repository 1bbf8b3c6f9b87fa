// Stand-in for TarsosDSP's AudioEvent (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;

/**
 * One buffer of audio handed along the processor chain: samples as floats in [-1, 1), the number
 * of leading samples repeated from the previous buffer (overlap), and the level of the buffer.
 */
public class AudioEvent {

    private static final double MIN_RMS = 1e-6; // -120 dB, the level reported for digital silence

    private final TarsosDSPAudioFormat format;
    private float[] floatBuffer;
    private int overlap;

    public AudioEvent(TarsosDSPAudioFormat format) {
        this.format = format;
    }

    public void setFloatBuffer(float[] floatBuffer) {
        this.floatBuffer = floatBuffer;
    }

    public float[] getFloatBuffer() {
        return floatBuffer;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public int getOverlap() {
        return overlap;
    }

    /**
     * Length of the buffer in samples.
     */
    public int getBufferSize() {
        return floatBuffer.length;
    }

    /**
     * The whole buffer as 16-bit signed PCM in the byte order of the format (two bytes per
     * sample).
     */
    public byte[] getByteBuffer() {
        final byte[] bytes = new byte[floatBuffer.length * 2];
        final boolean bigEndian = format.isBigEndian();
        for (int i = 0; i < floatBuffer.length; i++) {
            int value = Math.round(floatBuffer[i] * 32768f);
            if (value > Short.MAX_VALUE) value = Short.MAX_VALUE;
            if (value < Short.MIN_VALUE) value = Short.MIN_VALUE;
            final byte low = (byte) (value & 0xFF);
            final byte high = (byte) ((value >> 8) & 0xFF);
            if (bigEndian) {
                bytes[2 * i] = high;
                bytes[2 * i + 1] = low;
            } else {
                bytes[2 * i] = low;
                bytes[2 * i + 1] = high;
            }
        }
        return bytes;
    }

    /**
     * Level of the buffer in dB relative to full scale: 20 * log10(RMS). Full-scale sine is about
     * -3 dB, silence is -120 dB.
     */
    public double getdBSPL() {
        double sum = 0;
        for (float sample : floatBuffer) {
            sum += sample * sample;
        }
        final double rms = floatBuffer.length == 0 ? 0 : Math.sqrt(sum / floatBuffer.length);
        // Silence gives -120 dB here because of the floor, whereas TarsosDSP takes the logarithm
        // of the plain RMS, which gives negative infinity for silence.
        return 20.0 * Math.log10(Math.max(rms, MIN_RMS));
    }

    /**
     * True when the level of the buffer is below the given threshold in dB.
     */
    public boolean isSilence(double silenceThreshold) {
        return getdBSPL() < silenceThreshold;
    }
}
