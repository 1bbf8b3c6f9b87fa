/*
 * Finds the newest karaoke data version in Firebase Storage and hands the listener a pair of local
 * artists.tsv and songs.tsv files, or an empty result. requestFileForDb starts the work on an IO
 * coroutine, and download does the remote listing, chooses the version and decides between the
 * cache and a fresh download. Downloaded files land in the app cache directory that
 * createFromLocalStorage and hasLocalFiles also read. SharedPreferenceManager holds the remembered
 * data version and the test flag, which also picks the "test" or "prod" folder.
 */
package ru.sollenix.drabetia.downloadDb

import android.util.Log
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ru.sollenix.drabetia.LibApp
import ru.sollenix.drabetia.domain.C
import ru.sollenix.drabetia.utils.SharedPreferenceManager
import ru.sollenix.drabetia.view.AnalyticEvents

class DownloadDbManager(private val firebaseStorage: FirebaseStorage) {

    /**
     * Returns at once; the result arrives later through provideFiles, which is called on the main
     * dispatcher on every path.
     */
    fun requestFileForDb(downloadDbMangerListener: DownloadDbMangerListener) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                download(downloadDbMangerListener)
            } catch (e: Exception) {
                // Any exception from download lands here, including a failed listAll or getFile
                // task, since await rethrows the task's failure; the listener then gets Empty.
                AnalyticEvents.getInstance().exception(e)
                withContext(Dispatchers.Main) { downloadDbMangerListener.provideFiles(ResultDownload.Empty) }
            }
        }
    }

    private suspend fun download(downloadDbMangerListener: DownloadDbMangerListener) {
        // Both preference values and the local file check are read before any network call, so
        // they describe the state before this run.
        val currentProdDataVersion = SharedPreferenceManager.getInstance().currentProdDataVersion
        val hasLocalFiles = hasLocalFiles()
        val needLoadTestData = SharedPreferenceManager.getInstance().isNeedLoadTestData
        val baseRef = firebaseStorage.reference
        // Root reference string plus folder and schema, e.g. schema version 3 gives the segment
        // scheme_ver_03 under the prod or test folder.
        val path = "${baseRef}karaoke-songs-db/${getFolder()}/scheme_ver_0${C.KARAOKE.KARAOKE_DB_SCHEMA_VERSION.toInt()}"
        val ref = firebaseStorage.getReferenceFromUrl(path).listAll().await()
        val versionRegex = Regex("data_ver_(\\d+)")

        val sortedVersions = ref.prefixes.mapNotNull { prefix ->
            val version = prefix.name
            // find matches anywhere in the folder name; folders without the pattern are dropped by
            // mapNotNull.
            val match = versionRegex.find(version)
            Log.i(TAG, "Версия: $version")

            match?.let {
                try {
                    val num = it.groupValues[1].toInt()
                    num to prefix
                } catch (e: NumberFormatException) {
                    Log.w(TAG, "Не удалось распарсить номер версии: ${e.message}")
                    null
                }
            }
        }.sortedByDescending { it.first }

        var selectedVersion: Int? = null
        var selectedPrefix: StorageReference? = null

        // Newest data version whose folder holds both tsv files
        for ((version, prefix) in sortedVersions) {
            val listResult = prefix.listAll().await()
            val fileNames = listResult.items.map { it.name }

            if (fileNames.contains("songs.tsv") &&
                fileNames.contains("artists.tsv")) {
                selectedVersion = version
                selectedPrefix = prefix
                break
            }
        }

        if (selectedVersion != null && selectedPrefix != null) {
            Log.d(TAG, "Выбрана версия: $selectedVersion")
            val reference = selectedPrefix.toString()
            // The cache is reused only when both files exist, the chosen version equals the stored
            // prod version, and test data is not requested; otherwise a download follows.
            if (hasLocalFiles && selectedVersion == currentProdDataVersion && !needLoadTestData) {
                Log.d(TAG, "Есть в локальном хранилище. Загружаем оттуда")
                withContext(Dispatchers.Main) {
                    downloadDbMangerListener.provideFiles(createFromLocalStorage(selectedVersion.toLong()))
                }
                return
            } else {
                Log.d(TAG, "В локальном хранилище нет, необходимо загрузить из firebase")
                val task = firebaseStorage.getReferenceFromUrl(reference).listAll().await()
                // Each getFile starts its download immediately, so all files transfer in parallel
                // before the awaits below.
                val tasks = getChildrenFiles(task)
                // true when at least one download failed
                val isFirebaseStorageHasFiles = tasks.map { it.await() }.map { it.task.isSuccessful }.any { !it }
                if (isFirebaseStorageHasFiles) {
                    withContext(Dispatchers.Main) {
                        downloadDbMangerListener.provideFiles(
                            createFromLocalStorage(
                                selectedVersion.toLong()
                            )
                        )
                    }
                } else {
                    // Checked again here because the downloads just wrote into the cache, so this
                    // now reflects their result.
                    if(hasLocalFiles()) {
                        Log.d(TAG, "all files exists")
                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "Успешно скачали, необходимо сохранить в sharedpreferences")
                            // Recorded on the main dispatcher before the listener runs, so the
                            // next call can match this version at the cache check and skip
                            // downloading.
                            SharedPreferenceManager.getInstance()
                                .saveLastVersionSchemeAndLastVersionData(selectedVersion)
                            SharedPreferenceManager.getInstance().saveNeedLoadTestData(false)
                            downloadDbMangerListener.provideFiles(
                                createFromLocalStorage(
                                    selectedVersion.toLong()
                                )
                            )
                        }
                    } else {
                        Log.d(TAG, "files not exists")
                        withContext(Dispatchers.Main) {
                            downloadDbMangerListener.provideFiles(
                                ResultDownload.Empty
                            )
                        }
                    }
                }
            }
        } else {
            Log.e(TAG, "Нет ни одной версии с нужными файлами")
            withContext(Dispatchers.Main) {
                downloadDbMangerListener.provideFiles(
                    ResultDownload.Empty
                )
            }
        }
    }


    /**
     * Only builds File objects for the fixed cache paths; it does not check that they exist.
     */
    private fun createFromLocalStorage(dataVersion: Long): ResultDownload {
        val artistFile = File(getFolderPathForFiles() + "artists.tsv")
        val songFile = File(getFolderPathForFiles() + "songs.tsv")
        return ResultDownload.FileForDb(artistFile, songFile, dataVersion)
    }

    private fun hasLocalFiles(): Boolean {
        val artistFile = File(getFolderPathForFiles() + "artists.tsv")
        val songFile = File(getFolderPathForFiles() + "songs.tsv")
        return artistFile.exists() && songFile.exists()
    }

    /**
     * Every listed file except releasenotes.tsv is written into the cache directory under its own
     * name, replacing any earlier copy.
     */
    private fun getChildrenFiles(result: ListResult): List<FileDownloadTask> = result.items.filter { it.name != "releasenotes.tsv"}.map { ref ->
        val fileName = ref.name
        val file = File(getFolderPathForFiles() + fileName)
        ref.getFile(file)
    }

    private fun isTest() = SharedPreferenceManager.getInstance().isNeedLoadTestData

    private fun getFolder(): String = if (isTest()) "test" else "prod"

    companion object {
        private val TAG = DownloadDbManager::class.simpleName
        /**
         * Ends with a separator so that callers can append a bare file name.
         */
        fun getFolderPathForFiles() = LibApp.context().cacheDir.path+ File.separator
    }

}
