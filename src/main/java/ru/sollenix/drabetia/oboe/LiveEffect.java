/*
 * Starts and stops a live audio effect through static LiveEffectEngine calls, gated by the stored
 * own-voice volume. start creates and configures the engine, picks the audio API and then enables
 * the effect. stop disables the effect before deleting the engine.
 */
package ru.sollenix.drabetia.oboe;

import android.content.Context;
import android.util.Log;

import ru.sollenix.drabetia.utils.SharedPreferenceManager;

public class LiveEffect {

    private static boolean isPlaying;

    private static final int OBOE_API_AAUDIO = 0;
    private static final int OBOE_API_OPENSL_ES = 1;

    public LiveEffect() {
    }

    public static void start(Context context) {
        // The stored volume is cast to int, so for example 0.7 becomes 0 and skips all engine
        // setup below.
        int progress = (int) SharedPreferenceManager.getInstance().getOwnVoiceVolume();
        Log.e("LiveEffect", "Включаем? " + (progress > 0));
        if (progress <= 0) {
            return;
        }

        LiveEffectEngine.setDefaultStreamValues(context);
        LiveEffectEngine.create();
        // 0 is the OBOE_API_AAUDIO value, so OpenSL ES is chosen only when AAudio is reported
        // unsupported.
        int apiType = 0;
        if (!LiveEffectEngine.isAAudioSupported()) {
            apiType = OBOE_API_OPENSL_ES;
        }
        LiveEffectEngine.setAPI(apiType);

        // Up to three attempts to turn the effect on
        boolean status = false;
        int index = 0;
        // The loop ends at the first true result or after the third false one, and isPlaying keeps
        // the last outcome.
        while (!status && index < 3) {
            status = LiveEffectEngine.setEffectOn(true);
            isPlaying = status;
            index += 1;
        }
    }

    public static void stop() {
        LiveEffectEngine.setEffectOn(false);
        isPlaying = false;
        LiveEffectEngine.delete();

    }

    public static void setVolume(int value) {
        LiveEffectEngine.setVolume(value);
    }
}
