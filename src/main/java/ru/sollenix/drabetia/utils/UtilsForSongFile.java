package ru.sollenix.drabetia.utils;

public class UtilsForSongFile {

    /**
     * Методы для преобразования байт в мс для pcm файла
     * @param bytePositionSong - позиция по каналу оплеера или записи
     * @param channel - в моно или стерео записанно
     */
    public static long calculateBytesInMs(long bytePositionSong, int channel) {
        // Example: position 5000 in stereo (2) gives 5000 * 4 / 1000 = 20. Integer division
        // truncates.
        return bytePositionSong * (2 * channel) / 1000;
    }
}
