package ru.sollenix.drabetia.utils;

public class UtilsForSongFile {

    /**
     * Число байт 16-битного PCM в одной мс
     * @param sampleRate - частота дискретизации, Гц
     * @param channels - число каналов (1 моно, 2 стерео)
     */
    public static long calculateBytesInMs(long sampleRate, int channels) {
        // Example: 44100 Hz in stereo gives 44100 * 4 / 1000 = 176. Integer division
        // truncates.
        return sampleRate * (2 * channels) / 1000;
    }
}
