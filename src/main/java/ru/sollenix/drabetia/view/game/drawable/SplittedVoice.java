/*
 * Groups time-ordered voice samples into runs separated by gaps. split walks the list once and
 * starts a new run whenever the step from the previous sample exceeds silenceMs. The list is kept
 * by reference and read on each call, so changes to it show in the next split.
 */
package ru.sollenix.drabetia.view.game.drawable;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.sound.VbVoice;

/**
 * Splits a run of voice samples, ordered by time, into parts wherever the voice was silent for
 * longer than silenceMs, so each part is drawn as its own curve.
 */
public class SplittedVoice {

    private final List<VbVoice> voices;
    /**
     * Compared with the difference of two sample times; a gap exactly equal to it stays in the
     * same part.
     */
    private final Long silenceMs;

    public SplittedVoice(List<VbVoice> voices, Long silenceMs) {
        this.voices = voices;
        this.silenceMs = silenceMs;
    }

    /**
     * For example, samples at 0, 50, 100, 400 and 450 ms with silenceMs 200 give the parts
     * [0, 50, 100] and [400, 450]. No samples give no parts.
     */
    public List<List<VbVoice>> split() {
        List<List<VbVoice>> parts = new ArrayList<>();
        List<VbVoice> part = null;
        VbVoice previous = null;
        for (int i = 0, size = voices.size(); i < size; i++) {
            VbVoice voice = voices.get(i);
            // part is null only for the first sample, so previous is always set before it is read.
            // With silenceMs 200, a step of exactly 200 ms stays in the part, while 201 ms starts
            // a new one.
            if (part == null || voice.ms() - previous.ms() > silenceMs) {
                part = new ArrayList<>();
                // The part is added to the result before it is filled; later samples go into this
                // same list object.
                parts.add(part);
            }
            part.add(voice);
            previous = voice;
        }
        return parts;
    }
}
