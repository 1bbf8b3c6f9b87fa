package ru.sollenix.vocalrange.phoenix.view.utils

class UserVocalRangeMatcher {
    /**
     * Each end contributes at most 50, so matching both ends exactly gives 100. Example: user
     * 48–72 and artist 50–70 give low (14−2)×3.5714 ≈ 42.86 plus high (23−2)×2.1739 ≈ 45.65, about
     * 88.5.
     */
    fun calculateMatch(userVocalRange: VocalRange, artistVocalRange: VocalRange): Double {
        var lowRes: Double = (userVocalRange.lowNote.midi - artistVocalRange.lowNote.midi).toDouble()
        var highRes: Double = (userVocalRange.highNote.midi - artistVocalRange.highNote.midi).toDouble()

        // Both branches give 50 at zero difference (14×3.5714, 9×5.5556). The score falls to zero
        // 14 semitones below or 9 semitones above.
        if (lowRes <= 0) {
            lowRes = LOW_NOTE_SHIFT + lowRes
            lowRes *= LOW_NOTE_SLOPE_ONE
        } else { // lowRes > 0
            lowRes = LOW_NOTE_LIMIT - lowRes
            lowRes *= LOW_NOTE_SLOPE_TWO
        }


        // Both branches give 50 at zero difference (19×2.6316, 23×2.1739). The score falls to zero
        // 19 semitones below or 23 above.
        if (highRes <= 0) {
            highRes = HIGH_NOTE_SHIFT + highRes
            highRes *= HIGH_NOTE_SLOPE_ONE
        } else { // highRes > 0
            highRes = HIGH_NOTE_LIMIT - highRes
            highRes *= HIGH_NOTE_SLOPE_TWO
        }

        return lowRes.coerceAtLeast(0.0) + highRes.coerceAtLeast(0.0)
    }

    companion object {
        /**
         * Semitones below the artist's low note at which the low score reaches zero.
         */
        const val LOW_NOTE_SHIFT = 14

        // semitones above the artist's low note at which the low score reaches zero
        const val LOW_NOTE_LIMIT = 9

        // slope when the user's low note is at or below the artist's
        const val LOW_NOTE_SLOPE_ONE: Double = 3.5714285714285716
        // slope when the user's low note is above the artist's
        const val LOW_NOTE_SLOPE_TWO: Double = 5.555555555555555

        /**
         * Semitones below the artist's high note at which the high score reaches zero.
         */
        const val HIGH_NOTE_SHIFT = 19

        // semitones above the artist's high note at which the high score reaches zero
        const val HIGH_NOTE_LIMIT = 23

        // slope when the user's high note is at or below the artist's
        const val HIGH_NOTE_SLOPE_ONE: Double = 2.6315789473684212
        // slope when the user's high note is above the artist's
        const val HIGH_NOTE_SLOPE_TWO: Double = 2.1739130434782608
    }
}
