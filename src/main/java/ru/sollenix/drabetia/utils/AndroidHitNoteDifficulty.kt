/*
 * Holds five tuning values for hit-note difficulty as mutable fields and prints them as JSON with
 * the same keys the manager parses.
 */
package ru.sollenix.drabetia.utils

data class AndroidHitNoteDifficulty(var startMs: Int,
                                    var durationPercent: Double,
                                    var freqPercent: Double,
                                    var hitPercent: Double,
                                    var shortNotesMs: Int
)
{
    override fun toString(): String
    {
        // No line break follows the opening brace, so start_ms shares the first line with it.
        return "{" +
                "    \"start_ms\": $startMs,\n" +
                "    \"duration_percent\": $durationPercent,\n" +
                "    \"freq_percent\": $freqPercent,\n" +
                "    \"hit_percent\": $hitPercent,\n" +
                "    \"short_notes_ms\": $shortNotesMs\n" +
                "}"
    }
}
