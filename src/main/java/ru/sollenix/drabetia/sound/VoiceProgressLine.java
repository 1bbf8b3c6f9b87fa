/*
 * Keeps voice samples in insertion order in a thread-safe deque and answers time-window queries
 * from either end, stopping at the first sample outside the window, so the results assume samples
 * were added in rising time.
 */
package ru.sollenix.drabetia.sound;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class VoiceProgressLine {

    // Voices in the order they were added
    private final Deque<VbVoice> voiceQueue;

    public VoiceProgressLine() {
        this.voiceQueue = new LinkedBlockingDeque<>();
    }

    public void addVoice(VbVoice vbVoice) {
        this.voiceQueue.add(vbVoice);
    }

    public List<VbVoice> voiceList() {
        return new ArrayList<>(voiceQueue);
    }

    /**
     * Returns the live deque, unlike voiceList, which returns a copy.
     */
    public Deque<VbVoice> voiceQueue() {
        return voiceQueue;
    }

    /*
     * Возвращает голоса с конца очереди (от новых к старым), пока их время не меньше указанного момента
     */
    public List<VbVoice> lastAfterMs(Long tillTargetMs) {
        // With samples at 100, 200 and 300 ms and target 200, the result is 300 and then 200,
        // newest first.
        final List<VbVoice> result = new ArrayList<>();

        final Iterator<VbVoice> iterator = voiceQueue.descendingIterator();
        while (iterator.hasNext()) {
            VbVoice vbVoice = iterator.next();
            if (vbVoice.ms() < tillTargetMs) {
                break;
            }
            result.add(vbVoice);
        }
        return result;
    }

    public void clear() {
        voiceQueue.clear();
    }

    /**
     * Возвращает голоса с начала очереди до указанного момента включительно
     */
    public List<VbVoice> firstBeforeMsInclusive(Long tillTargetMs) {
        // With samples at 100, 200 and 300 ms and target 200, the result is 100 and then 200.
        final List<VbVoice> result = new ArrayList<>();

        for (VbVoice vbVoice : voiceQueue) {
            if (vbVoice.ms() > tillTargetMs) {
                break;
            }
            result.add(vbVoice);
        }

        return result;
    }

    public void replace(List<VbVoice> replacing) {
        clear();
        this.voiceQueue.addAll(replacing);
    }


}
