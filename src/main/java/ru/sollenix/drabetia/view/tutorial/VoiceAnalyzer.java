/*
 * Collects incoming pitches toward a fixed target and reports progress and the running mean
 * frequency to a listener. Each putPitch appends a sample and, on every second call, drops the
 * sample with the smallest bspl(). It then computes a percent that never falls between resets.
 * Below 100 the listener gets that percent with the mean Hz; at 100 or more it gets the note
 * nearest the mean.
 */
package ru.sollenix.drabetia.view.tutorial;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.Pitch;

public class VoiceAnalyzer {

    /**
     * Number of kept pitches that counts as 100 percent.
     */
    private static final double WHOLE_BAR_PITCH_COUNT = 100.;
    private List<Pitch> data;

    /**
     * Starts true, so the first call flips it to false and removes nothing; after call n the list
     * holds ceil(n/2) entries, so 100 entries first appear on call 199.
     */
    private boolean fiftyFifty = true;
    private int lastPercent = 0;
    private final VoiceAnalyzerListener listener;


    public VoiceAnalyzer(VoiceAnalyzerListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    public void putPitch(Pitch input) {
        data.add(input);

        // drop the quietest pitch on every second call
        fiftyFifty = !fiftyFifty;
        if (fiftyFifty) {
            removeSilentPitches(1L);
        }

        int percent = percent();
        if (percent < 100) {
            listener.currentProgress(new PercentAndAverageInHz(percent, average()));
        } else {
            listener.finished(NoteSign.fromFrequency(average()));
        }
    }

    /**
     * Sorts ascending by bspl(), skips the first silences entries and replaces data with the new
     * list; sample order changes, but the mean does not.
     */
    private void removeSilentPitches(Long silences) {
        data = Stream.ofNullable(data)
                .sorted((a, b) -> a.bspl().compareTo(b.bspl()))
                .skip(silences)
                .toList();
    }

    /**
     * Maps list size to percent, e.g. 50 entries gives 50; lastPercent keeps the highest value
     * seen, so a removal never makes reported progress step back.
     */
    private int percent() {
        int percent = (int) ((data.size() / WHOLE_BAR_PITCH_COUNT) * 100);
        if (lastPercent < percent) {
            lastPercent = percent;
        }
        return lastPercent;
    }

    /**
     * Mean of hz() over the kept pitches, or 0 when the list is empty.
     */
    private float average() {
        return (float) Stream.ofNullable(data)
                .mapToDouble(pitch -> pitch.hz().floatValue())
                .average()
                .orElse(0.0);
    }

    /**
     * Clears samples and the percent floor, then reports 0 percent at 0 Hz; the alternation flag
     * keeps its phase.
     */
    public void reset() {
        data.clear();
        lastPercent = 0;
        listener.currentProgress(new PercentAndAverageInHz(lastPercent, 0));
    }
}
