/*
 * Reads the device's native output sample rate and frames per buffer from AudioManager. A missing
 * property falls back to 44100 or 256, and the minimum buffer size is fixed at 256. invoke() must
 * run before the getters; until then they return null, and getBufferSize throws when it unboxes
 * the null.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class SystemSampleRateAndBufferSizes {
    private Integer sampleRate;
    private Integer bufferSize;
    private Integer minBufferSize;
    private Context context;


    public SystemSampleRateAndBufferSizes(Context context) {
        this.context = context;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public Integer getMinBufferSize() {
        return minBufferSize;
    }

    /**
     * Returns this so a call can be chained onto the constructor, as in new
     * SystemSampleRateAndBufferSizes(context).invoke().
     */
    public SystemSampleRateAndBufferSizes invoke() {
        minBufferSize = 256;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String samplerateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
        String buffersizeString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        Log.d("SOUND", "systemSamplerateString: " + samplerateString + " bufferSize: " + buffersizeString);

        // AudioManager can return null for these properties, so defaults are filled in before
        // parsing.
        if (buffersizeString == null) buffersizeString = "256";
        if (samplerateString == null) samplerateString = "44100";

        sampleRate = Integer.valueOf(samplerateString);
        bufferSize = Integer.valueOf(buffersizeString);
        Log.d("SOUND", "samplerateString: " + sampleRate + " bufferSize: " + bufferSize);
        return this;
    }
}
