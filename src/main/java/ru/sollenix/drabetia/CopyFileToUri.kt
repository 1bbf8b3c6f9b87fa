/*
 * Copies a local file into the content URI chosen by the caller and tells the user the outcome
 * with a toast. Opening and copying run inside runCatching, so any error there goes to onFailure,
 * which logs it and shows the failure toast on the main thread. The streams are closed after that
 * block in every case, and errors from closing are sent to analytics.
 */
package ru.sollenix.drabetia

import android.net.Uri
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.AnalyticEvents
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.io.copyTo

suspend fun ListenSongFragment.copyFileToUri(sourcePath: String, targetUri: Uri) {
    // Declared outside runCatching so the closing step can reach any stream opened before a
    // failure.
    var inputStream: FileInputStream? = null
    var outputStream: OutputStream? = null
    runCatching {
        inputStream = FileInputStream(File(sourcePath))
        // A null stream from the resolver becomes an IOException, so it takes the same failure
        // path as other errors.
        outputStream =
            requireContext().contentResolver.openOutputStream(targetUri) ?: throw IOException(
                "Failed to open output stream for URI: $targetUri"
            )
        // This is blocking I/O on the caller's dispatcher; only the toasts switch to Main.
        val bytesCopied = inputStream!!.copyTo(outputStream!!)
        Log.d(
            ListenSongFragment.TAG, "Copied $bytesCopied bytes from $sourcePath to $targetUri"
        )
        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                requireContext().getString(R.string.file_saved),
                Toast.LENGTH_SHORT
            ).show()
            Log.d(ListenSongFragment.TAG, "File successfully copied.")
        }
    }.onFailure { exception ->
        Log.e(ListenSongFragment.TAG, "Error copying file to URI", exception)
        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                requireContext().getString(R.string.failed_to_save_file),
                Toast.LENGTH_LONG
            ).show()
        }
    }
    // runCatching has already caught any copy error, so this runs after both success and failure.
    try {
        inputStream?.close()  // Закрываем FileInputStream
        outputStream?.close() // Закрываем OutputStream
    } catch (closeException: IOException) {
        AnalyticEvents.getInstance().exception(closeException)
    }
}
