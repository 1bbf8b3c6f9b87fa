/*
 * Declares what a listening screen needs from its view model: subtitle availability as LiveData, a
 * headphone check, the exercise and MP3 result records, lesson and file names, and the toolbar
 * state. The two MP3 methods have default bodies that pass each argument unchanged to
 * Mp3Processor, so an implementation gets conversion and mixing without overriding them.
 */
package ru.sollenix.drabetia.commonListenScreen

import androidx.lifecycle.LiveData
import ru.sollenix.drabetia.sound.ExerciseMp3Record
import ru.sollenix.drabetia.sound.ExerciseRecord

interface ListenViewModel {
    fun getLiveHasSubs(): LiveData<Boolean>

    fun checkHeadPhones(restartSong: () -> Unit)

    fun prepareExerciseRecord(): ExerciseRecord

    fun setStateActivityToolBar(stateSongScreenActivity: StateSongScreenActivity)

    fun getResultExerciseRecord(): ExerciseRecord

    fun getResultMp3Record(): ExerciseMp3Record

    fun getFullLessonName(): String

    fun getMp3ResultRecordName(): String

    fun convertMp3WithPresetVolume(
        fileVolume: Float,
        pathToMp3: String,
        pathToResultMp3: String,
        onSuccess: Mp3Processor.OnSuccessCallback,
        onFailure: Mp3Processor.OnFailureCallback,
    ) = Mp3Processor.convertMp3WithPresetVolume(
        fileVolume,
        pathToMp3,
        pathToResultMp3,
        onSuccess,
        onFailure,
    )

    /**
     * Forwards to Mp3Processor.combineMp3 with the arguments in the same order and returns
     * whatever that call returns.
     */
    fun combineMp3(
        firstFileVolume: Float,
        secondFileVolume: Float,
        pathToFirstMp3: String,
        pathToSecondMp3: String,
        pathToResultMp3: String,
        duration: Float,
        onSuccess: Mp3Processor.OnSuccessCallback,
        onFailure: Mp3Processor.OnFailureCallback,
    ) = Mp3Processor.combineMp3(
        firstFileVolume,
        secondFileVolume,
        pathToFirstMp3,
        pathToSecondMp3,
        pathToResultMp3,
        duration,
        onSuccess,
        onFailure
    )
}
