/*
 * Splits a duration into partCount equal intervals, counts the notes lying wholly inside each
 * interval and scales the counts to a percent of the largest count.
 */
package ru.sollenix.drabetia.sound;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;

class EqualizerProgress {
    private final List<VbNote> vbNotes;
    private final Integer partCount;
    private final Long durationMs;

    public EqualizerProgress(List<VbNote> vbNotes, Integer partCount, Long durationMs) {
        this.vbNotes = vbNotes;
        this.partCount = partCount;
        this.durationMs = durationMs;
    }

    public List<Integer> percentageList() {
        List<Integer> list = new ArrayList<>();
        Integer max = 0;

        // Integer division: 1003 ms in 4 parts gives 250, so the last 3 ms belong to no interval;
        // a partCount of 0 throws ArithmeticException.
        Long part = durationMs / partCount;

        for (int i = 0; i < partCount; i++) {
            Long start = i * part;
            Long end = (i + 1) * part;
            Integer count = getCountInInterval(start, end);
            list.add(count);
            if (count > max){
                max = count;
            }
        }

        Integer finalMax = max;
        // If every count is 0, 0/0 is NaN and the int cast turns it into 0.
        return Stream.ofNullable(list).map(v -> (int)(((double)v / (double)finalMax) * 100)).toList();
    }

    private Integer getCountInInterval(Long start, Long end) {
        // A note spanning an interval boundary is counted in no interval.
        return (int) Stream.ofNullable(vbNotes)
                .filter(n -> n.startMs() >= start)
                .filter(n -> n.endMsInclusive() < end)
                .count();
    }
}
