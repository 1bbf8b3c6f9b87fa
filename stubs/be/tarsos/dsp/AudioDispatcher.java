// Stand-in for TarsosDSP's AudioDispatcher (be.tarsos.dsp is not served by any registry here).
package be.tarsos.dsp;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;

/**
 * Reads 16-bit PCM from a stream in buffers of audioBufferSize samples, each buffer repeating the
 * last bufferOverlap samples of the one before, and hands every buffer to the processors in the
 * order they were added. run() blocks until the stream ends or stop() is called, then tells every
 * processor that processing finished.
 */
public class AudioDispatcher implements Runnable {

    private final InputStream stream;
    private final TarsosDSPAudioFormat format;
    private final int audioBufferSize;
    private final int bufferOverlap;
    private final List<AudioProcessor> processors = new CopyOnWriteArrayList<>();
    private volatile boolean stopped = false;

    /**
     * Takes a plain InputStream and a separate format, whereas TarsosDSP's dispatcher takes a
     * TarsosDSPAudioInputStream that carries its own format.
     */
    public AudioDispatcher(InputStream stream, TarsosDSPAudioFormat format,
                           int audioBufferSize, int bufferOverlap) {
        this.stream = stream;
        this.format = format;
        this.audioBufferSize = audioBufferSize;
        this.bufferOverlap = bufferOverlap;
    }

    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    public void addAudioProcessor(AudioProcessor audioProcessor) {
        processors.add(audioProcessor);
    }

    @Override
    public void run() {
        final float[] buffer = new float[audioBufferSize];
        final int step = audioBufferSize - bufferOverlap;
        final byte[] bytes = new byte[audioBufferSize * 2];
        final AudioEvent audioEvent = new AudioEvent(format);
        audioEvent.setFloatBuffer(buffer);
        boolean first = true;
        try {
            while (!stopped) {
                // The first buffer is read whole; later ones keep the overlap and read one step.
                final int offset = first ? 0 : bufferOverlap;
                final int samplesToRead = first ? audioBufferSize : step;
                if (!first) {
                    System.arraycopy(buffer, step, buffer, 0, bufferOverlap);
                }
                final int byteCount = samplesToRead * 2;
                if (readFully(bytes, byteCount) < byteCount) {
                    break;
                }
                toFloats(bytes, samplesToRead, buffer, offset);
                audioEvent.setOverlap(offset);
                for (AudioProcessor processor : processors) {
                    if (!processor.process(audioEvent)) {
                        break;
                    }
                }
                first = false;
            }
        } catch (IOException e) {
            // A broken stream ends processing like the end of the stream does.
        }
        for (AudioProcessor processor : processors) {
            processor.processingFinished();
        }
    }

    /**
     * Ends run() after the buffer in progress and closes the stream.
     */
    public void stop() {
        stopped = true;
        try {
            stream.close();
        } catch (IOException e) {
            // Nothing left to release.
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    private int readFully(byte[] target, int length) throws IOException {
        int total = 0;
        while (total < length && !stopped) {
            final int read = stream.read(target, total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    private void toFloats(byte[] bytes, int sampleCount, float[] target, int offset) {
        final boolean bigEndian = format.isBigEndian();
        for (int i = 0; i < sampleCount; i++) {
            final int b0 = bytes[2 * i];
            final int b1 = bytes[2 * i + 1];
            // Always decodes two-byte signed samples and uses only the byte order, ignoring sample
            // size, signedness and channel count; TarsosDSP converts through a float converter
            // chosen for the whole format.
            final int value = bigEndian ? ((b0 << 8) | (b1 & 0xFF)) : ((b1 << 8) | (b0 & 0xFF));
            target[offset + i] = ((short) value) / 32768f;
        }
    }
}
