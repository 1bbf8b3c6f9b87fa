// Stand-in for tomclaw's DiskLruCache (com.tomclaw.cache is not served by any registry here).
package com.tomclaw.cache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A cache of files in a folder, keyed by string, holding at most cacheSize bytes: when a put goes
 * over, the least recently used entries are deleted. Entries and their use order are kept in a
 * journal file in the same folder, so the cache survives a restart. Only the files it made
 * itself are ever deleted.
 */
public final class DiskLruCache {

    private static final String JOURNAL = "lru-cache-journal.txt";
    private static final String PREFIX = "lru-cache-";

    private final File dir;
    private final long cacheSize;
    /** key -> file name, in use order (least recent first). */
    private final LinkedHashMap<String, String> entries = new LinkedHashMap<>(16, 0.75f, true);

    private DiskLruCache(File dir, long cacheSize) {
        this.dir = dir;
        this.cacheSize = cacheSize;
    }

    public static DiskLruCache create(File dir, long cacheSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create cache folder " + dir);
        }
        DiskLruCache cache = new DiskLruCache(dir, cacheSize);
        cache.readJournal();
        return cache;
    }

    /** Moves file into the cache under key (replacing an older entry) and returns its new place. */
    public synchronized File put(String key, File file) throws IOException {
        String old = entries.remove(key);
        if (old != null) {
            new File(dir, old).delete();
        }
        File target = new File(dir, PREFIX + UUID.randomUUID());
        if (!file.renameTo(target)) {
            copy(file, target);
            file.delete();
        }
        entries.put(key, target.getName());
        trim(key);
        writeJournal();
        return target;
    }

    /** The cached file of key, or null; marks key as just used. */
    public synchronized File get(String key) {
        String name = entries.get(key);
        if (name == null) {
            return null;
        }
        File file = new File(dir, name);
        if (!file.exists()) {
            entries.remove(key);
            name = null;
        }
        try {
            writeJournal();
        } catch (IOException ignored) {
            // The use order is only lost on restart.
        }
        return name == null ? null : file;
    }

    public synchronized Set<String> keySet() {
        return Collections.unmodifiableSet(new HashSet<>(entries.keySet()));
    }

    /** Deletes every cached file. */
    public synchronized void clearCache() throws IOException {
        for (String name : entries.values()) {
            new File(dir, name).delete();
        }
        entries.clear();
        writeJournal();
    }

    private void trim(String keep) {
        long total = 0;
        for (String name : entries.values()) {
            total += new File(dir, name).length();
        }
        Iterator<Map.Entry<String, String>> it = entries.entrySet().iterator();
        while (total > cacheSize && it.hasNext()) {
            Map.Entry<String, String> eldest = it.next();
            if (eldest.getKey().equals(keep)) {
                continue;
            }
            File file = new File(dir, eldest.getValue());
            total -= file.length();
            file.delete();
            it.remove();
        }
    }

    private void readJournal() throws IOException {
        File journal = new File(dir, JOURNAL);
        if (!journal.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(journal), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.lastIndexOf('\t');
                if (tab > 0 && new File(dir, line.substring(tab + 1)).exists()) {
                    entries.put(line.substring(0, tab), line.substring(tab + 1));
                }
            }
        }
    }

    private void writeJournal() throws IOException {
        File temp = new File(dir, JOURNAL + ".tmp");
        try (Writer writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8))) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                writer.write(entry.getKey() + '\t' + entry.getValue() + '\n');
            }
        }
        if (!temp.renameTo(new File(dir, JOURNAL))) {
            throw new IOException("Can't write cache journal in " + dir);
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
