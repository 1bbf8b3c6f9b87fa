/*
 * Rewrites a MIDI warm-up in place: it keeps the first track that has NoteOn events, deletes every
 * note from it and writes new notes modelled on the first and second template notes of the
 * VbMidiFile. The new notes go up and down a NoteRange repeatedly. The ends of the range use the
 * first template note and the notes between them use the second. Each note is placed after the
 * track's last event, so the calls must run in the order they appear.
 */
package ru.sollenix.drabetia.sound;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;

import java.util.TreeSet;

import ru.sollenix.drabetia.domain.music.NoteSign;

public class SlideWarmUp {

  /**
   * Gap lengths are counts of template-note durations placed before a new note; FIRST_GAP leaves
   * room before the opening note.
   */
  private static final int FIRST_GAP = 4;
  private static final int MIDDLE_GAP = 1;
  private static final int NO_GAP = 0;
  private final VbMidiFile midiFile;

  public SlideWarmUp(VbMidiFile bagPipeMidi) {
    this.midiFile = bagPipeMidi;
  }

  /**
   * Builds low, rising steps, high, high again after a one-note gap, falling steps, low, low again
   * after a one-note gap, and repeats the rise and fall once more, ending on low. The steps cover
   * low.plus(1) to high.plus(-1), which leaves the ends to the first template note.
   */
  public void generateByTwoFirstNotes(NoteRange noteRange) {
    var midiTrack = firstTrackWithNotes(midiFile.getMidiFormat());
    var firstNote = midiFile.firstNoteFromVocalList();
    var secondNote = midiFile.secondNoteFromVocalList();
    removeAllNotes(midiTrack);
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.low(), FIRST_GAP);
    createStairsOfNoteFromLowToHigh(midiTrack, secondNote,
            noteRange.low().plus(1), noteRange.high().plus(-1));
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.high(), NO_GAP);
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.high(), MIDDLE_GAP);
    createStairsOfNoteFromHighToLow(midiTrack, secondNote,
            noteRange.low().plus(1), noteRange.high().plus(-1));
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.low(), NO_GAP);
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.low(), MIDDLE_GAP);
    createStairsOfNoteFromLowToHigh(midiTrack, secondNote,
            noteRange.low().plus(1), noteRange.high().plus(-1));
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.high(), NO_GAP);
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.high(), MIDDLE_GAP);
    createStairsOfNoteFromHighToLow(midiTrack, secondNote,
            noteRange.low().plus(1), noteRange.high().plus(-1));
    createNoteWithGapBefore(midiTrack, firstNote, noteRange.low(), NO_GAP);
  }

  /**
   * Sorts the range by MIDI number, highest first, and appends each note right after the previous
   * one.
   */
  private void createStairsOfNoteFromHighToLow(MidiTrack midiTrack,
                                               Pair<ChannelEvent, ChannelEvent> tempo,
                                               NoteSign low, NoteSign high) {
    Stream.ofNullable(NoteSign.notesInRange(low, high))
            .sorted((a, b) -> b.getMidi().compareTo(a.getMidi()))
            .forEach((x) ->
                    createNoteWithGapBefore(midiTrack, tempo, x, NO_GAP));
  }

  /**
   * Appends the range in the order notesInRange returns it, with no gaps.
   */
  private void createStairsOfNoteFromLowToHigh(MidiTrack midiTrack,
                                               Pair<ChannelEvent, ChannelEvent> tempo,
                                               NoteSign low, NoteSign high) {
    Stream.ofNullable(NoteSign.notesInRange(low, high))
            .forEach((x) ->
                    createNoteWithGapBefore(midiTrack, tempo, x, NO_GAP));
  }

  /**
   * Appends one note shaped like the template: the same length, channels and velocities, but with
   * the given pitch. Example: last event at tick 960, template from 0 to 480 gives duration 480,
   * and gap 4 gives NoteOn at 960 + 4 * 480 = 2880 and NoteOff at 3360.
   */
  private void createNoteWithGapBefore(MidiTrack midiTrack,
                                       Pair<ChannelEvent, ChannelEvent> templateNote,
                                       NoteSign note,
                                       int allGapCount) {
    // The track must still hold at least one event, because last() on an empty sorted set throws;
    // after removeAllNotes only the non-note events remain to supply this tick.
    var previousEventTick = midiTrack.getEvents().last().getTick();
    var duration = templateNote.second.getTick() - templateNote.first.getTick();
    var tick = previousEventTick + (allGapCount * duration);

    var firstNote = templateNote.first;
    // A template event that is not a NoteOn is cast to NoteOff for its velocity.
    var velocity = firstNote instanceof NoteOn e ? e.getVelocity() : ((NoteOff) firstNote).getVelocity();
    midiTrack.insertEvent(new NoteOn(tick, firstNote.getChannel(), note.getMidi(), velocity));

    var secondNote = templateNote.second;
    velocity = secondNote instanceof NoteOn e ? e.getVelocity() : ((NoteOff) secondNote).getVelocity();
    midiTrack.insertEvent(new NoteOff(tick + duration, secondNote.getChannel(), note.getMidi(), velocity));
  }

  private void removeAllNotes(MidiTrack midiTrack) {
    // The events are copied to a list before removal, so the set being iterated is not changed
    // during the loop.
    Stream.ofNullable(Stream.ofNullable(midiTrack.getEvents()).toList())
            .filter((e) -> e instanceof NoteOn || e instanceof NoteOff)
            .forEach(midiTrack::removeEvent);
  }

  /**
   * The file must have a track with a NoteOn; if none has one, get() on the empty result throws.
   */
  private MidiTrack firstTrackWithNotes(MidiFile midiFormat) {
    return Stream.ofNullable(midiFormat.getTracks())
            .filter(t -> {
              var events = t.getEvents();
              return hasNotes(events);
            })
            .findFirst()
            .get();
  }

  private boolean hasNotes(TreeSet<MidiEvent> events) {
    return Stream.ofNullable(events)
            .anyMatch(t -> t instanceof NoteOn);
  }
}
