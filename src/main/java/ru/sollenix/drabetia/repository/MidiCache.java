/*
 * Keeps MIDI data on disk in a size-bounded LRU cache under the app cache directory, shared
 * through a lazily created singleton. Entries are keyed either by a web URL, filled from a raw
 * input stream, or by a guid, filled by serialising a parsed MidiFile, and both kinds share one
 * cache. Each put first writes a temp file and then hands it to the cache. getInputStream opens a
 * stream over the cached file for a key.
 */
package ru.sollenix.drabetia.repository;

import android.util.Log;

import com.leff.midi.MidiFile;
import com.tomclaw.cache.DiskLruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.sound.MidiToFile;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class MidiCache {

    private static volatile MidiCache instance;

    private Map<String, String> cacheFiles=new HashMap<>();

    private DiskLruCache cache;

    public MidiCache() {
        try {
            // 5 * 1024 * 1024 = 5,242,880 bytes. A failure here surfaces from getInstance as a
            // RuntimeException.
            cache = DiskLruCache.create(LibApp.context().getCacheDir(), 5 * 1024 * 1024);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static MidiCache getInstance() {
        MidiCache localInstance = instance;
        if (localInstance == null) {
            synchronized (MidiCache.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new MidiCache();
                }

            }
        }
        return localInstance;
    }

    public boolean containsMidiWebUrlKey(String midiWebUrl){

        try {
            // Any exception is reported to analytics and treated as absent, so callers get false
            // instead of an error.
            return cache.keySet().contains(midiWebUrl);
        } catch (Exception e) {
            AnalyticEvents.getInstance().exception(e);
        }

        return false;
    }

    public InputStream getInputStream(String guid) {

        try {

            File file = cache.get(guid);
            // A missing key yields null, and the caller must close the returned stream.
            if (file == null) return null;
            return new FileInputStream(file);

        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public void clear(){
        try {
            cache.clearCache();
        } catch (IOException e) {
            AnalyticEvents.getInstance().exception(e);
        }
    }

    public void putInputStreamWithMidiWebUrlKey(String midiWebUrl,InputStream inputStream){
        try {
            // This temp file goes to the JVM's default temp directory, unlike the one in
            // putMidiFileWithGuidKey, which goes to the cache directory.
            File tempFile = File.createTempFile("random", ".dat");
            FileUtils.copyInputStreamToFile(inputStream, tempFile);
            cache.put(midiWebUrl,tempFile);

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void putMidiFileWithGuidKey(String guid, MidiFile file){

        try {
            File tempFile = createTempFile("random", ".dat");
            // If no temp file could be made, the entry is skipped without any error reaching the
            // caller.
            if (tempFile==null) return;
            MidiToFile midiToFile = new MidiToFile(file);
            midiToFile.writeToFile(tempFile);
            Log.e(MidiCache.class.getName(),"add to cache: "+ guid+" and path: "+tempFile.getPath());
            cache.put(guid,tempFile);
        } catch (IOException e) {
            Log.e(MidiCache.class.getName(),e.getMessage());
            AnalyticEvents.getInstance().exception(e);
        }
    }

    /**
     * Any failure is logged and reported, and then null is returned instead of an exception being
     * thrown.
     */
    private File createTempFile(String prefix, String suffix){
        File cacheDir = LibApp.context().getCacheDir();

        try {
            File tempFile = File.createTempFile(prefix, suffix, cacheDir);
            return tempFile;
        } catch (Exception e) {
            Log.e(MidiCache.class.getName(), e.getMessage());
            AnalyticEvents.getInstance().exception(e);
        }

        return null;
    }
}
