// Stand-in for TarsosDSP's PitchProcessor (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp.pitch;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;

/**
 * Estimates the pitch of every buffer and reports it to the handler. The estimate is the YIN
 * method (difference function, cumulative mean normalisation, absolute threshold, parabolic
 * interpolation); every algorithm value uses it.
 */
public class PitchProcessor implements AudioProcessor {

    public enum PitchEstimationAlgorithm {
        FFT_YIN
    }

    private static final double THRESHOLD = 0.20;

    private final float sampleRate;
    private final PitchDetectionHandler handler;
    private float[] yinBuffer;

    /**
     * The algorithm argument is ignored and every value runs the time-domain YIN below, whereas
     * TarsosDSP builds a separate detector per algorithm, its FFT_YIN computing the difference
     * function through an FFT.
     */
    public PitchProcessor(PitchEstimationAlgorithm algorithm, float sampleRate, int bufferSize,
                          PitchDetectionHandler handler) {
        this.sampleRate = sampleRate;
        this.handler = handler;
        this.yinBuffer = new float[bufferSize / 2];
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        handler.handlePitch(estimate(audioEvent.getFloatBuffer()), audioEvent);
        return true;
    }

    @Override
    public void processingFinished() {
    }

    private PitchDetectionResult estimate(float[] samples) {
        final int half = samples.length / 2;
        if (yinBuffer.length != half) {
            yinBuffer = new float[half];
        }
        if (half < 3) {
            return new PitchDetectionResult(-1, 0, false);
        }

        // Difference function: d(tau) = sum over j of (x[j] - x[j + tau])^2.
        for (int tau = 0; tau < half; tau++) {
            double sum = 0;
            for (int j = 0; j < half; j++) {
                final double delta = samples[j] - samples[j + tau];
                sum += delta * delta;
            }
            yinBuffer[tau] = (float) sum;
        }

        // Cumulative mean normalised difference: d'(0) = 1, d'(tau) = d(tau) * tau / sum(d(1..tau)).
        yinBuffer[0] = 1;
        double runningSum = 0;
        for (int tau = 1; tau < half; tau++) {
            runningSum += yinBuffer[tau];
            yinBuffer[tau] = runningSum == 0 ? 1 : (float) (yinBuffer[tau] * tau / runningSum);
        }

        // Absolute threshold: the first dip below it, followed down to its local minimum.
        int tauEstimate = -1;
        for (int tau = 2; tau < half; tau++) {
            if (yinBuffer[tau] < THRESHOLD) {
                while (tau + 1 < half && yinBuffer[tau + 1] < yinBuffer[tau]) {
                    tau++;
                }
                tauEstimate = tau;
                break;
            }
        }
        if (tauEstimate == -1) {
            return new PitchDetectionResult(-1, 0, false);
        }

        final float probability = 1 - yinBuffer[tauEstimate];
        final float betterTau = parabolicInterpolation(tauEstimate, half);
        return new PitchDetectionResult(sampleRate / betterTau, probability, true);
    }

    /**
     * Refines the lag with a parabola through the minimum and its two neighbours.
     */
    private float parabolicInterpolation(int tau, int half) {
        if (tau < 1 || tau + 1 >= half) {
            return tau;
        }
        final float s0 = yinBuffer[tau - 1];
        final float s1 = yinBuffer[tau];
        final float s2 = yinBuffer[tau + 1];
        final float denominator = 2 * (2 * s1 - s2 - s0);
        if (denominator == 0) {
            return tau;
        }
        return tau + (s2 - s0) / denominator;
    }
}
