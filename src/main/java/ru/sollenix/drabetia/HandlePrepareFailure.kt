/*
 * Handles a failed file preparation by showing an error toast, deleting the temporary file on an
 * IO coroutine, and clearing tempShareFileUri.
 */
package ru.sollenix.drabetia

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.AnalyticEvents
import java.io.File

fun ListenSongFragment.handlePrepareFailure(tempFile: File?) {
    Toast.makeText(
        context,
        requireContext().getString(R.string.error_preparing_file),
        Toast.LENGTH_LONG
    ).show()
    if (tempFile != null) {
        // Удаление временного файла выполняется в корутине с Dispatchers.IO
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            } catch (e: Exception) {
                AnalyticEvents.getInstance().exception(e)
            }
        }
    }
    // Cleared at once on the calling thread, before the background delete may have finished.
    tempShareFileUri = null
}
