// Stand-in for Cloud Storage for Firebase's StreamDownloadTask (firebase-storage is not served by
// any registry here): a completed task whose snapshot streams the local object file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    static StreamDownloadTask open(File file, Exception notFound) {
        StreamDownloadTask task = new StreamDownloadTask();
        try {
            if (!file.isFile()) throw notFound;
            task.finish(task.new TaskSnapshot(new FileInputStream(file), file.length()), null);
        } catch (Exception e) {
            task.finish(null, e);
        }
        return task;
    }

    public class TaskSnapshot {
        private final InputStream stream;
        private final long totalByteCount;

        TaskSnapshot(InputStream stream, long totalByteCount) {
            this.stream = stream;
            this.totalByteCount = totalByteCount;
        }

        public InputStream getStream() {
            return stream;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
