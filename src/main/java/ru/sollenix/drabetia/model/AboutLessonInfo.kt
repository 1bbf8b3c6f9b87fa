/*
 * Lesson stats for one song. Without arguments it is an all-zero record with the calculation flag
 * set.
 */
package ru.sollenix.drabetia.model

data class AboutLessonInfo(
    val songGuid: String = "",
    val countFinishedLesson: Int = 0,
    val bestResultSong: Int = 0,
    val isNeedCalculateFinishLessonCount: Boolean = true,
    val voteCount: Int = 0
)
