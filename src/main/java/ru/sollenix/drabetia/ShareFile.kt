package ru.sollenix.drabetia

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.AnalyticEvents
import java.io.File

fun ListenSongFragment.shareFile(fileUri: Uri) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "audio/mpeg" // Set the MIME type for MP3 files
        putExtra(Intent.EXTRA_STREAM, fileUri) // Attach the file URI
        // Without this flag the receiving app cannot read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Grant read permission to the receiving app
    }

    val chooser = Intent.createChooser(shareIntent, requireContext().getString(R.string.share_song))

    // Checks the plain send intent, not the chooser, to see whether any app can take it.
    if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(chooser)
    } else {
        Toast.makeText(
            context,
            requireContext().getString(R.string.no_apps_to_share),
            Toast.LENGTH_SHORT
        ).show()
        // Очищаем временный файл, если нет приложений для отправки
        tempShareFileUri?.let { uri ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    uri.path?.let { File(it).delete() }
                } catch (e: Exception) {
                    AnalyticEvents.getInstance().exception(e)
                }
            }
            // The launched deletion captured uri, so clearing the field here does not cancel it.
            tempShareFileUri = null // Сбрасываем ссылку
        }
    }
}
