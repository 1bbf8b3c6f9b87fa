/*
 * Defines a time window of visibleMs around the current position, about one third behind it and
 * two thirds ahead. The overloads test whether notes, word rectangles, lines between notes and
 * breath indicators overlap that window. pixelsInMs maps the window onto a screen width.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.view.game.drawable.LineForBoundNotes;
import ru.sollenix.drabetia.view.game.drawable.WordRectangle;

public class VisibleScreen {

    private final Long visibleMs;
    private final TickInMs tickInMs;

    public VisibleScreen(Long visibleMs, TickInMs tickInMs) {
        this.visibleMs = visibleMs;
        this.tickInMs = tickInMs;
    }

    public Long leftMs(Long currentMs) {
        // With visibleMs 3000 the left edge is about 1000 ms before currentMs, and rightMs is
        // about 2000 ms after it; float math and the cast to long can shift this by one.
        return (long) (currentMs - visibleMs * 0.333f);
    }

    public Long rightMs(Long currentMs) {
        return (long) (currentMs + visibleMs * 0.667f);
    }

    public boolean isVisible(Long currentMs, VbNote vbNote) {
        // Overlap test with inclusive ends: a note is visible if any part of it lies between the
        // left and right edges.
        return vbNote.endMsInclusive() >= leftMs(currentMs) && vbNote.startMs() <= rightMs(currentMs);
    }

    public boolean isVisible(Long currentMs, VbChord chord) {
        return chord.endTickInclusive() >= leftMs(currentMs) && chord.startMs() <= rightMs(currentMs);
    }

    public boolean isVisible(Long currentMs, WordRectangle wordRectangle) {
        return isVisible(currentMs, wordRectangle.vbNote());
    }

    public boolean isVisible(Long currentMs, LineForBoundNotes line) {
        // A connecting line stays visible while either of its two notes is visible.
        return isVisible(currentMs, line.getFirstNote()) || isVisible(currentMs, line.getSecondNote());
    }


    public boolean isVisible(Long currentMs, VbBreathIndicator vbBreathIndicator) {
        return vbBreathIndicator.endMsInclusive() >= leftMs(currentMs) && vbBreathIndicator.startMs() <= rightMs(currentMs);
    }

    public Long getVisibleMs() {
        return visibleMs;
    }

    public float pixelsInMs(int screenWidth) {
        // A 1080-pixel width with visibleMs 3000 gives 0.36 pixels per millisecond.
        return ((float) screenWidth) / visibleMs;
    }

    public boolean isVisibleInLeftSide(Long currentMs, VbNote vbNote) {
        // Same overlap test, but the right edge is the current time, so only notes that have
        // already started are counted.
        return vbNote.endMsInclusive() >= leftMs(currentMs) && vbNote.startMs() <= currentMs;
    }
}
