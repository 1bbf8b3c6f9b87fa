/*
 * Tests whether the microphone can be opened as a mono 16-bit AudioRecord at the given sample rate
 * and buffer size. The result is true only when the recorder reaches the initialized state; a
 * rejected argument is logged and gives false, and the recorder is released in every case.
 */
package ru.sollenix.drabetia.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class PropperSoundSettingsHardCheck {

    private final int sampleRate;
    private final int bufferSize;

    public PropperSoundSettingsHardCheck(int sampleRate, int bufferSize) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    public boolean check() {
        boolean result = false;
        AudioRecord audioRecord = null;
        try {
            // The requested size is doubled; 1024 becomes 2048 bytes.
            int internalBufferSize = bufferSize * 2;
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, internalBufferSize);
            if (audioRecord.getState()== AudioRecord.STATE_INITIALIZED) {
                result = true;
            }
        } catch (IllegalArgumentException e) {
            Log.e("AUDIO_RECORD", e.getMessage());
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        return result;
    }

    /**
     * Runs exactly the same test as check.
     */
    public boolean checkWithPitchAlhorithm() {
        return check();
    }
}
