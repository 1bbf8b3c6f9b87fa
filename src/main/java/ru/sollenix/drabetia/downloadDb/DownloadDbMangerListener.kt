/*
 * A callback that receives a download outcome, which may be ResultDownload.Empty.
 */
package ru.sollenix.drabetia.downloadDb

interface DownloadDbMangerListener {
    fun provideFiles(file: ResultDownload)
}
