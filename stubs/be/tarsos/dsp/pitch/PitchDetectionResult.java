// Stand-in for TarsosDSP's PitchDetectionResult (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp.pitch;

/**
 * Outcome of pitch detection on one buffer. An unpitched buffer has pitch -1.
 */
public class PitchDetectionResult {

    private final float pitch;
    private final float probability;
    private final boolean pitched;

    public PitchDetectionResult(float pitch, float probability, boolean pitched) {
        this.pitch = pitch;
        this.probability = probability;
        this.pitched = pitched;
    }

    /**
     * Estimated fundamental frequency in Hz, or -1 when the buffer has no clear pitch.
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * Confidence of the estimate, from 0 to 1.
     */
    public float getProbability() {
        return probability;
    }

    public boolean isPitched() {
        return pitched;
    }
}
