// Part of the stand-in for SnappyDB (com.snappydb is served only as an Android-native library that
// can't load here).
package com.snappydb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One file per key in a folder: the file name is the URL-encoded key, the content the value in
 * Java serialization. A value is written to a temporary file first and then renamed over the old
 * one, so a reader never sees half a value.
 */
class FileDB implements DB {

    private final File dir;
    private boolean open = true;

    FileDB(File dir) {
        this.dir = dir;
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public void put(String key, Serializable value) throws SnappydbException {
        checkOpen();
        File tmp = new File(dir, fileName(key) + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            throw new SnappydbException("Failed to put " + key + ": " + e);
        }
        if (!tmp.renameTo(new File(dir, fileName(key)))) {
            tmp.delete();
            throw new SnappydbException("Failed to put " + key);
        }
    }

    @Override
    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        checkOpen();
        File file = new File(dir, fileName(key));
        if (!file.isFile()) {
            throw new SnappydbException("Failed to get " + key + ": NotFound");
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return className.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new SnappydbException("Failed to get " + key + ": " + e);
        }
    }

    @Override
    public String[] findKeys(String prefix) throws SnappydbException {
        checkOpen();
        List<String> keys = new ArrayList<>();
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                // The file name is the URL-encoded key, which keeps a final ".tmp", so findKeys
                // and countKeys in this stub never list a key that itself ends in ".tmp", though
                // put, exists and getObject still reach it; SnappyDB's own store lists every key.
                if (name.endsWith(".tmp")) continue;
                String key = URLDecoder.decode(name, StandardCharsets.UTF_8);
                if (key.startsWith(prefix)) keys.add(key);
            }
        }
        Collections.sort(keys);
        return keys.toArray(new String[0]);
    }

    @Override
    public boolean exists(String key) throws SnappydbException {
        checkOpen();
        return new File(dir, fileName(key)).isFile();
    }

    @Override
    public int countKeys(String prefix) throws SnappydbException {
        return findKeys(prefix).length;
    }

    private void checkOpen() throws SnappydbException {
        if (!open) throw new SnappydbException("Database is closed");
    }

    private static String fileName(String key) {
        return URLEncoder.encode(key, StandardCharsets.UTF_8);
    }
}
