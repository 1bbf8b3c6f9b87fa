// Stand-in for TarsosDSP's PitchDetectionHandler (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp.pitch;

import be.tarsos.dsp.AudioEvent;

/**
 * Receives the pitch found in each buffer together with the buffer itself.
 */
public interface PitchDetectionHandler {
    void handlePitch(PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent);
}
