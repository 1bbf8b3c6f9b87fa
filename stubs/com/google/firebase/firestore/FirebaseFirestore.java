// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served by any
// registry here). An in-memory document store for the run, keyed by document path
// ("songs/abc", "songs/abc/comments/xyz"). Stored values are deep copies with Firestore's number
// types (integers as Long, floats as Double, maps as HashMap, lists as ArrayList). Tasks complete
// at once; snapshot listeners hear the current state and every later write, on the main thread.
// Its data starts from a seed file named by a system property:
//   -Dfirebase.firestore.seed=/path/seed.json   {"songs/abc": {"name": "...", "votes": 5}, ...}
// (document path -> fields, read as UTF-8), loaded on first use; a later use after the property
// names another file loads that file too, over the documents of the same paths.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, Map<String, Object>> docs = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private String seeded; // the seed file last loaded

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * Neither this nor document() checks the segment count as the library does (odd for a
     * collection, even for a document, else it throws); slashes at the ends are just cut off.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, trim(documentPath));
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** Loads the seed file named by firebase.firestore.seed, once per file name. */
    @SuppressWarnings("unchecked")
    private void seed() {
        String file = System.getProperty("firebase.firestore.seed");
        // The library has no such seeding. Because seeded is set before the read, a file that
        // fails to load throws once, from whichever call seeds first, and later calls go on
        // without its data.
        if (file == null || file.equals(seeded)) return;
        seeded = file;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String path = it.next();
                docs.put(trim(path), copyMap((Map<String, ?>) fromJson(json.getJSONObject(path))));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore seed file " + file, e);
        }
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            Map<String, Object> m = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, fromJson(((JSONObject) v).get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) l.add(fromJson(((JSONArray) v).get(i)));
            return l;
        }
        return v == JSONObject.NULL ? null : v;
    }

    synchronized DocumentSnapshot snapshot(String path) {
        seed();
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(path, data == null ? null : copyMap(data));
    }

    synchronized List<DocumentSnapshot> collectionSnapshots(String collectionPath) {
        seed();
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : docs.keySet()) {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(snapshot(path));
            }
        }
        return result;
    }

    /** Replaces the document (null deletes it) and tells its listeners. */
    synchronized void write(String path, Map<String, Object> data) {
        seed();
        if (data == null) docs.remove(path);
        else docs.put(path, data);
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list != null) {
            for (EventListener<DocumentSnapshot> l : list) post(l, snapshot(path));
        }
    }

    synchronized void listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) listeners.put(path, list = new ArrayList<>());
        list.add(listener);
        post(listener, snapshot(path));
    }

    private static void post(EventListener<DocumentSnapshot> l, DocumentSnapshot s) {
        // The error argument is always null, so listeners here never hear a failure, as the
        // library's can.
        new Handler(Looper.getMainLooper()).post(() -> l.onEvent(s, null));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, ?> map) {
        return (Map<String, Object>) copy(map);
    }

    /** Deep copy in Firestore's stored types. */
    static Object copy(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Map) {
            HashMap<String, Object> m = new HashMap<>();
            // Non-string keys are turned into strings here, where the library rejects them.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            ArrayList<Object> l = new ArrayList<>();
            // Lists inside lists are kept here, where the library rejects nested arrays.
            for (Object o : (List<?>) v) l.add(copy(o));
            return l;
        }
        return v;
    }
}
