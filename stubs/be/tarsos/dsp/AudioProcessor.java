// Stand-in for TarsosDSP's AudioProcessor (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp;

/**
 * One step of an AudioDispatcher chain.
 */
public interface AudioProcessor {

    /**
     * Handles one buffer. Returning false keeps the later processors of the chain from seeing it.
     */
    boolean process(AudioEvent audioEvent);

    /**
     * Called once the dispatcher has no more audio, after stop() or at the end of the stream.
     */
    void processingFinished();
}
