// Stand-in for Cloud Storage for Firebase's FirebaseStorage (firebase-storage is not served by any
// registry here). Objects are plain files in a local folder:
//   <root>/<bucket>/<object path>
// where <root> is the system property firebase.storage.dir, or else "firebase-storage" in the
// app's cache dir, and the default bucket (for getReference()) is the system property
// firebase.storage.bucket, or else "default-bucket". gs://bucket/path URLs map onto that folder.
// Every operation works on the local files at once and answers with a completed task.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    private long maxDownloadRetryTimeMillis = 600_000;

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(System.getProperty("firebase.storage.bucket", "default-bucket"), "");
    }

    /** Takes a gs://bucket/path URL. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.startsWith("gs://")) {
            throw new IllegalArgumentException("Only gs:// URLs are supported by the local storage: " + url);
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        if (slash < 0) return new StorageReference(rest, "");
        return new StorageReference(rest.substring(0, slash), rest.substring(slash + 1));
    }

    /** Kept for callers; local files need no retries. */
    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public void setMaxDownloadRetryTimeMillis(long millis) {
        maxDownloadRetryTimeMillis = millis;
    }

    static File root() {
        String dir = System.getProperty("firebase.storage.dir");
        if (dir != null) return new File(dir);
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new File(app.getCacheDir(), "firebase-storage");
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("No app context; set -Dfirebase.storage.dir", e);
        }
    }
}
