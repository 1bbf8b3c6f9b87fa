/*
 * Lazily builds one MidiConverter from the app cache directory and an input stream supplied by the
 * application, then hands the same converter to every caller.
 */
package ru.sollenix.drabetia.utils;

import java.io.File;
import java.io.InputStream;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sound.MidiConverter;

public class MidiConverterHelpers {
    private static MidiConverterHelpers instance = null;
    private final MidiConverter midiConverter;

    private MidiConverterHelpers() {
        File cacheDir = LibApp.context().getCacheDir();
        // The cast requires the application context to be a LibApp.
        InputStream trasformerInput = ((LibApp) LibApp.context()).getInputStreamForMp3Converter();
        midiConverter = new MidiConverter(cacheDir, trasformerInput);
    }

    public static MidiConverterHelpers getInstance() {
        if (instance == null) {
            instance = new MidiConverterHelpers();
        }
        return instance;
    }

    public MidiConverter getMidiConverter() {
        return midiConverter;
    }
}
