// Stand-in for Cloud Storage for Firebase's FileDownloadTask (firebase-storage is not served by any
// registry here): copies the local object file to the destination and completes at once.
package com.google.firebase.storage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    static FileDownloadTask copy(File from, File to, Exception notFound) {
        FileDownloadTask task = new FileDownloadTask();
        try {
            if (!from.isFile()) throw notFound;
            if (to.getParentFile() != null) to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.finish(task.new TaskSnapshot(), null);
        } catch (Exception e) {
            task.finish(null, e);
        }
        return task;
    }

    public class TaskSnapshot {
        public StorageTask<TaskSnapshot> getTask() {
            return FileDownloadTask.this;
        }
    }
}
