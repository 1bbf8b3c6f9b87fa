/*
 * Builds a table of tempo segments once, so each msByTick call only finds the segment that holds
 * the tick and adds the time spent inside it. The constructor sorts a copy of the tempos and
 * merges those that share a tick. It then adds up each segment's start time from the lengths and
 * tempos of the segments before it.
 */
package ru.sollenix.drabetia.sound;

import com.leff.midi.event.meta.Tempo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts MIDI ticks to milliseconds through the file's tempo changes. Each tempo holds from its
 * tick until the next one; before the first one (or in a file without any) the MIDI default of
 * 120 bpm holds. The tempos are read at construction, so a TickInMs must be rebuilt after they
 * change. Ticks past lengthInTicks keep the last tempo.
 */
public class TickInMs {

    private static final float DEFAULT_BPM = 120f;

    private final int resolution;
    /**
     * Tempo segments sorted by start tick: start ticks, bpm, and the ms at which each starts.
     */
    private final long[] segmentTicks;
    private final float[] segmentBpm;
    private final double[] segmentStartMs;

    public TickInMs(int resolution, long lengthInTicks, List<Tempo> tempos) {
        this.resolution = resolution;

        // Works on a copy, so the caller's list keeps its order.
        final List<Tempo> sorted = new ArrayList<>(tempos);
        // Stable sort: of two tempos at the same tick, the later in the list wins.
        Collections.sort(sorted, (a, b) -> Long.compare(a.getTick(), b.getTick()));

        final List<Long> ticks = new ArrayList<>();
        final List<Float> bpms = new ArrayList<>();
        // The table always starts with a tick-0 segment at the default tempo. A tempo event at
        // tick 0 replaces that bpm instead of adding a second segment.
        ticks.add(0L);
        bpms.add(DEFAULT_BPM);
        for (Tempo tempo : sorted) {
            // Negative ticks are clamped to 0, so such tempos also replace the tick-0 tempo.
            final long tick = Math.max(0L, tempo.getTick());
            // The Long is unboxed against a long, so this is a numeric comparison, not a reference
            // comparison.
            if (ticks.get(ticks.size() - 1) == tick) {
                bpms.set(bpms.size() - 1, tempo.getBpm());
            } else {
                ticks.add(tick);
                bpms.add(tempo.getBpm());
            }
        }

        final int count = ticks.size();
        segmentTicks = new long[count];
        segmentBpm = new float[count];
        segmentStartMs = new double[count];
        for (int i = 0; i < count; i++) {
            segmentTicks[i] = ticks.get(i);
            segmentBpm[i] = bpms.get(i);
            // Each start is the previous start plus the previous segment's length at the previous
            // tempo. With resolution 480, a 60 bpm tempo at tick 960 starts at 0 + 960 * 60000 /
            // (120 * 480) = 1000 ms.
            segmentStartMs[i] = i == 0 ? 0 : segmentStartMs[i - 1]
                    + msOfTicks(segmentTicks[i] - segmentTicks[i - 1], segmentBpm[i - 1]);
        }
    }

    /**
     * Time of the tick in ms, rounded. E.g. at 120 bpm and 480 ticks per quarter note, tick 960 is
     * 1000 ms. Negative ticks are taken at the first tempo.
     */
    public long msByTick(long tick) {
        int segment = 0;
        // A linear scan picks the last segment whose start tick is at or below the tick.
        // Continuing the example, tick 1440 falls in the 60 bpm segment: 1000 + 480 * 60000 / (60
        // * 480) = 2000 ms.
        while (segment + 1 < segmentTicks.length && segmentTicks[segment + 1] <= tick) {
            segment++;
        }
        return Math.round(segmentStartMs[segment] + msOfTicks(tick - segmentTicks[segment], segmentBpm[segment]));
    }

    private double msOfTicks(long ticks, float bpm) {
        // ticks / resolution quarter notes, each lasting 60000 / bpm ms. The arithmetic is done in
        // double, so nothing is truncated before the final round.
        return ticks * 60000d / (bpm * resolution);
    }
}
