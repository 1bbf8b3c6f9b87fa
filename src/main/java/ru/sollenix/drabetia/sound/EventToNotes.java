/*
 * Turns a sorted set of MIDI note events into timed notes, and can also attach lyric text events
 * to those notes. Both invoke and withText walk the events in set order. They queue each sounding
 * NoteOn and pair it with the oldest queued NoteOn when an ending event arrives. Tick positions
 * become milliseconds through the shared TickInMs. withText also finds the Text event at each
 * note's start tick and decides, using SEPARATORS, whether that syllable joins its neighbours into
 * one word.
 */
package ru.sollenix.drabetia.sound;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.meta.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.userdata.VbNote;

public class EventToNotes {

  /**
   * Characters that split words; a text counts as separated on a side when it starts or ends with
   * any of these.
   */
  private static final List<String> SEPARATORS = Arrays.asList(" ", ".", ",", "!", "?", "'", "{", "}", "\"", "~", ":", "/");

  private TreeSet<MidiEvent> events;
  private TickInMs tickInMs;

  public EventToNotes(TickInMs tickInMs, TreeSet<MidiEvent> events) {
    this.events = events;
    this.tickInMs = tickInMs;
  }

  public List<VbNote> invoke() {
    return eventsToNotes(events);
  }

  private List<VbNote> eventsToNotes(TreeSet<MidiEvent> sortedEvents) {
    List<VbNote> list = new ArrayList<>();
    // FIFO of NoteOns still waiting for their end; pairing follows arrival order, not pitch, so an
    // ending event closes whichever queued note started first.
    Queue<NoteOn> cache = new LinkedBlockingQueue<>();
    for (MidiEvent event : sortedEvents) {
      if (event instanceof NoteOn || event instanceof NoteOff) {
        // Ending events are NoteOff or a zero-velocity NoteOn, so only a sounding NoteOn reaches
        // the else branch and its cast holds.
        if (isEndMarkerNote(event)) {
          NoteSign noteSign = NoteSign.fromMidiNumber(extractNoteValue(event));
          // When the note number maps to UNDEFINED, nothing is polled, so the queued NoteOn stays
          // waiting for the next ending event.
          if (noteSign != NoteSign.UNDEFINED) {
            NoteOn noteOn = cache.poll();
            if (noteOn != null) {
              long startMs = msByTick(noteOn.getTick());
              long endMs = msByTick(event.getTick());
              // Duration is end minus start in ms; e.g. start 1000 ms and end 1500 ms give a 500
              // ms note.
              list.add(new VbNote(noteSign, startMs, endMs - startMs));
            }
          }
        } else {
          cache.offer((NoteOn) event);
        }
      }
    }
    return list;
  }

  // A NoteOn with zero velocity ends a note just like a NoteOff
  private boolean isEndMarkerNote(MidiEvent event) {
    if (event instanceof NoteOff) {
      return true;
    } else if (event instanceof NoteOn) {
      return ((NoteOn) event).getVelocity() == 0;
    } else {
      return false;
    }
  }

  /**
   * Returns null only for non-note events, which both callers filter out before calling.
   */
  private Integer extractNoteValue(MidiEvent event) {
    if (event instanceof NoteOff) {
      return ((NoteOff) event).getNoteValue();
    } else if (event instanceof NoteOn) {
      return ((NoteOn) event).getNoteValue();
    } else {
      return null;
    }
  }

  public long msByTick(long tick) {
    return tickInMs.msByTick(tick);
  }

  public List<VbNoteWithText> withText(List<Text> texts) {
    List<VbNoteWithText> notesWithText = new ArrayList<>();
    Queue<NoteOn> cache = new LinkedBlockingQueue<>();
    for (MidiEvent event : events) {
      if (event instanceof NoteOn || event instanceof NoteOff) {
        if (isEndMarkerNote(event)) {
          NoteSign noteSign = NoteSign.fromMidiNumber(extractNoteValue(event));
          if (noteSign != NoteSign.UNDEFINED) {
            NoteOn noteOn = cache.poll();
            if (noteOn != null) {
              long startMs = msByTick(noteOn.getTick());
              long endMs = msByTick(event.getTick());
              // The note's start tick is stored with the note and is also the key used to look up
              // its text.
              notesWithText.add(new VbNoteWithText(noteOn.getTick(),
                  new VbNote(noteSign, startMs, endMs - startMs),
                  extractTextByTick(noteOn.getTick(), texts))
              );
            }
          }
        } else {
          cache.offer((NoteOn) event);
        }
      }
    }
    return notesWithText;
  }

  /**
   * Scans texts in order and takes the first one whose tick equals the note start; with no match
   * an empty, non-joined text is returned. Underscores become spaces only after the separator
   * check, so they never count as separators.
   */
  private VbText extractTextByTick(long tick, List<Text> texts) {
    for (int i = 0; i < texts.size(); i++) {
      Text text = texts.get(i);
      if (text.getTick() == tick) {
        String prevWord = getWordOrNull(i - 1, texts);
        String nextWord = getWordOrNull(i + 1, texts);
        boolean isOneWord = isOneWord(text.getText(), prevWord, nextWord);

        return new VbText(text.getText().replaceAll("_", " "), isOneWord);
      }
    }

    return new VbText("", false);
  }

  private String getWordOrNull(int index, List<Text> texts) {
    if (index >= 0 && index < texts.size()) {
      return texts.get(index).getText();
    } else {
      return null;
    }
  }

  /**
   * True when the text is glued to the previous text or to the next one, meaning neither side of
   * that boundary has a separator. Example: prev "hel", current "lo" gives true; prev "hel ",
   * current "lo,", next " world" gives false. A missing (null) neighbour counts as having no
   * separator, so a first text with no leading separator is treated as joined.
   */
  private boolean isOneWord(String current, String prev, String next) {
    return !hasLeftSeparator(current) && !hasRightSeparator(prev)
        || !hasRightSeparator(current) && !hasLeftSeparator(next);
  }

  private boolean hasRightSeparator(String value) {
    if (value == null || value.isEmpty()) return false;
    for (String separator : SEPARATORS) {
      if (value.endsWith(separator)) {
        return true;
      }
    }
    return false;
  }

  private boolean hasLeftSeparator(String value) {
    if (value == null || value.isEmpty()) return false;

    for (String separator : SEPARATORS) {
      if (value.startsWith(separator)) {
        return true;
      }
    }
    return false;
  }
}
