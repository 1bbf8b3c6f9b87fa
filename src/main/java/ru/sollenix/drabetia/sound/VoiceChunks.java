package ru.sollenix.drabetia.sound;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ru.sollenix.drabetia.utils.UtilsForSongFile;

/**
 * Recording buffer for one take: a list of voice chunks, each stamped with its own track
 * position, merged onto the track timeline on demand.
 */
public class VoiceChunks {

    private final int sampleRate;
    private final int channels;
    private final int bytesPerSample;
    private final long bytesInMs;
    private final CurrentTick currentTick;
    private final long trackDurationMs;

    private final List<VoiceChunk> chunks = new ArrayList<>();
    private VoiceChunk current;

    private long latencyMs;
    private boolean isLeft = true;

    public VoiceChunks(CurrentTick currentTick, int sampleRate, int channels, int bytesPerSample, long latencyMs) {
        this.currentTick = currentTick;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bytesPerSample = bytesPerSample;
        this.latencyMs = latencyMs;
        this.trackDurationMs = currentTick.getDuration();
        this.bytesInMs = UtilsForSongFile.calculateBytesInMs(sampleRate, channels);
    }

    /**
     * Starts a new chunk at the current track position, closing any open chunk first.
     */
    public void startNewChunk() {
        if (current != null) {
            stopCurrentChunk();
        }
        current = new VoiceChunk(currentTick.ms());
        chunks.add(current);
    }

    public void fillCurrentChunk(byte[] data) {
        // Data arriving with no open chunk starts a new chunk at the current position.
        if (current == null) {
            startNewChunk();
        }
        current.append(data);
    }

    /**
     * Closes the open chunk at the current track position.
     */
    public void stopCurrentChunk() {
        if (current != null) {
            current.stop(currentTick.ms());
            current = null;
        }
    }

    /**
     * Sets the shift applied to the merged audio; with {@code isLeft} the audio is moved earlier,
     * otherwise later.
     */
    public void updateLatencyMs(long latencyMs, boolean isLeft) {
        this.isLeft = isLeft;
        this.latencyMs = latencyMs;
    }

    /**
     * Places every chunk on a track-length buffer at its own start position, in start order,
     * clipped to the track, then shifts the whole take by the latency.
     */
    public byte[] buildMergedAudio() {
        // An open chunk still has endMs -1, which would clip it to nothing, so it is closed here
        // first.
        if (current != null) {
            stopCurrentChunk();
        }
        if (chunks.isEmpty() || trackDurationMs <= 0) {
            return new byte[0];
        }
        List<VoiceChunk> ordered = new ArrayList<>(chunks);
        // Sorting by start means a later-starting chunk overwrites any overlap with an earlier
        // one.
        ordered.sort(Comparator.comparingLong(VoiceChunk::getStartMs));

        // Example: with bytesInMs 32 and a 60000 ms track, the buffer is 1,920,000 bytes. Parts no
        // chunk covers stay zero.
        final int trackBytes = (int) (trackDurationMs * bytesInMs);
        final byte[] merged = new byte[trackBytes];

        for (VoiceChunk chunk : ordered) {
            final long startMs = chunk.getStartMs();
            final long endMs = chunk.getEndMs();
            final long clipStart = Math.max(0, startMs);
            final long clipEnd = Math.min(trackDurationMs, endMs);
            // Chunks lying wholly before 0 or after the track end are skipped.
            if (clipStart >= clipEnd) {
                continue;
            }
            final int offset = (int) (clipStart * bytesInMs);
            // The copy is capped by the chunk's time span, by the bytes it actually holds, and by
            // the space left in the buffer. Example: bytesInMs 32 and a chunk from 1000 to 1500 ms
            // give offset 32000 and at most 16000 bytes.
            int copyLen = Math.min((int) ((clipEnd - clipStart) * bytesInMs), chunk.getBytes().length);
            copyLen = Math.min(copyLen, trackBytes - offset);
            if (copyLen > 0) {
                System.arraycopy(chunk.getBytes(), 0, merged, offset, copyLen);
            }
        }

        // Whole-take shift by the latency; isLeft flips the sign.
        int sign = -2 * (isLeft ? 1 : 0) + 1;
        // Example: latency 100 ms with bytesInMs 32 and isLeft gives -3200, so the first 3200
        // bytes are dropped and the end is zero-padded. A shift of the buffer length or more
        // leaves only zeros.
        int shiftBytes = sign * (int) (latencyMs * bytesInMs);
        if (shiftBytes == 0) {
            return merged;
        }
        final byte[] shifted = new byte[trackBytes];
        if (shiftBytes > 0) {
            System.arraycopy(merged, 0, shifted, shiftBytes, Math.max(0, trackBytes - shiftBytes));
        } else {
            System.arraycopy(merged, -shiftBytes, shifted, 0, Math.max(0, trackBytes + shiftBytes));
        }
        return shifted;
    }

    public void reset() {
        // An open chunk is discarded without being closed.
        chunks.clear();
        current = null;
    }

    public int chunkCount() {
        return chunks.size();
    }
}
