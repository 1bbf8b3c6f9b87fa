package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.content.SharedPreferences;

import be.tarsos.dsp.pitch.PitchProcessor;

import ru.sollenix.drabetia.view.AnalyticEvents;

/**
 * Loads and saves the audio input settings in the private SOUND_SETTINGS preferences. If any of
 * the five keys is missing, it builds defaults from the device's output sample rate, reports them
 * to analytics and stores them.
 */
public class SoundSettingsStorage {

    private final Context context;

    public SoundSettingsStorage(Context context) {
        this.context = context;
    }

    public AudioSettings getAudioSettings() {
        SharedPreferences prefs = context.getSharedPreferences(
                "SOUND_SETTINGS", Context.MODE_PRIVATE);


        // All five keys must be present; if even one is missing, every value is rebuilt from
        // defaults and stored again.
        if (prefs.contains("SAMPLE_RATE") &&
                prefs.contains("BUFFER_SIZE") &&
                prefs.contains("PITCH_ALG") &&
                prefs.contains("DB_LEVEL") &&
                prefs.contains("BUFFER_OVERLAP")) {

            return getAudioSettings(
                    prefs.getString("PITCH_ALG", ""),
                    prefs.getFloat("DB_LEVEL", 0),
                    prefs.getInt("SAMPLE_RATE", 0),
                    prefs.getInt("BUFFER_SIZE", 0),
                    prefs.getInt("BUFFER_OVERLAP", 0)
            );

        } else {
            // The device sample rate goes into NewAlgMaxSampleRateMinBufferSize, and the buffer
            // size and sample rate it returns become the defaults.
            SystemSampleRateAndBufferSizes systemSettings = new SystemSampleRateAndBufferSizes(context).invoke();
            PitchProcessorSettings pitchAlgSettings = new NewAlgMaxSampleRateMinBufferSize(systemSettings.getSampleRate()).audioSettings();
            AudioSettings newSettings = AudioSettings.defaultSettingsFromBufferSizeAndSampleRate(
                    pitchAlgSettings.audioBufferSize(), pitchAlgSettings.sampleRate());

            AnalyticEvents.getInstance().sendSoundSettings(pitchAlgSettings.audioBufferSize(), pitchAlgSettings.sampleRate());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PITCH_ALG", newSettings.getPitchProcessorSettings().pitchEstimationAlgorithmName());
            editor.putInt("SAMPLE_RATE", newSettings.getAudioDispatcherSettings().sampleRate());
            editor.putInt("BUFFER_SIZE", newSettings.getAudioDispatcherSettings().audioBufferSize());
            editor.putInt("BUFFER_OVERLAP", newSettings.getAudioDispatcherSettings().bufferOverlap());
            // The level is stored as a float, so a double value loses precision when it is saved
            // and read back.
            editor.putFloat("DB_LEVEL", (float) newSettings.dbLevel());
            editor.apply();
            return newSettings;
        }
    }

    /**
     * Writes the same five keys as the default path; apply() saves them to disk asynchronously.
     */
    public void putAudioSettings(AudioSettings newSettings) {
        SharedPreferences prefs = context.getSharedPreferences(
                "SOUND_SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PITCH_ALG", newSettings.getPitchProcessorSettings().pitchEstimationAlgorithmName());
        editor.putInt("SAMPLE_RATE", newSettings.getAudioDispatcherSettings().sampleRate());
        editor.putInt("BUFFER_SIZE", newSettings.getAudioDispatcherSettings().audioBufferSize());
        editor.putInt("BUFFER_OVERLAP", newSettings.getAudioDispatcherSettings().bufferOverlap());
        editor.putFloat("DB_LEVEL", (float) newSettings.dbLevel());
        editor.apply();
    }

    public void resetAudioSettings() {
    }

    /**
     * The pitch processor and the audio dispatcher get the same sample rate and buffer size.
     */
    private AudioSettings getAudioSettings(String alg,
                                           double dbLevel,
                                           int sampleRate,
                                           int bufferSize,
                                           int bufferOverlap) {
        return new AudioSettings(
                dbLevel,
                new PitchProcessorSettings(getPitchAlg(alg), sampleRate, bufferSize),
                new AudioDispatcherSettings(sampleRate, bufferSize, bufferOverlap)
        );
    }

    /**
     * A stored name that matches no enum constant falls back to FFT_YIN instead of failing.
     */
    private PitchProcessor.PitchEstimationAlgorithm getPitchAlg(String alg) {
        try {
            return PitchProcessor.PitchEstimationAlgorithm.valueOf(alg);
        } catch (IllegalArgumentException e) {
            return PitchProcessor.PitchEstimationAlgorithm.FFT_YIN;
        }
    }

}
