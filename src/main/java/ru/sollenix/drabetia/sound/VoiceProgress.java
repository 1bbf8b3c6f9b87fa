/*
 * Keeps the sung voices of one exercise in VoiceProgressLine and adds what the game needs:
 * appending, cutting back to a position when playback restarts, reading a time window and reading
 * the newest voice. Every method here relies on the voices being ordered by ms. That holds only
 * while voices are appended in time order and startNewProgress is called before playing from an
 * earlier point, since addVoice itself does not check the order.
 */
package ru.sollenix.drabetia.sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The voices sung during an exercise, ordered by time. Playing again from an earlier position
 * starts a new take there: the voices from that position on are dropped, so the list stays
 * ordered.
 */
public class VoiceProgress {

    private final VoiceProgressLine voiceProgressLine = new VoiceProgressLine();

    public void addVoice(VbVoice vbVoice) {
        voiceProgressLine.addVoice(vbVoice);
    }

    /**
     * Snapshot of all voices, oldest first.
     */
    public List<VbVoice> voiceList() {
        return voiceProgressLine.voiceList();
    }

    /**
     * Keeps only the voices before startMs.
     */
    public void startNewProgress(long startMs) {
        final List<VbVoice> kept = new ArrayList<>();
        for (VbVoice vbVoice : voiceProgressLine.voiceQueue()) {
            // Stops at the first voice at or after startMs; because the list is ordered, nothing
            // later could be kept. With voices at 100, 200 and 300 and startMs 200, only 100
            // stays.
            if (vbVoice.ms() >= startMs) {
                break;
            }
            kept.add(vbVoice);
        }
        voiceProgressLine.replace(kept);
    }

    /**
     * Voices from leftMs to rightMs, both included, oldest first: those up to currentMs (already
     * sung) and those after it (a previous take ahead of the position). The walk starts at the
     * newest voice, since the window is usually near the end while playing.
     */
    public List<VbVoice> voiceIntervalInclusive(Long leftMs, Long currentMs, Long rightMs) {
        final List<VbVoice> result = new ArrayList<>();
        final Iterator<VbVoice> iterator = voiceProgressLine.voiceQueue().descendingIterator();
        while (iterator.hasNext()) {
            final VbVoice vbVoice = iterator.next();
            // Walking from the newest, the first voice before leftMs ends the walk, as all older
            // ones are earlier still; voices after rightMs are skipped but the walk goes on. With
            // voices every 100 from 100 to 500, left 200 and right 400: 500 is skipped, 400, 300
            // and 200 are taken, 100 stops the walk, and the result is 200, 300, 400.
            if (vbVoice.ms() < leftMs) {
                break;
            }
            if (vbVoice.ms() <= rightMs) {
                result.add(vbVoice);
            }
        }
        Collections.reverse(result);
        return result;
    }

    /**
     * The most recently added voice, or null when there is none.
     */
    public VbVoice lastVoice() {
        return voiceProgressLine.voiceQueue().peekLast();
    }

    public void clear() {
        voiceProgressLine.clear();
    }
}
