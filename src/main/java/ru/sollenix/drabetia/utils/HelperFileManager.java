/*
 * Static helpers for writing files: one makes sure a named folder exists under the public
 * downloads directory, another registers a new audio entry in the media store and returns its uri
 * as a string, and getOutputStream reopens such a uri string for writing through the content
 * resolver.
 */
package ru.sollenix.drabetia.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import ru.sollenix.drabetia.LibApp;

public class HelperFileManager {

    public static File commonDocumentDirPath(String FolderName) {
        ContentValues contentValues = new ContentValues();
        // Folder inside the public downloads directory
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + File.separator + FolderName);
        // mkdirs also creates any missing parent folders, and an existing folder is returned
        // unchanged.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static String commonDocumentDirPath(String path, String name) {
        // Registers a new audio entry in the media store and returns its uri
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
        // RELATIVE_PATH places the entry under the given path inside the shared audio collection,
        // and the returned string can be passed to getOutputStream.
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, path);

        Uri externalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Uri insertedUri = LibApp.context().getContentResolver().insert(externalUri, values);
        return insertedUri.toString();
    }

    public static OutputStream getOutputStream(String stringUri) {
        OutputStream os = null;
        Uri uri = Uri.parse(stringUri);
        ContentResolver resolver = LibApp.context().getContentResolver();
        // If the uri cannot be opened, the error is only logged and null is returned, so callers
        // must check the stream before writing.
        try {
            os = resolver.openOutputStream(uri);
        } catch (FileNotFoundException e) {
            Log.e("HelperFileManager", e.getMessage());
        }
        return os;
    }

}
