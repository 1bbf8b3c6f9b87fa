// Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage is not served by
// any registry here): one object path in a bucket, kept as a file of the local storage folder (see
// FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final String bucket;
    private final String path; // without leading or trailing slash; "" for the root

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path + "/" + pathString);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }

    File file() {
        return new File(new File(FirebaseStorage.root(), bucket), path);
    }

    private Exception notFound() {
        return new FileNotFoundException("Object does not exist at location: " + this);
    }

    public StreamDownloadTask getStream() {
        return StreamDownloadTask.open(file(), notFound());
    }

    public FileDownloadTask getFile(File destinationFile) {
        return FileDownloadTask.copy(file(), destinationFile, notFound());
    }

    public UploadTask putBytes(byte[] bytes) {
        UploadTask task = new UploadTask();
        File f = file();
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
            task.finish(task.new TaskSnapshot(), null);
        } catch (IOException e) {
            task.finish(null, e);
        }
        return task;
    }

    /** A file: Uri of the stored object. */
    public Task<Uri> getDownloadUrl() {
        File f = file();
        return f.isFile() ? Tasks.forResult(Uri.fromFile(f)) : Tasks.forException(notFound());
    }

    /** Objects directly under this path are items, sub-folders are prefixes, each sorted by name. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] children = file().listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File c : children) (c.isDirectory() ? prefixes : items).add(child(c.getName()));
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }
}
