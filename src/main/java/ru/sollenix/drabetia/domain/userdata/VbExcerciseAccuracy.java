/*
 * Turns a list of per-note results into whole-exercise percentages for tone, tempo and an overall
 * score weighted by duration. When the flag is set, every figure is forced to 100, and an empty
 * list gives 0 before any division.
 */
package ru.sollenix.drabetia.domain.userdata;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.List;

import ru.sollenix.drabetia.sound.VbNoteResult;

public class VbExcerciseAccuracy  implements Serializable {
    private final List<VbNoteResult> vbNoteResults;
    private final boolean isNeed100Percent;

    public VbExcerciseAccuracy(List<VbNoteResult> vbNoteResults) {
        this.vbNoteResults = vbNoteResults;
        this.isNeed100Percent = false;
    }

    public VbExcerciseAccuracy(List<VbNoteResult> vbNoteResults, boolean isNeed100Percent) {
        this.vbNoteResults = vbNoteResults;
        this.isNeed100Percent = isNeed100Percent;
    }

    public Long tonePercent() {
        if (isNeed100Percent) return 100L;
        if (vbNoteResults.isEmpty()) return 0L;
        // The count is cast to float before dividing to avoid integer division; for example, 2 of
        // 3 notes in tone gives 0.6667 × 100, which rounds to 67.
        return (long) Math.round((float) Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tone())
                .count() / vbNoteResults.size()
                * 100.0F);
    }

    public Long tempoPercent() {
        if (isNeed100Percent) return 100L;
        if (vbNoteResults.isEmpty()) return 0L;
        return (long) Math.round((float) Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tempo())
                .count() / vbNoteResults.size()
                * 100.0F);
    }

    public Long percent() {
        if (isNeed100Percent) return 100L;
        // Example: notes of 400 ms and 100 ms weigh 20 and 10, so hitting only the long note
        // scores 20/30, which gives 67 rather than 50.
        if (vbNoteResults.isEmpty()) return 0L;
        // Each note is weighted by the square root of its duration
        final Double sum = Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tempoAndTone())
                .map(it -> Math.sqrt(it.getNote().durationMs()))
                .reduce((a, b) -> a + b)
                .orElse(0.0);
        final Double all = Stream.ofNullable(vbNoteResults)
                .map(it -> Math.sqrt(it.getNote().durationMs()))
                .reduce((a, b) -> a + b)
                .orElse(0.0);
        // If every duration is zero, 0.0/0.0 is NaN and Math.round returns 0.
        return Math.round(sum / all * 100.0);
    }
}
