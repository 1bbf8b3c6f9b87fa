package ru.sollenix.drabetia.sound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One contiguous voice segment anchored in track time.
 * Accumulates raw PCM bytes between its start and end positions.
 */
public class VoiceChunk {
    private final long startMs;
    /**
     * Stays -1 until stop is called.
     */
    private long endMs = -1;
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

    public VoiceChunk(long startMs) {
        this.startMs = startMs;
    }

    /**
     * The checked IOException declared by write(byte[]) is rethrown unchecked.
     */
    public void append(byte[] data) {
        try {
            buf.write(data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop(long endMs) {
        this.endMs = endMs;
    }

    public long getStartMs() {
        return startMs;
    }

    public long getEndMs() {
        return endMs;
    }

    /**
     * Returns a fresh copy on each call.
     */
    public byte[] getBytes() {
        return buf.toByteArray();
    }
}
