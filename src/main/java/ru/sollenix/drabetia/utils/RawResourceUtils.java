/*
 * Maps a file-like name onto a raw resource id by name lookup and opens it.
 */
package ru.sollenix.drabetia.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

/**
 * Opens files of res/raw by name.
 */
public class RawResourceUtils {

    /**
     * The name may carry a path and an extension ("midi/exercise_1.mid" opens R.raw.exercise_1).
     *
     * @throws Resources.NotFoundException when there is no such raw resource
     */
    public static InputStream openRawResourceByName(String name, Context context) {
        // Keeps what follows the last '/'; with no slash lastIndexOf gives -1, so the whole name
        // stays.
        String resourceName = name.substring(name.lastIndexOf('/') + 1);
        int dot = resourceName.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".mid", whole instead of cutting it
        // to nothing.
        if (dot > 0) {
            resourceName = resourceName.substring(0, dot);
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier(resourceName, "raw", context.getPackageName());
        // getIdentifier returns 0 for an unknown name instead of throwing.
        if (id == 0) {
            throw new Resources.NotFoundException("No raw resource named " + name);
        }
        return resources.openRawResource(id);
    }
}
