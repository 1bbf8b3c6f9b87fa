/*
 * Exposes read-only exercise results: a percent value and the exercise and MP3 records.
 */
package ru.sollenix.drabetia.commonListenScreen

import ru.sollenix.drabetia.sound.ExerciseMp3Record
import ru.sollenix.drabetia.sound.ExerciseRecord

interface ResultRepository {
    val percent: Long
    val exerciseMp3Record: ExerciseMp3Record
    val exerciseRecord: ExerciseRecord
}
