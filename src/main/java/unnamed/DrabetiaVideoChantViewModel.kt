/*
 * Prepares a tutorial video and a MIDI backing track, transposes the MIDI to the user's saved
 * vocal range, and throttles playback progress reports. initFile reads a JSON config from Firebase
 * Remote Config and downloads both files from Firebase Storage in parallel. If any step of that
 * fails, it instead copies bundled raw resources into the same folder. The video Uri goes to the
 * video LiveData and the audio Uri to audioUri. initLocalSong does nothing until initFile has set
 * audioUri, and then posts the transposed file to liveFbExercise.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import ru.sollenix.drabetia.sound.VbMidiFile
import ru.sollenix.drabetia.sound.DrabeTiaEngine
import ru.sollenix.drabetia.view.AnalyticEvents
import ru.sollenix.drabetia.view.game.event.CurrentTimeChangedEvent
import ru.sollenix.vocalrange.phoenix.R
import ru.sollenix.vocalrange.phoenix.view.App
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels.ResultPercentTask
import ru.sollenix.vocalrange.phoenix.view.ui.tutorial.viewModels.ResultProgressTask
import ru.sollenix.vocalrange.phoenix.view.utils.LocaleUtils
import ru.sollenix.vocalrange.phoenix.view.utils.SharedPrefs

class DrabetiaVideoChantViewModel : ViewModel() {
    private val fileVideoName = "chant_video"
    private val fileAudioName = "chant_audio"
    /**
     * Stays null until initFile succeeds; the null check in initFile also uses it so files are
     * fetched only once per ViewModel.
     */
    private val _liveVideoFile: MutableLiveData<Uri?> = MutableLiveData(null)
    private val disposable = CompositeDisposable()
    fun getLiveVideoFileUri(): LiveData<Uri?> {
        return _liveVideoFile
    }

    /**
     * Written by initFile's success callback and read by initLocalSong.
     */
    var audioUri: Uri? = null

    private data class TutorialFile(val videoUri: Uri?, val audioUri: Uri?)

    var percent = 0

    fun initLocalSong(voiceNoteMidi: Int) {
        audioUri?.let { uri ->
            val midiFile = VbMidiFile(FileInputStream(uri.path), true)

            val vocalRange = SharedPrefs(LocaleUtils()).vocalRange()
            vocalRange?.let { vr ->
                val lowVoiceNoteMidi = vr.lowNote.midi
                // Example: voiceNoteMidi 60 and a sung middle note of 55 give +5; if the lowest
                // sung note 48 becomes 53 and the user's low note is 55, the shift below adds 2,
                // so the final transposition is 7.
                var transposition =
                    voiceNoteMidi - midiFile.singingPartNoteRange().middleNote().midi

                val fileLowNoteMidi = midiFile.lowestNoteInSingPart().plus(transposition)

                // Shift up so the lowest sung note is not below the user's range
                if (lowVoiceNoteMidi > fileLowNoteMidi.midi) {
                    val toneDifference = lowVoiceNoteMidi - fileLowNoteMidi.midi
                    transposition += toneDifference
                }

                val resultS = midiFile.resetIfToneDiffNotNull()
                    .transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(transposition)

                // postValue lets this run off the main thread; observers get the file later on the
                // main thread.
                liveFbExercise.postValue(resultS)
            }
        }
    }

    fun initFile() {
        if (_liveVideoFile.value == null) {
            disposable.add(
                getFirebaseConfig()
                    .flatMap { json ->
                        val linkVideo = json.getString("video_gs_link")
                        val linkAudio = json.getString("warm_up_kar_gs_link")

                        val fileV = getFileFromFirebase(linkVideo)
                        val fileA = getFileFromFirebase(linkAudio)

                        // The zip fails if either download fails, so the fallback replaces both
                        // files and they always come from the same source.
                        Single.zip(
                            fileV,
                            fileA
                        ) { videoUri, audioUri ->
                            TutorialFile(
                                videoUri, audioUri
                            )
                        }
                    }
                    .onErrorResumeNext { // fall back to the bundled raw resources
                        val fileV =
                            getUriFromRaw(
                                R.raw.game_voice_tutorial,
                                fileVideoName,
                                ".mp4"
                            )

                        val fileA = getUriFromRaw(
                            R.raw.chant,
                            fileAudioName,
                            ".midi"
                        )

                        Single.zip(
                            fileV,
                            fileA
                        ) { videoUri, audioUri ->
                            TutorialFile(
                                videoUri, audioUri
                            )
                        }
                    }
                    .subscribe(
                        {
                            _liveVideoFile.postValue(
                                it.videoUri
                            )

                            audioUri =
                                it.audioUri
                        },
                        {
                            // onErrorResumeNext catches errors from the Firebase path, so errors
                            // reach here from the fallback copy.
                            AnalyticEvents.getInstance().sendingError(it.message)
                        }
                    )
            )

        }
    }

    private fun getUriFromRaw(
        localFileId: Int,
        localFileName: String,
        localFileSuffix: String
    ): Single<Uri> {
        // Overwrites any earlier copy with the same name and emits its file Uri; an exception
        // thrown while copying reaches the emitter as an error.
        return Single.create { emitter ->
            val resourses =
                App.context().resources
            val input = resourses.openRawResource(localFileId)
            val file = File(
                checkFolder(),
                localFileName + localFileSuffix
            )
            input.use { inputS ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop; up to 1024 bytes are
                    // copied per pass.
                    while (inputS.read(buffer).also { len = it } > 0) {
                        output.write(buffer, 0, len)
                    }
                }
            }
            emitter.onSuccess(Uri.fromFile(file))
        }
    }

    private fun checkFolder(): File {
        // A "Drabetia" folder in the app's external files directory, created on first use and
        // shared by downloads and raw copies.
        val folder = File(
            App.context().getExternalFilesDir(null)?.absolutePath
                    + File.separator
                    + "Drabetia"
        )
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    private fun getFirebaseConfig(): Single<JSONObject> {
        // Text that is not valid JSON makes the JSONObject constructor throw, and that exception
        // is passed on as an error.
        return Single.create { emitter ->
            try {
                val stringFromConfig =
                    FirebaseRemoteConfig.getInstance().getString("tutorial_warm_up")
                emitter.onSuccess(JSONObject(stringFromConfig))
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    private fun getFileFromFirebase(fileUrl: String): Single<Uri> {
        return Single.create { emitter ->
            val storage = FirebaseStorage.getInstance()
            // This is set on the default shared instance, so it also limits retries for other code
            // that uses it; a short limit makes a failing download give up sooner.
            storage.maxDownloadRetryTimeMillis = 1500

            val starRef =
                storage.getReferenceFromUrl(fileUrl)

            // Named after the last path segment of the storage object, so downloading again
            // overwrites the same local file.
            val myFile = File(checkFolder(), starRef.name)

            starRef.getFile(myFile)
                .addOnSuccessListener { emitter.onSuccess(Uri.fromFile(myFile)) }
                .addOnFailureListener { emitter.onError(it) }
                .addOnCanceledListener {
                    // A cancelled download is turned into an error so the raw fallback still runs.
                    emitter.onError(
                        Throwable(
                            "Ошибка получения файла по ссылке $starRef"
                        )
                    )
                }
        }

    }

    val liveFbExercise = MutableLiveData<VbMidiFile?>(null)

    /**
     * Starts at construction time, so the first report can come only 500 ms after the ViewModel is
     * created.
     */
    private var lastSendEventTime = System.currentTimeMillis()

    fun sentData(engine: DrabeTiaEngine, currentMs: Int) {
        // Example: after a send at 1000 ms, a call at 1400 is skipped and one at 1501 sends;
        // positions in between are dropped, not queued.
        if (System.currentTimeMillis() > lastSendEventTime + 500) {
            lastSendEventTime = System.currentTimeMillis()
            // Both tasks get the engine and the playback position in milliseconds as a Long.
            ResultProgressTask(engine).execute(currentMs.toLong())
            ResultPercentTask(engine).execute(currentMs.toLong())
            EventBus.getDefault().post(CurrentTimeChangedEvent(currentMs, false))
        }
    }
}
