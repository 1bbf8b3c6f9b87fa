/*
 * Static facade that records live-effect state in class fields and processes no audio. create must
 * come before setEffectOn, which fails until then. delete clears both flags, so setEffectOn fails
 * again until create is called anew. All state is static and shared by every caller in the
 * process.
 */
package ru.sollenix.drabetia.oboe;

import android.content.Context;
import android.os.Build;

/**
 * Plain stand-in for the native live-effect engine (microphone passed through to the headphones
 * with a volume, run by a JNI library built on Oboe, which is not available here). It keeps the
 * state LiveEffect sets so the code around it runs, but passes no audio through.
 */
public class LiveEffectEngine {

    /**
     * Set by create and cleared by delete; setEffectOn checks it before changing effectOn.
     */
    private static boolean created;
    private static boolean effectOn;
    private static int api;
    private static int volume;

    private LiveEffectEngine() {
    }

    /**
     * The native engine reads the device's output sample rate and buffer size here; the stand-in
     * has nothing to set up.
     */
    public static void setDefaultStreamValues(Context context) {
    }

    public static boolean create() {
        created = true;
        return true;
    }

    /**
     * AAudio exists from Android 8.1 (API 27).
     */
    public static boolean isAAudioSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /**
     * @param apiType 0 for AAudio, 1 for OpenSL ES
     */
    public static boolean setAPI(int apiType) {
        // Any int is stored and true is returned, without checking it against isAAudioSupported.
        api = apiType;
        return true;
    }

    /**
     * Fails (false) when the engine has not been created.
     */
    public static boolean setEffectOn(boolean isEffectOn) {
        if (!created) {
            return false;
        }
        effectOn = isEffectOn;
        return true;
    }

    /**
     * api and volume are kept across delete; only the two flags are reset.
     */
    public static void delete() {
        effectOn = false;
        created = false;
    }

    public static void setVolume(int value) {
        volume = value;
    }
}
