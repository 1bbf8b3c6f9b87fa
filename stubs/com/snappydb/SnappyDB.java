// Stand-in for SnappyDB's entry point (com.snappydb is served only as an Android-native library
// that can't load here; this one keeps the store in plain files instead).
package com.snappydb;

import android.content.Context;

import java.io.File;

/** Opens the app's key-value store: a folder "snappydb" in the app's files folder. */
public class SnappyDB {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DB build() throws SnappydbException {
            File dir = new File(context.getFilesDir(), "snappydb");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new SnappydbException("Can't create the database folder " + dir);
            }
            return new FileDB(dir);
        }
    }
}
