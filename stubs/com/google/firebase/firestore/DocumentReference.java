// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served by any
// registry here): reads and writes one document of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(db.snapshot(path));
    }

    /** Replaces the whole document; keys are field names (dots are not paths here). */
    public Task<Void> set(Map<String, Object> data) {
        db.write(path, FirebaseFirestore.copyMap(data));
        return Tasks.forResult(null);
    }

    /** Changes the given fields of an existing document; dotted keys are nested field paths. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        synchronized (db) {
            DocumentSnapshot current = db.snapshot(path);
            if (!current.exists()) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> doc = current.data;
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String[] parts = e.getKey().split("\\.");
                Map<String, Object> m = doc;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = m.get(parts[i]);
                    if (!(child instanceof Map)) m.put(parts[i], child = new HashMap<String, Object>());
                    m = (Map<String, Object>) child;
                }
                m.put(parts[parts.length - 1], FirebaseFirestore.copy(e.getValue()));
            }
            db.write(path, doc);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // An odd trailing argument is silently dropped here, where the library throws
        // IllegalArgumentException.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /** The listener hears the current state at once and then every write to this document. */
    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        db.listen(path, listener);
    }
}
