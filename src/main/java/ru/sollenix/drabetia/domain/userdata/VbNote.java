/*
 * Holds one target note of an exercise, with its pitch, start and length in milliseconds and a
 * played flag. It answers timing and pitch questions against lists of detected voice samples:
 * whether a sample starts in time, is close in pitch, makes up a given share of samples on pitch,
 * or is held long enough. These checks line up with the flags that VbNoteAccuracy stores. Other
 * helpers compare notes with each other or with MIDI note-on events.
 */
package ru.sollenix.drabetia.domain.userdata;

import com.annimon.stream.Stream;
import com.leff.midi.event.NoteOn;

import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.VbVoice;

public class VbNote {
    private NoteSign note;
    private Long durationMs;
    private Long startMs;
    private Boolean isPlayed;

    /**
     * The no-argument constructor leaves every field null, so accessors that unbox, such as
     * endMsInclusive, throw until the fields are set.
     */
    public VbNote() {
    }

    public VbNote(NoteSign note, Long startMs, Long durationMs) {
        this.note = note;
        this.startMs = startMs;
        this.durationMs = durationMs;
        this.isPlayed = false;
    }

    public NoteSign sign() {
        return note;
    }

    public Long durationMs() {
        return durationMs;
    }

    public Long startMs() {
        return startMs;
    }

    public Long endMsInclusive() {
        return startMs + durationMs;
    }

    public boolean equalsToNoteOn(NoteOn noteOn) {
        // The start time is compared with the event's tick as is, with no unit conversion, and the
        // note's MIDI number is compared with the event's note value.
        return startMs().equals(noteOn.getTick()) && sign().getMidi().equals(noteOn.getNoteValue());
    }


    /**
     * The window runs from one duration before the start to two durations after it; start 1000 and
     * duration 500 give 500 through 2000, inclusive.
     */
    public boolean isInAccuracyInterval(Long ms) {
        return ms >= startMs - durationMs &&
                ms <= startMs + durationMs * 2L;
    }

    /**
     * Only checks that some sample's time falls between start − interval and start + interval;
     * pitch is ignored.
     */
    public Boolean isVoiceInTempo(long interval, List<VbVoice> vbVoices) {
        return isFirstCondition(vbVoices, new NumberInterval<>(
                startMs - interval,
                startMs + interval
        ));
    }

    /**
     * The comparisons are strict, so notes that only touch, with one ending exactly where the
     * other starts, do not intersect.
     */
    public boolean intersect(VbNote otherNote) {
        return this.endMsInclusive() > otherNote.startMs() &&
                this.startMs < otherNote.endMsInclusive();
    }

    private boolean isSecondCondition(List<VbVoice> vbVoices, NumberInterval<Long> tempoInterval) {
        Stream<Float> streamVoices = Stream.ofNullable(vbVoices)
                .filter(it -> tempoInterval.contains(it.ms()))
                .map(i -> i.pitchInHz());
        final Float maxHz = streamVoices.max((x, y) -> x.compareTo(y)).orElse(null);
        if (maxHz == null) return false;
        final Float minHz = streamVoices.min((x, y) -> x.compareTo(y)).orElse(null);
        if (minHz == null) return false;
        return (maxHz - minHz) >= (note.closestNoteFrequencyHzDifference().doubleValue() / 2.0);
    }

    private boolean isFirstCondition(List<VbVoice> vbVoices, NumberInterval<Long> tempoInterval) {
        return Stream.ofNullable(vbVoices).anyMatch(it -> tempoInterval.contains(it.ms()));
    }

    /**
     * Returns true when at least one sample is close enough to the frequency under the tolerance,
     * whatever its time.
     */
    public Boolean isVoiceInTone(Float frequencyTolerance, float noteFrequency, List<VbVoice> vbVoices){
        return !Stream.ofNullable(vbVoices)
                .filter(it -> note.isCloseEnough(it.pitchInHz(), noteFrequency, frequencyTolerance))
                .map(it -> it.ms())
                .toList().isEmpty();
    }

    public Boolean isHitPercent(Float frequencyTolerance, float noteFrequency, List<VbVoice> vbVoices, double needPercent){
        final List<Long> hittingVoices = Stream.ofNullable(vbVoices)
                .filter(it -> note.isCloseEnough(it.pitchInHz(), noteFrequency, frequencyTolerance))
                .map(it -> it.ms())
                .toList();
        if (hittingVoices.isEmpty()) return false;
        // The threshold is a share of all samples and is truncated: 10 samples at 0.75 need 7
        // hits. Because an empty hit list returns false first, a zero threshold still needs one
        // hit.
        final int needVoice = (int) (vbVoices.size() * needPercent);
        return hittingVoices.size() >= needVoice;
    }

    /**
     * Unlike isVoiceInTempo, this window starts at the note start, so earlier samples do not
     * count; start 1000 and interval 200 accept 1000 through 1200.
     */
    public boolean isStartNote(long tempoInterval, List<VbVoice> vbVoices) {
        final long right = startMs + tempoInterval;
        for (VbVoice voice : vbVoices) {
            if (voice.ms() >= startMs && right >= voice.ms()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holding is measured as the span from the earliest to the latest sample, ignoring gaps and
     * pitch. A 1000 ms note at 0.8 needs a span of at least 800 ms, and a single sample spans 0.
     */
    public boolean isHoldingNote(double percent, List<VbVoice> vbVoices) {
        final List<VbVoice> orderedVBoice = Stream.ofNullable(vbVoices).sortBy(VbVoice::ms).toList();
        if (orderedVBoice.isEmpty()) return false;
        final long durationHoldVoice = (orderedVBoice.get(orderedVBoice.size() - 1).ms() - orderedVBoice.get(0).ms());
        final double durationHoldNoteMin = durationMs * percent;
        return durationHoldNoteMin <= durationHoldVoice;
    }

    public void setPlayed() {
        isPlayed = true;
    }

    public boolean containMs(Long ms){
        return new NumberInterval<>(startMs, startMs+durationMs).contains(ms);
    }

    public Boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(Boolean played) {
        isPlayed = played;
    }

    @Override
    public String toString() {
        return "VbNote{" +
                "note=" + note +
                ", durationMs=" + durationMs +
                ", startMs=" + startMs +
                '}';
    }

    /**
     * The bound is inclusive, so a note exactly shortNotesMs long counts as short.
     */
    public boolean isShortNote(long shortNotesMs) {
        return shortNotesMs >= durationMs();
    }

    /**
     * Matches on start and duration only, not pitch; longValue avoids comparing the Long objects
     * by identity.
     */
    public boolean isContains(VbNote note) {
        return note.startMs.longValue() == startMs.longValue() &&
                durationMs.longValue() == note.durationMs.longValue();
    }
}
