/*
 * Chooses between the YouTube app's own scheme and a web link from the form of the argument.
 */
package ru.sollenix.drabetia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a YouTube video in the YouTube app, or in the browser when the app is missing.
 */
object YoutubeHelper {

    /**
     * @param url a video id, or a full link which is opened as it is
     */
    fun openYoutube(context: Context, url: String) {
        // Full links skip the app attempt, so if nothing handles them the
        // ActivityNotFoundException reaches the caller.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            startView(context, Uri.parse(url))
            return
        }
        try {
            // The vnd.youtube scheme is served by the YouTube app; when no activity takes it,
            // startActivity throws and the watch page opens instead.
            startView(context, Uri.parse("vnd.youtube:$url"))
        } catch (e: ActivityNotFoundException) {
            startView(context, Uri.parse("https://www.youtube.com/watch?v=$url"))
        }
    }

    private fun startView(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
