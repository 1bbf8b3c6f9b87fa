/*
 * Keeps one cached difficulty object, built on first read from fixed defaults overridden by JSON
 * that SharedPreferenceManager stores. saveAndroidHitNoteDifficulty writes new JSON through that
 * manager, while the cache, once built, is returned as is on later reads.
 */
package ru.sollenix.drabetia.utils

import org.json.JSONObject
import ru.sollenix.drabetia.view.AnalyticEvents

object AndroidHitNoteDifficultyManager
{
    private var androidHitNoteDifficulty: AndroidHitNoteDifficulty? = null

    // Hands out the same mutable object each time, so a field changed by one caller is seen by
    // all.
    val localAndroidHitNoteDifficulty: AndroidHitNoteDifficulty
        get() {
            var instance = androidHitNoteDifficulty

            if (instance == null)
            {
                instance = getAndroidHitNoteDifficulty()
                androidHitNoteDifficulty = instance
            }

            return instance
        }

    // The text is stored without parsing, so bad JSON only shows up, as defaults, when the cached
    // object is built.
    fun saveAndroidHitNoteDifficulty(json: String) {
        SharedPreferenceManager.getInstance().setAndroidHitNoteDifficultyLocal(json)
        updateAndroidNoteDifficulty(json)
    }

    private val androidHitNoteDifficultyFromSharedPreference: String
        get() = SharedPreferenceManager.getInstance().androidHitNoteDifficultyLocal

    // Starts from the default values and overrides them with the stored JSON when it parses.
    private fun getAndroidHitNoteDifficulty(): AndroidHitNoteDifficulty {
            val defaultAndroidHitNoteDifficulty =
                AndroidHitNoteDifficulty(
                250,
                0.35,
                0.65,
                0.5,
                100
            )
            val androidHitNoteDifficultyFromSharedPreference = androidHitNoteDifficultyFromSharedPreference
            try {
                // Empty or malformed text throws here, before any field is set, so every default
                // stays.
                val json = JSONObject(androidHitNoteDifficultyFromSharedPreference)
                // Fields are copied in order and the first failure stops the rest: if hit_percent
                // is missing, the first three values come from JSON and the last two stay at 0.5
                // and 100.
                defaultAndroidHitNoteDifficulty.startMs = json.getInt("start_ms")
                defaultAndroidHitNoteDifficulty.durationPercent = json.getDouble("duration_percent")
                defaultAndroidHitNoteDifficulty.freqPercent = json.getDouble("freq_percent")
                defaultAndroidHitNoteDifficulty.hitPercent = json.getDouble("hit_percent")
                defaultAndroidHitNoteDifficulty.shortNotesMs = json.getInt("short_notes_ms")
            } catch (e: Exception) {
                // The error is reported and not rethrown, so callers always get an object.
                AnalyticEvents.getInstance().exception(e)
            }

            return defaultAndroidHitNoteDifficulty
        }

    private fun updateAndroidNoteDifficulty(json: String) {

    }
}
