// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served by any registry
// here): a copy of one document of the in-memory store at the time it was read. Field names may be
// dotted paths into nested maps.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * This stub lacks the library's getData, getReference and toObject.
 */
public class DocumentSnapshot {
    private final String path;
    final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean contains(String field) {
        return lookup(field, true) != null;
    }

    public Object get(String field) {
        return lookup(field, false);
    }

    /** With presence set, answers a non-null marker for a present field (even one holding null). */
    private Object lookup(String field, boolean presence) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return null;
            current = ((Map<?, ?>) current).get(part);
        }
        return presence ? Boolean.TRUE : current;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }
}
