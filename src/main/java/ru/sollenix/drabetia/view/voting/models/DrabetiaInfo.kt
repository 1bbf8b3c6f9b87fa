/*
 * Turns a loosely typed map into a DrabetiaInfo, filling absent keys with an empty language list,
 * false flags or null progress. When lesson progress is present, the factory also merges it into
 * the lesson map held by SharedPreferenceManager and saves that map before returning, so a call
 * has a lasting side effect.
 */
package ru.sollenix.drabetia.view.voting.models

import ru.sollenix.drabetia.model.AboutLessonInfo
import ru.sollenix.drabetia.utils.SharedPreferenceManager

data class DrabetiaInfo(val lessonLangs: List<String>,
                         val purchased: Boolean = false,
                         val hasPaidOnce: Boolean = false,
                         val lessonProgress: Map<String, Map<String, Long>>? = null) {

    companion object {

        fun createDrabetiaInfo(app: Map<String, Any>) : DrabetiaInfo {

            val lessonLangs = mutableListOf<String>().apply {
                if (app.containsKey("lesson_langs")) {
                    @Suppress("UNCHECKED_CAST")
                    addAll(app["lesson_langs"] as List<String>)
                }
            }

            // A present key must hold a Boolean, or the cast throws; the progress entry below uses
            // a safe cast instead.
            val purchased = if (app.containsKey("purchased")) {
                app["purchased"] as Boolean
            } else false

            val hasPaidOnce = if (app.containsKey("has_paid_once")) {
                app["has_paid_once"] as Boolean
            } else false

            val lessonProgress = if (app.containsKey("lesson_progress")) {
                val map = SharedPreferenceManager.getInstance().lessonsMap
                @Suppress("UNCHECKED_CAST")
                val lessonProgress = app["lesson_progress"] as? Map<String, Map<String, Long>>
                // A progress value of another shape casts to null, so nothing is merged, yet the
                // unchanged map is still saved and null is returned.
                lessonProgress?.let {
                    // Merge remote progress into the local lessons, keeping the larger values
                    for (key in it.keys) {
                        // A field missing from the remote entry counts as 0, so it never lowers a
                        // local value.
                        val remoteFinish = it[key]?.get("finish_count") ?: 0L
                        val remoteResult = it[key]?.get("song_result_percent") ?: 0L
                        val remoteVoteCount = it[key]?.get("vote_count") ?: 0L
                        val localInfo = map[key]
                        // Each field keeps the larger of the local and remote values: local finish
                        // 3 against remote 5 gives 5, while local best 80 against remote 60 stays
                        // 80. A lesson with no local entry is created from the remote values
                        // alone.
                        val newVoiceInfo = localInfo?.copy(
                            countFinishedLesson = if (localInfo.countFinishedLesson < remoteFinish) remoteFinish.toInt() else localInfo.countFinishedLesson,
                            bestResultSong = if (localInfo.bestResultSong < remoteResult) remoteResult.toInt() else localInfo.bestResultSong,
                            voteCount = if (localInfo.voteCount < remoteVoteCount) remoteVoteCount.toInt() else localInfo.voteCount
                        )
                                ?: AboutLessonInfo(
                                        key,
                                        remoteFinish.toInt(), remoteResult.toInt(),
                                        voteCount = remoteVoteCount.toInt()
                                )
                        map[newVoiceInfo.songGuid] = newVoiceInfo
                    }
                }
                SharedPreferenceManager.getInstance().saveLessonsMap(map)
                lessonProgress
            } else null
            return DrabetiaInfo(lessonLangs, purchased, hasPaidOnce, lessonProgress)
        }
    }
}
