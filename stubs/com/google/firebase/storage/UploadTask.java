// Stand-in for Cloud Storage for Firebase's UploadTask (firebase-storage is not served by any
// registry here): the bytes are already written to the local object file when it is handed out.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    /** The callers read nothing from it. */
    public class TaskSnapshot {
    }
}
