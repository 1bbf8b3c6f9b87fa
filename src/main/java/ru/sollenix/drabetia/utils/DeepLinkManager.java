/*
 * Gives one shared instance that builds song links on the app's link domain and hands them to a
 * listener, and that shares any text through the Android chooser.
 */
package ru.sollenix.drabetia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Makes links to app content and shares text through the system share sheet.
 */
public class DeepLinkManager {

    private static final String APP_LINK_BASE = "https://drabetia.app.link/";

    private static final DeepLinkManager instance = new DeepLinkManager();

    public interface OnLinkCreatedListener {
        void onLinkCreated(String link);
    }

    private DeepLinkManager() {
    }

    public static DeepLinkManager getInstance() {
        return instance;
    }

    /**
     * Builds the app link of a song of the vote, for example
     * https://drabetia.app.link/song?id=abc; the listener is called before this returns.
     */
    public void createSongLink(String songRemoteId, OnLinkCreatedListener listener) {
        // appendQueryParameter encodes the id, so an id such as "a b" is sent as a%20b and an & in
        // it cannot start another parameter.
        String link = Uri.parse(APP_LINK_BASE + "song").buildUpon()
                .appendQueryParameter("id", songRemoteId)
                .build()
                .toString();
        listener.onLinkCreated(link);
    }

    /**
     * Opens the share sheet with the text.
     */
    public void shareLink(String link, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // A null title leaves the chooser's default heading; the chooser asks the user each time
        // instead of reusing a default app.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
