/*
 * A download outcome: either artist and song files with their data version, or Empty.
 */
package ru.sollenix.drabetia.downloadDb

import java.io.File

sealed class ResultDownload {
    data class FileForDb(val artist: File, val songs: File, val dataVersion: Long) :
        ResultDownload()

    object Empty : ResultDownload()
}
