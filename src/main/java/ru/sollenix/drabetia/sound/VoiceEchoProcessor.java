/*
 * Plays each incoming mono 16-bit audio buffer straight back through an AudioTrack as a TarsosDSP
 * processor in an audio chain. The track is created and started in the constructor; pause and play
 * switch both the isPlaying flag and the track, and processingFinished flushes, stops and releases
 * it.
 */
package ru.sollenix.drabetia.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;

public class VoiceEchoProcessor implements AudioProcessor {

    private final AudioTrack audioTrack;
    private boolean isPlaying;

    /**
     * Creates a new player.
     *
     * @param audioFormat The audio format specifying the properties of the
     *                    audio what is going to be played.
     * @param streamType  The type of audio-streams that is played.
     *                    See {@link AudioManager}.
     */
    private VoiceEchoProcessor(TarsosDSPAudioFormat audioFormat, int streamType) {
        // Rejects any format with other than one channel by throwing IllegalArgumentException.
        if (audioFormat.getChannels() != 1) {
            throw new IllegalArgumentException("TarsosDSP only supports mono audio channel count: " + audioFormat.getChannels());
        }
        @SuppressWarnings("deprecation")
        final int sampleRate = (int) audioFormat.getSampleRate();
        // Output is always mono 16-bit PCM, whatever encoding the format reports.
        int channel = AudioFormat.CHANNEL_OUT_MONO;
        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        // The stream buffer is sized to the platform minimum for this rate and encoding.
        int minBufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRate, channel, encoding);
        Log.i("AUDIOSETTINGS", "minBufferSizeInBytes: " + minBufferSizeInBytes);
        audioTrack = new AudioTrack(
                streamType,
                sampleRate,
                channel,
                encoding,
                minBufferSizeInBytes,
                AudioTrack.MODE_STREAM);
        // Playback starts at construction, so buffers are heard as soon as process runs.
        audioTrack.play();
        isPlaying = true;
    }

    VoiceEchoProcessor(TarsosDSPAudioFormat audioFormat) {
        this(audioFormat, AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        if (isPlaying) {
            // Skips the overlap samples repeated from the previous buffer. Offsets are doubled
            // from samples to bytes: with buffer 1024 and overlap 512 it writes 1024 bytes
            // starting at byte 1024.
            final int nonOverlapPos = audioEvent.getOverlap();
            final int nonOverlapSize = audioEvent.getBufferSize() - nonOverlapPos;
            final byte[] byteBuffer = audioEvent.getByteBuffer();
            // 2 bytes in 16bit format
            audioTrack.write(
                    byteBuffer,
                    nonOverlapPos * 2,
                    nonOverlapSize * 2);
            return true;
        }
        // Returning false while paused makes the TarsosDSP dispatcher skip the processors after
        // this one for this event.
        return false;
    }

    @Override
    public void processingFinished() {
        audioTrack.flush();
        audioTrack.stop();
        // After release the track cannot be played again, so the instance is finished.
        audioTrack.release();
    }

    public void reset() {
        // Discards audio queued but not yet played.
        audioTrack.flush();
    }

    public void pause() {
        isPlaying = false;
        audioTrack.pause();
    }

    public void play() {
        isPlaying = true;
        audioTrack.play();
    }

    public void setVolume(float volume) {
        audioTrack.setStereoVolume(volume, volume);
    }
}
