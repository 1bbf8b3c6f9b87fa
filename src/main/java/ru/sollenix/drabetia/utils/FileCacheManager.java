/*
 * Builds names and paths for converted song files in the app cache directory and prunes the
 * convertedSongs folder. A single instance is created when the class loads, so LibApp.context()
 * must already be usable at that moment. processCache creates the folder if it is missing.
 * Otherwise it deletes the first listed entry when there are more than two. It then deletes every
 * file whose name starts with fileName, except the current .mp3 and _start.conv targets.
 */
package ru.sollenix.drabetia.utils;

import android.util.Log;

import java.io.File;

import ru.sollenix.drabetia.LibApp;

public class FileCacheManager {
    private final File cacheDir;

    public FileCacheManager() {
        cacheDir = LibApp.context().getCacheDir();
    }

    /**
     * The constructor is public, so this shared instance is not the only one possible.
     */
    private static final FileCacheManager instance = new FileCacheManager();

    public static FileCacheManager getInstance() {
        return instance;
    }

    /**
     * Example: ("song", 2, 1.0f, 0.5f, 3) gives "song_2_1.0_0.5_3"; a null boxed argument appears
     * as "null".
     */
    public String createFileName(String fileName, Integer tone, Float speed, Float key, int version) {
        return String.format("%s_%s_%s_%s_%s", fileName, tone, speed, key, version);
    }


    public File getConvertedSongsDirectory() {
        return new File(cacheDir.getAbsoluteFile() + File.separator + "convertedSongs");
    }

    /**
     * This file lives directly in cacheDir with a .conv extension, not in convertedSongs.
     */
    public File getMp3StartingFile(String fileName) {
        fileName += "_start";
        return new File(cacheDir.getAbsolutePath() + "/" + fileName + ".conv");
    }

    public void processCache(String fileName, String fileNameStart) {
        File convertedSongsDirectory = getConvertedSongsDirectory();

        String saveFileName = fileNameStart + ".mp3";
        String startingSaveFileName = fileNameStart + "_start.conv";

        if (!convertedSongsDirectory.exists()) {
            convertedSongsDirectory.mkdirs();
        } else {
            //формируем кэш
            File[] allFiles = convertedSongsDirectory.listFiles();
            // listFiles gives no ordering guarantee, so which entry is removed here is not
            // defined.
            if (allFiles != null && allFiles.length > 2) {
                allFiles[0].delete();
            }

            if (allFiles != null) {
                for (File file : allFiles) {
                    // The array still lists the entry deleted above, so deleting it again just
                    // returns false.
                    if (file.getName().startsWith(fileName) && !file.getName().equals(saveFileName) && !file.getName().equals(startingSaveFileName)) {
                        Log.i("midiconverter", file.getAbsolutePath());
                        file.delete();
                    }
                }
            }
        }
    }

    public File createMp3File(String fileName) {
        File convertedSongsDirectory = getConvertedSongsDirectory();
        return new File(convertedSongsDirectory.getAbsolutePath() + File.separator + fileName + ".mp3");
    }
}
