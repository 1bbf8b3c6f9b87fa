/*
 * Wraps a parsed MIDI song whose sung part sits in a track named main, with optional tracks named
 * second, words, chords and breath beside accompaniment tracks, and turns it into note, lyric,
 * chord and breath lists timed in milliseconds. Each constructor parses bytes from a stream, a raw
 * resource or base64 text, keeps that parse as initMidiFile, by default works on a separate copy
 * in midiFile, and then calls initParams to build the tick-to-ms converter and snapshot the vocal
 * track's events. Transposition, tempo change, sample generation, track renaming and word
 * replacement edit midiFile in place and update two running values, the semitone offset and the
 * tempo factor, which later reads depend on. reset rebuilds midiFile from initMidiFile and
 * restores both values.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;
import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.ProgramChange;
import com.leff.midi.event.meta.Tempo;
import com.leff.midi.event.meta.Text;
import com.leff.midi.event.meta.TrackName;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import org.jasypt.contrib.org.apache.commons.codec_1_3.binary.Base64;

import ru.sollenix.drabetia.LibApp;
import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.domain.music.Tonika;
import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.domain.userdata.VbVocalRange;
import ru.sollenix.drabetia.utils.RawResourceUtils;

public class VbMidiFile {

    /**
     * Channel index 9 (zero-based) is the General MIDI percussion channel; isDrums treats a track
     * whose channel events all use it as drums.
     */
    public static final int DRUM_INSTRUMENT_CHANNEL = 9;
    /**
     * isDrums treats any ProgramChange with a program number at or above this as a drum track;
     * zero-based General MIDI programs from 112 up form the percussive group.
     */
    public static final int DRUM_INSTRUMENT_CODE_START_INDEX = 112;
    /**
     * The file as first parsed; reset serializes it again to rebuild midiFile, so it must stay
     * unchanged for reset to restore the original.
     */
    private final MidiFile initMidiFile;
    /**
     * The working copy that every query and edit uses; reset replaces it wholesale.
     */
    private MidiFile midiFile;
    /**
     * Running sum of every semitone shift applied to the vocal tracks since loading or the last
     * reset; chords adds it to each chord sign, and transponateFromOrigine... subtracts it to
     * reach an absolute offset.
     */
    private Integer toneDifferenceFromOriginTone = 0;
    /**
     * Converts ticks to milliseconds from the file's resolution, length and tempo events; it must
     * be rebuilt whenever tempo events change, as changeTempo does.
     */
    private TickInMs tickInMs;
    /**
     * Tempo factor currently applied relative to the original tempos, 1 meaning unchanged;
     * changeTempo divides by it so each new factor is measured from the original bpm rather than
     * compounded.
     */
    private float diffFromOriginTempoPercent;
    /**
     * Last factor passed to changeTempo, returned by getTemp; neither reset nor initParams changes
     * it.
     */
    private float temp = 0f;
    /**
     * Space-separated chord names, set only by the two-string constructor; chords() returns null
     * while it is null or empty.
     */
    private String chordText;
    /**
     * References to the vocal track's events captured by initParams; vocalNoteList reads only this
     * set, so it follows the track chosen at construction or reset.
     */
    private final TreeSet<MidiEvent> mainEvents = new TreeSet<>();

    /**
     * With copyThroughFile true the parse is written to a cache temp file and read back, giving
     * midiFile its own event objects; with false, midiFile and initMidiFile are the same object,
     * so edits to one show in the other. Any failure is logged and rethrown unchecked.
     */
    public VbMidiFile(InputStream inputStream, boolean copyThroughFile) {
        try {
            initMidiFile = new MidiFile(inputStream);
            if (copyThroughFile) {
                // createTempFile needs the application context's cache directory, so this path
                // works only once LibApp holds a context.
                File outFile = File.createTempFile("temp", "mid", LibApp.context().getCacheDir());
                new MidiToFile(initMidiFile).writeToFile(outFile);
                midiFile = new MidiFile(new FileInputStream(outFile));
                outFile.delete();
            } else {
                midiFile = initMidiFile;
            }
            // Must run after midiFile is assigned, since it reads resolution, length, tempos and
            // the vocal track from it.
            initParams();
        } catch (Exception e) {
            Log.d("ContentValues", "VbMidiFile: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Always copies through a temp file, so later edits never touch initMidiFile.
     */
    public VbMidiFile(InputStream inputStream) {
        this(inputStream, true);
    }

    /**
     * Shared by construction and reset: rebuilds the tick converter from the current midiFile,
     * zeroes the semitone offset, sets the tempo factor back to 1 and refills mainEvents from the
     * main track, or from the first track with notes on channel 0 or 1 when none is named main.
     */
    private void initParams() {
        tickInMs = new TickInMs(midiFile.getResolution(),
                midiFile.getLengthInTicks(),
                getAllTempos(midiFile));
        toneDifferenceFromOriginTone = 0;
        diffFromOriginTempoPercent = 1f;
        // Clearing first matters on reset, where the set still holds events from the replaced
        // midiFile.
        if (!mainEvents.isEmpty()) {
            mainEvents.clear();
        }
        mainEvents.addAll(getTrackByNameElseZeroOrFirstChannelTrack("main").getEvents());
    }

    /**
     * Opens a raw resource by name through RawResourceUtils and parses it with a file copy.
     */
    public VbMidiFile(String audioPathOrUrlOfMidi, Context context) {
        this(RawResourceUtils.openRawResourceByName(audioPathOrUrlOfMidi, context));
    }

    /**
     * Accepts either bare base64 or a data-URI form; the prefix is stripped before decoding.
     */
    public VbMidiFile(String base64, boolean copyThroughFile) {
        this(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64).getBytes())), copyThroughFile);
    }

    public VbMidiFile(String base64) {
        this(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64).getBytes())), true);
    }

    /**
     * Removes one known data-URI prefix so only the base64 payload reaches the decoder; for
     * example "data:audio/midi;base64,ABC" becomes "ABC". Text without any of these prefixes is
     * returned as is.
     */
    private static String cutStartTrashData(String base64) {
        if (base64.startsWith("data:application/octet-stream;base64,")) {
            base64 = base64.replace("data:application/octet-stream;base64,", "");
        }
        if (base64.startsWith("data:audio/mid;base64,")) {
            base64 = base64.replace("data:audio/mid;base64,", "");
        }
        if (base64.startsWith("data:audio/midi;base64,")) {
            base64 = base64.replace("data:audio/midi;base64,", "");
        }
        if (base64.startsWith("data:;base64,")) {
            base64 = base64.replace("data:;base64,", "");
        }
        return base64;
    }

    /**
     * The first argument is base64 MIDI data; the second becomes chordText for chords().
     */
    public VbMidiFile(String d, String searchedKey) {
        this(d);
        this.chordText = searchedKey;
    }

    /**
     * Builds timed chords from the chords track, taking chord names in order from searchedKey.
     * Each new NoteOff tick closes one chord marker: its start is the tick of the latest NoteOn
     * and its duration spans from that NoteOn to the NoteOff. Only NoteOff events close a marker
     * here, not NoteOn with velocity 0.
     */
    public List<VbChord> chords(String searchedKey) {
        List<VbChord> chordList = new ArrayList<>();
        TreeSet<MidiEvent> events = getTrackByNameOrNull("chords").getEvents();
        ChannelEvent lastEventForSearchTextName = null;
        NoteOff lastNoteOff = null;
        // Splitting on runs of spaces gives one name per marker, for example "C  G Am" gives three
        // names.
        String[] chordSigns = searchedKey.trim().split(" +");
        int eventIndex = 0;
        for (MidiEvent midiEvent : events) {
            if (midiEvent instanceof NoteOff) {
                NoteOff noteOff = (NoteOff) midiEvent;
                // Several notes of one chord end at the same tick; comparing with the previous
                // NoteOff tick makes the whole group count as one marker.
                if (lastNoteOff == null || lastNoteOff.getTick() != noteOff.getTick()) {
                    if (chordSigns.length > eventIndex) {
                        // Chord names are moved by the current semitone offset so they match a
                        // transposed melody.
                        VbChordSign vbChordSign = VbChordSign.fromString(chordSigns[eventIndex]).plusSemitones(toneDifferenceFromOriginTone);
                        if (chordList.isEmpty()) {
                            // The first chord is added as read; later ones go through the repeat
                            // check below.
                            chordList.add(new VbChord(vbChordSign, tickInMs.msByTick(noteOff.getTick() - lastEventForSearchTextName.getTick()), tickInMs.msByTick(lastEventForSearchTextName.getTick())));
                        } else if (!chordList.get(chordList.size() - 1).sign().equals(vbChordSign)) {
                            VbChord lastChord = chordList.get(chordList.size() - 1);
                            chordList.remove(lastChord);
                            // VbChord is replaced rather than changed, via withDuration, then the
                            // new chord is appended after it.
                            chordList.add(lastChord.withDuration(msByTick(lastEventForSearchTextName.getTick()) - lastChord.startMs()));
                            chordList.add(new VbChord(vbChordSign, tickInMs.msByTick(noteOff.getTick() - lastEventForSearchTextName.getTick()), tickInMs.msByTick(lastEventForSearchTextName.getTick())));
                        }
                    } else {
                        // Markers beyond the supplied names become chords with no tonic and
                        // undefined mode, keeping the list aligned with the track's markers.
                        chordList.add(new VbChord(new VbChordSign(Tonika.NONE, ChordMode.UNDEFINED), tickInMs.msByTick(noteOff.getTick() - lastEventForSearchTextName.getTick()), tickInMs.msByTick(lastEventForSearchTextName.getTick())));
                    }
                    eventIndex++; //index of next chord marker
                }
                // Updated for every NoteOff, so only the first of a same-tick group starts a
                // marker.
                lastNoteOff = noteOff;

            } else if (midiEvent instanceof NoteOn) {
                NoteOn noteOn = (NoteOn) midiEvent;
                // The start of a marker is the most recent NoteOn before its end.
                lastEventForSearchTextName = noteOn;
            }
        }
        return chordList;
    }

    /**
     * Reads breath marks from the track named breath: each note end closes a mark that starts at
     * the preceding NoteOn, and the mark is attached to the first vocal note starting at or after
     * that point. Returns an empty list when there is no such track.
     */
    public List<VbBreathIndicator> breathIndicatorsFromBreathTrack(List<VbNote> vocalNoteList) {
        List<VbBreathIndicator> breathIndicators = new ArrayList<>();
        MidiTrack breathTrack = getTrackByNameOrNull("breath");
        if (breathTrack == null) {
            return breathIndicators;
        }
        TreeSet<MidiEvent> events = breathTrack.getEvents();
        ChannelEvent lastEventForSearchTextName = null;
        for (MidiEvent midiEvent : events) {
            // Both NoteOff and NoteOn with velocity 0 count as the end of a mark.
            if (isEndMarkerNote(midiEvent)) {
                // A mark after the last vocal note gets the UNDEFINED sentinel and is dropped
                // below.
                VbNote vbNote = findNearestNote(vocalNoteList, msByTick(lastEventForSearchTextName.getTick()));
                if (vbNote.sign() != NoteSign.UNDEFINED) {
                    // Only one mark per vocal note is kept; a later mark for the same note start
                    // replaces the earlier one.
                    if (!breathIndicators.isEmpty() && breathIndicators.get(breathIndicators.size() - 1).getNearestNote().startMs().equals(vbNote.startMs())) {
                        breathIndicators.remove(breathIndicators.size() - 1);
                    }
                    breathIndicators.add(new VbBreathIndicator(msByTick(lastEventForSearchTextName.getTick()), msByTick(midiEvent.getTick() - lastEventForSearchTextName.getTick()), vbNote));
                }
            } else if (midiEvent instanceof NoteOn) {
                NoteOn noteOn = (NoteOn) midiEvent;
                lastEventForSearchTextName = noteOn;
            }
        }
        return breathIndicators;
    }

    /**
     * Prefers the breath track; when it yields nothing, falls back to markers written in the
     * lyrics.
     */
    public List<VbBreathIndicator> breathIndicators(List<VbNote> vocalNoteList) {
        List<VbBreathIndicator> breathIndicatorsFromBreathTrack = breathIndicatorsFromBreathTrack(vocalNoteList);
        if (!breathIndicatorsFromBreathTrack.isEmpty()) {
            return breathIndicatorsFromBreathTrack;
        } else {
            return breathIndicatorsFromWords(vocalNoteList);
        }
    }

    /**
     * Finds lyric Text events containing "[breath]" or "[~]" in any letter case and ties each to
     * the first vocal note starting at or after the text's time, keeping one mark per note as the
     * breath-track variant does.
     */
    public List<VbBreathIndicator> breathIndicatorsFromWords(List<VbNote> vocalNoteList) {
        List<VbBreathIndicator> breathIndicators = new ArrayList<>();
        MidiTrack wordTrack = getTrackByNameOrNull("words");
        if (wordTrack == null) {
            return null;
        }
        List<Text> textEvents = Stream.ofNullable(wordTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof Text)
                .map(midiEvent -> (Text) midiEvent)
                .filter(text -> text.getText().toLowerCase().contains("[breath]") || text.getText().toLowerCase().contains("[~]"))
                .toList();
        for (Text text : textEvents) {
            VbNote vbNote = findNearestNote(vocalNoteList, msByTick(text.getTick()));
            if (vbNote.sign() != NoteSign.UNDEFINED) {
                if (!breathIndicators.isEmpty() && breathIndicators.get(breathIndicators.size() - 1).getNearestNote().startMs().equals(vbNote.startMs())) {
                    breathIndicators.remove(breathIndicators.size() - 1);
                }
                breathIndicators.add(new VbBreathIndicator(msByTick(text.getTick()), msByTick(text.getTick() - text.getTick()), vbNote));
            }
        }
        return breathIndicators;
    }


    /**
     * Returns the first note in list order whose start is at or after the given time, so the
     * result depends on vocalNoteList being ordered by start. With notes at 0, 500 and 900 ms, a
     * time of 600 gives the 900 ms note; 1000 gives the UNDEFINED sentinel with zero start and
     * length.
     */
    private VbNote findNearestNote(List<VbNote> vocalNoteList, long millisecond) {
        return Stream.ofNullable(vocalNoteList)
                .filter(vbNote -> millisecond <= vbNote.startMs())
                .findFirst()
                .orElse(new VbNote(NoteSign.UNDEFINED, 0L, 0L));
    }

    /**
     * Uses the chord text supplied at construction; null when there is none.
     */
    public List<VbChord> chords() {
        if (this.chordText == null || chordText.isEmpty()) {
            return null;
        } else {
            return chords(chordText);
        }
    }

    /**
     * Case-insensitive TrackName match; when several tracks match, the one with the most events
     * wins. Without a match it falls back to the first track that has a NoteOn on channel 0 or 1,
     * or null. Java evaluates the orElse argument before the stream runs, so the channel scan
     * happens on every call.
     */
    public MidiTrack getTrackByNameElseZeroOrFirstChannelTrack(String trackName) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(midiTrack1 -> Stream.ofNullable(midiTrack1.getEvents())
                        .filter(midiEvent1 -> midiEvent1 instanceof TrackName)
                        .anyMatch(midiEvent1 -> ((TrackName) midiEvent1).getTrackName().toLowerCase().equals(trackName.toLowerCase())))
                .max(Comparator.comparingInt(MidiTrack::getEventCount))
                .orElse(getEventsByChannel(0, 1));
    }

    /**
     * Same name match as above, with null instead of a channel fallback; callers check for null
     * before use.
     */
    private MidiTrack getTrackByNameOrNull(String trackName) {
        return Stream.ofNullable(midiFile.getTracks())
                .filter(midiTrack1 -> Stream.ofNullable(midiTrack1.getEvents())
                        .filter(midiEvent1 -> midiEvent1 instanceof TrackName)
                        .anyMatch(midiEvent1 -> ((TrackName) midiEvent1).getTrackName().toLowerCase().equals(trackName.toLowerCase())))
                .max(Comparator.comparingInt(MidiTrack::getEventCount))
                .orElse(null);
    }

    /**
     * First TrackName text in the track's event order, or null when the track has none.
     */
    private String getTrackName(MidiTrack midiTrack) {
        return Stream.ofNullable(midiTrack.getEvents())
                .filter(midiEvent1 -> midiEvent1 instanceof TrackName)
                .map(midiEvent1 -> ((TrackName) midiEvent1).getTrackName())
                .findFirst()
                .orElse(null);
    }

    /**
     * Builds notes from the snapshot taken in initParams rather than looking up the main track
     * again.
     */
    public List<VbNote> vocalNoteList() {
        return new EventToNotes(tickInMs, mainEvents).invoke();
    }

    /**
     * Notes from the track named second, minus every note that some other note in the same list
     * reports through isContains as containing it; the check compares each pair, so cost grows
     * with the square of the note count. Empty list when the track is missing.
     */
    public List<VbNote> secondNoteList() {
        final MidiTrack second = getTrackByNameOrNull("second");
        if (second != null) {
            final TreeSet<MidiEvent> events = second.getEvents();
            List<VbNote> vbNoteList = new EventToNotes(tickInMs, events).invoke();
            List<VbNote> filteredList = new ArrayList<>();
            for (int i = 0; i < vbNoteList.size(); i++) {
                VbNote vbNote = vbNoteList.get(i);
                boolean contains = false;
                for (int j = 0; j < vbNoteList.size(); j++) {
                    if (j != i) {
                        if (vbNoteList.get(j).isContains(vbNote)) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (!contains) {
                    filteredList.add(vbNote);
                }
            }
            return filteredList;
        }
        return new ArrayList<>();
    }

    /**
     * Passes the vocal notes, the requested line and the total length in ms to EqualizerProgress,
     * which computes the percentages.
     */
    public List<Integer> equalizerProgress(Integer waveLine) {
        List<VbNote> vocalNoteList = vocalNoteList();
        Long durationMs = durationMs();
        return new EqualizerProgress(vocalNoteList, waveLine, durationMs).percentageList();
    }

    /**
     * Note number of a NoteOn or NoteOff, null for any other event.
     */
    private Integer extractNoteValue(MidiEvent midiEvent) {
        if (midiEvent instanceof NoteOff) {
            NoteOff off = (NoteOff) midiEvent;
            return off.getNoteValue();
        } else if (midiEvent instanceof NoteOn) {
            NoteOn on = (NoteOn) midiEvent;
            return on.getNoteValue();
        } else {
            return null;
        }
    }

    /**
     * True for NoteOff and for NoteOn with velocity 0, which MIDI also treats as a note release.
     */
    private boolean isEndMarkerNote(MidiEvent midiEvent) {
        if (midiEvent instanceof NoteOff) {
            return true;
        } else if (midiEvent instanceof NoteOn) {
            NoteOn noteOn = (NoteOn) midiEvent;
            return noteOn.getVelocity() == 0;
        } else {
            return false;
        }
    }

    /**
     * Conversion uses the current tickInMs, so results follow the latest tempo change.
     */
    public long msByTick(long tick) {
        return tickInMs.msByTick(tick);
    }

    public TickInMs tickInMs() {
        return tickInMs;
    }

    /**
     * Returns the first track, in file order, that has a NoteOn on either channel, or null when
     * none does; only NoteOn events are checked.
     */
    public MidiTrack getEventsByChannel(Integer channel1, Integer channel2) {
        for (MidiTrack midiTrack : midiFile.getTracks()) {
            if (Stream.ofNullable(midiTrack.getEvents()).anyMatch(midiEvent -> {
                if (midiEvent instanceof NoteOn) {
                    NoteOn noteOn = (NoteOn) midiEvent;
                    return channel1.equals(noteOn.getChannel()) || channel2.equals(noteOn.getChannel());
                } else {
                    return false;
                }
            })) {
                return midiTrack;
            }
        }
        return null;
    }

    /**
     * Static form of the channel search for a MidiFile that has not been wrapped.
     */
    public static MidiTrack getEventsByChannel(MidiFile midiFile, Integer channel1, Integer channel2) {
        for (MidiTrack midiTrack : midiFile.getTracks()) {
            if (Stream.ofNullable(midiTrack.getEvents()).anyMatch(midiEvent -> {
                if (midiEvent instanceof NoteOn) {
                    NoteOn noteOn = (NoteOn) midiEvent;
                    return channel1.equals(noteOn.getChannel()) || channel2.equals(noteOn.getChannel());
                } else {
                    return false;
                }
            })) {
                return midiTrack;
            }
        }
        return null;
    }

    public MidiFile getMidiFormat() {
        return midiFile;
    }

    /**
     * Shifts the song so the middle of the sung range lands on the singer's middle note. With
     * lowest 60 and highest 72 the middle is 72 - 12/2 = 66; a range whose middle is 64 gives a
     * shift of -2. Throws when there are no vocal notes, since min and max are then empty.
     */
    public VbMidiFile fitToVocalRangeExceptInstruments(VbVocalRange vbVocalRange) {
        List<VbNote> vocalNoteList = vocalNoteList();
        Integer lowestNote = Stream.ofNullable(vocalNoteList)
                .flatMap(note -> Stream.ofNullable(note.sign().getMidi()))
                .min(Integer::compareTo).get();
        Integer highestNote = Stream.ofNullable(vocalNoteList)
                .flatMap(note -> Stream.ofNullable(note.sign().getMidi()))
                .max(Integer::compareTo).get();
        // Integer division rounds the half-span down, so with 60 and 67 the middle is 67 - 3 = 64.
        Integer middleOfMelody = highestNote - (highestNote - lowestNote) / 2;
        Integer toneDifference = vbVocalRange.middleNoteMidiNumber() - middleOfMelody;
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(toneDifference);
    }

    public Integer toneDifferenceFromOriginTone() {
        return toneDifferenceFromOriginTone;
    }

    /**
     * Takes an offset measured from the original key: with 3 semitones already applied, asking for
     * 5 shifts by 2 more.
     */
    public VbMidiFile transponateFromOrigineToneLeaveInstrumentsInTheirOctaveIgnoreDrums(Integer newTonePosition) {
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(newTonePosition - toneDifferenceFromOriginTone);
    }

    /**
     * Moves every note of the main and second tracks by the full amount, moves other non-drum
     * tracks by the same pitch class folded into ±6 semitones, and leaves drum tracks alone.
     * Events are edited in place, so mainEvents, which holds the same objects, shows the new
     * pitches too.
     */
    public VbMidiFile transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(Integer toneDifferencePosition) {
        for (MidiTrack midiTrack : midiFile.getTracks()) {
            Integer toneDifference;
            // Only the sung parts change octave; accompaniment keeps its register and changes only
            // key.
            if (isVocalTrack(midiTrack) || isNameSecond(midiTrack)) {
                toneDifference = toneDifferencePosition;
            } else {
                toneDifference = leaveInSameOctave(toneDifferencePosition);
            }
            // Drum note numbers select percussion sounds rather than pitches, so shifting them
            // would change the instruments played.
            if (!isDrums(midiTrack)) {
                for (MidiEvent midiEvent : midiTrack.getEvents()) {
                    if (midiEvent instanceof NoteOn) {
                        NoteOn noteOn = (NoteOn) midiEvent;
                        noteOn.setNoteValue(noteOn.getNoteValue() + toneDifference);
                    } else if (midiEvent instanceof NoteOff) {
                        NoteOff noteOff = (NoteOff) midiEvent;
                        noteOff.setNoteValue(noteOff.getNoteValue() + toneDifference);
                    }
                }
            }
        }
        // Accumulates so chords() and the from-origin variant know the total shift.
        toneDifferenceFromOriginTone = toneDifferenceFromOriginTone + toneDifferencePosition;
        return this;
    }

    /**
     * Case-insensitive test for the name second; tracks without a name never match.
     */
    private boolean isNameSecond(MidiTrack midiTrack) {
        final String trackName = getTrackName(midiTrack);
        if (trackName == null) {
            return false;
        }
        return trackName.equalsIgnoreCase("second");
    }

    /**
     * A track counts as drums if its name starts with "drum" in any letter case, if all its
     * channel events are on the percussion channel, or if any program change selects a program
     * from the percussive range upward.
     */
    private boolean isDrums(MidiTrack midiTrack) {
        final String trackName = getTrackName(midiTrack);
        if (trackName != null && trackName.toLowerCase().startsWith("drum")) {
            return true;
        }
        // allMatch on an empty stream is true, so a track with no channel events at all, such as a
        // meta-only track, is also classed as drums; such tracks have no notes to shift anyway.
        if (Stream.ofNullable(midiTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof ChannelEvent)
                .allMatch(midiEvent -> ((ChannelEvent) midiEvent).getChannel() == DRUM_INSTRUMENT_CHANNEL)) {
            return true;
        }
        if (Stream.ofNullable(midiTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof ProgramChange)
                .anyMatch(midiEvent -> ((ProgramChange) midiEvent).getProgramNumber() >= DRUM_INSTRUMENT_CODE_START_INDEX)) {
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive test for the name main; tracks without a name never match.
     */
    private boolean isVocalTrack(MidiTrack midiTrack) {
        final String trackName = getTrackName(midiTrack);
        if (trackName == null) {
            return false;
        }
        return trackName.equalsIgnoreCase("main");
    }

    /**
     * Folds a shift into the range -6..6 keeping its pitch class. Examples: 14 gives 2, 9 gives 9
     * - 12 = -3, -9 gives -9 + 12 = 3, and 6 stays 6.
     */
    private Integer leaveInSameOctave(Integer toneDifferencePosition) {
        // Java's % keeps the sign of the dividend, so negative shifts give remainders from -11 to
        // 0 and need the separate branch below.
        final int remainderOfDivision = toneDifferencePosition % 12;
        if (Math.abs(remainderOfDivision) <= 6) {
            return remainderOfDivision;
        } else if (remainderOfDivision > 0) {
            return remainderOfDivision - 12;
        } else {
            return remainderOfDivision + 12;
        }

    }

    /**
     * Skips the costly rebuild when no transposition is in effect; tempo changes alone do not
     * trigger a reset here.
     */
    public VbMidiFile resetIfToneDiffNotNull() {
        if (toneDifferenceFromOriginTone != 0) {
            return reset();
        }
        return this;
    }

    /**
     * Rebuilds midiFile from initMidiFile through a temp file so the new copy has its own event
     * objects, then re-runs initParams, which zeroes the semitone offset, sets the tempo factor to
     * 1 and re-snapshots the vocal track.
     */
    public VbMidiFile reset() {
        try {
            File outFile = File.createTempFile("temp", "mid", LibApp.context().getCacheDir());
            new MidiToFile(initMidiFile).writeToFile(outFile);
            midiFile = new MidiFile(new FileInputStream(outFile));
            outFile.delete();
            initParams();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * Appends transposed copies of the whole song after itself, first climbing semitone by
     * semitone up to the range's top and then descending to its bottom. up is how far the range's
     * top lies above the melody's highest note, floored at 0; down is how far the melody's lowest
     * note lies above the range's bottom.
     */
    public void generateOtherSamplesToHighestNoteAndLowestNote(NoteRange singingPartNoteRange) {
        Log.i("SONG_GENERATION", "generateOtherSamplesToHighestNoteAndLowestNote for singingPartNoteRange: " + singingPartNoteRange.toString() + " range: " + singingPartNoteRange.low().diffInSemitones(singingPartNoteRange.high()));
        VbNote highestNote = Stream.ofNullable(vocalNoteList()).max((o1, o2) -> o1.sign().getMidi().compareTo(o2.sign().getMidi())).get();
        VbNote lowestNote = Stream.ofNullable(vocalNoteList()).min((o1, o2) -> o1.sign().getMidi().compareTo(o2.sign().getMidi())).get();
        // A melody already above the range top gives a negative value, which is floored to 0 so no
        // upward copies are made.
        final Integer toHighest = singingPartNoteRange.high().moreThanInSemitones(highestNote.sign());
        final Integer upSemitonesPlusToDownSemitons = toHighest < 0 ? 0 : toHighest;
        final Integer downSemitonsMinusToUp = lowestNote.sign().moreThanInSemitones(singingPartNoteRange.low());
        final long lengthInTicks = midiFile.getLengthInTicks();
        // lengthInTicks is read once before any copy is added, so every copy is offset by
        // multiples of the original length and not of the growing track.
        Stream.ofNullable(midiFile.getTracks())
                .filter(midiTrack -> hasNotes(midiTrack.getEvents()))
                .forEach(track -> generateOtherSamplesForTrackByTransponationScheme(track, lengthInTicks,
                        createToUpToDownTransponationScheme(upSemitonesPlusToDownSemitons, downSemitonsMinusToUp)));
    }

    /**
     * With up 3 and down 2 the first loop gives 1, 2, 3 and the second gives 2, 1, 0, -1, -2, so
     * the song repeats at +1, +2, +3, +2, +1, 0, -1 and -2 semitones. When up + down is zero or
     * less the descending part is empty.
     */
    private List<Integer> createToUpToDownTransponationScheme(Integer upSemitonesPlusToDownSemitons, Integer downSemitonsMinusToUp) {
        List<Integer> toDownTransponationScheme = new ArrayList<>();
        for (int i = 1; i <= upSemitonesPlusToDownSemitons; i++) {
            toDownTransponationScheme.add(i);
        }
        for (int i = 1; i <= upSemitonesPlusToDownSemitons + downSemitonsMinusToUp; i++) {
            toDownTransponationScheme.add(upSemitonesPlusToDownSemitons - i);
        }
        return toDownTransponationScheme;
    }

    /**
     * Returns 1 up to toUpSemitones, for example [1, 2, 3] for 3, and an empty list for 0 or less.
     */
    private List<Integer> createToUpTransponationScheme(Integer toUpSemitones) {
        List<Integer> toDownTransponationScheme = new ArrayList<>();
        for (int i = 1; i <= toUpSemitones; i++) {
            toDownTransponationScheme.add(i);
        }
        return toDownTransponationScheme;
    }

    /**
     * A track counts as having notes when it holds any NoteOn.
     */
    private boolean hasNotes(TreeSet<MidiEvent> midiTrack) {
        return Stream.ofNullable(midiTrack)
                .anyMatch(midiEvent -> midiEvent instanceof NoteOn);
    }

    /**
     * The track's events are copied into a template first, so the copies inserted while generating
     * are never themselves copied again.
     */
    private void generateOtherSamplesForTrackByTransponationScheme(MidiTrack midiTrack, long sampleDurationInTicks, List<Integer> triggerTransponationLevelList) {
        generateSamplesByTransponationScheme(midiTrack, sampleDurationInTicks, copySampleEvents(midiTrack.getEvents()), triggerTransponationLevelList);
    }

    /**
     * Copies the set of references; the events themselves are shared, but addSample builds new
     * events from them rather than changing them.
     */
    private TreeSet<MidiEvent> copySampleEvents(TreeSet<MidiEvent> midiEvents) {
        TreeSet<MidiEvent> treeSet = new TreeSet<>();
        treeSet.addAll(midiEvents);
        return treeSet;
    }

    /**
     * Copy i starts at (i + 1) lengths: with a length of 1920 ticks and scheme [1, 2], copies
     * begin at 1920 (+1) and 3840 (+2).
     */
    private void generateSamplesByTransponationScheme(MidiTrack midiTrack, long sampleDurationInTicks, TreeSet<MidiEvent> eventTemplate, List<Integer> toUpTransponationLevelList) {
        for (int i = 0; i < toUpTransponationLevelList.size(); i++) {
            final Integer toneLevel = toUpTransponationLevelList.get(i);
            addSample(midiTrack, (i + 1) * sampleDurationInTicks, eventTemplate, toneLevel);
        }
    }

    /**
     * Only NoteOn and NoteOff are copied; tempo, text and other events appear once, so the timing
     * and lyrics of the first pass govern the whole extended track.
     */
    private void addSample(MidiTrack midiTrack, Long tickOffset, TreeSet<MidiEvent> eventTemplate, int toneLevel) {
        for (MidiEvent midiEvent : eventTemplate) {
            if (midiEvent instanceof NoteOn) {
                midiTrack.insertEvent(createEvent((NoteOn) midiEvent, tickOffset, toneLevel));
            }
            if (midiEvent instanceof NoteOff) {
                midiTrack.insertEvent(createEvent((NoteOff) midiEvent, tickOffset, toneLevel));
            }
        }
    }

    /**
     * New NoteOn shifted in time by the offset and in pitch by the given semitones, keeping
     * channel and velocity.
     */
    private MidiEvent createEvent(NoteOn noteOn, Long oneSampleDurationTick, int toUpSemitones) {
        return new NoteOn(oneSampleDurationTick + noteOn.getTick(), noteOn.getChannel(), noteOn.getNoteValue() + toUpSemitones, noteOn.getVelocity());
    }

    private MidiEvent createEvent(NoteOff noteOff, Long oneSampleDurationTick, int toUpSemitones) {
        return new NoteOff(oneSampleDurationTick + noteOff.getTick(), noteOff.getChannel(), noteOff.getNoteValue() + toUpSemitones, noteOff.getVelocity());
    }

    /**
     * Uses the current tempo map, so the length in ms changes after changeTempo while the length
     * in ticks does not.
     */
    public Long durationMs() {
        return msByTick(midiFile.getLengthInTicks());
    }

    public Long durationTicks() {
        return midiFile.getLengthInTicks();
    }

    /**
     * Throws when the vocal list is empty, since max then has no value.
     */
    public NoteSign highestNoteInSingPart() {
        return Stream.ofNullable(vocalNoteList())
                .map(VbNote::sign)
                .max(Comparator.comparing(NoteSign::getMidi))
                .get();
    }

    public NoteSign lowestNoteInSingPart() {
        return Stream.ofNullable(vocalNoteList())
                .map(VbNote::sign)
                .min(Comparator.comparing(NoteSign::getMidi))
                .get();
    }

    /**
     * Takes the lowest and highest sung notes, passes them through NoteSign.getLastNote and
     * getNextNote, and lets NoteSign.pairNoteRangeNotLessThan apply the minimum width in
     * semitones.
     */
    public NoteRange noteRangeNotLessThan(int semitoneDiff) {
        return NoteSign.pairNoteRangeNotLessThan(
                NoteSign.getLastNote(lowestNoteInSingPart()), NoteSign.getNextNote(highestNoteInSingPart()), semitoneDiff);
    }

    /**
     * Range from the lowest to the highest sung note, with no widening.
     */
    public NoteRange singingPartNoteRange() {
        return new NoteRange(lowestNoteInSingPart(), highestNoteInSingPart());
    }

    /**
     * Shifts the whole song by moreThanInSemitones between the target and the first vocal note;
     * throws when there are no vocal notes.
     */
    public VbMidiFile transponateFirstNoteTo(NoteSign firstSampleNote) {
        VbNote firstNote = vocalNoteList().get(0);
        NoteSign sign = firstNote.sign();
        Integer semitonesWhenTakeFirst = firstSampleNote.moreThanInSemitones(sign);
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(semitonesWhenTakeFirst);
    }

    /**
     * Same as above but anchors on the lowest sung note instead of the first.
     */
    public VbMidiFile transponateLowestNoteTo(NoteSign lowestSampleNote) {
        NoteSign lowestNoteInSingPart = lowestNoteInSingPart();
        Integer semitones = lowestSampleNote.moreThanInSemitones(lowestNoteInSingPart);
        Log.d("TONALITY_ONLY_UP_WARMUP", "low: " +
                lowestSampleNote + " lowestNoteInSingPart: " + lowestNoteInSingPart + " diff: " + semitones);
        return transponateLeaveInstrumentsInTheirOctaveIgnoreDrums(semitones);
    }

    /**
     * Appends rising copies of the song, one semitone each, until its highest sung note reaches
     * the target; nothing is added when the melody already reaches or exceeds it.
     */
    public void generateOtherSamplesToHighestNote(NoteSign highestSampleNote) {
        Integer semitones = highestSampleNote.moreThanInSemitones(highestNoteInSingPart());
        final Integer toHighest = semitones < 0 ? 0 : semitones;
        List<Integer> toUpTransponationScheme = createToUpTransponationScheme(toHighest);
        Log.d("TONALITY_ONLY_UP_WARMUP", "toUpTransponationScheme: " + toUpTransponationScheme);
        final long lengthInTicks = midiFile.getLengthInTicks();
        Stream.ofNullable(midiFile.getTracks())
                .filter(midiTrack -> hasNotes(midiTrack.getEvents()))
                .forEach(track -> generateOtherSamplesForTrackByTransponationScheme(track, lengthInTicks,
                        toUpTransponationScheme));

    }

    /**
     * Scales every Tempo event by the ratio of the new factor to the current one, so factors are
     * absolute. Starting at 1, changeTempo(1.2) makes 120 bpm into 144, and a later
     * changeTempo(0.9) makes 144 into 144 × 0.9 / 1.2 = 108, which is 0.9 × 120.
     */
    public VbMidiFile changeTempo(float newPercentOfTempo) {
        temp = newPercentOfTempo;
        for (MidiTrack midiTrack : midiFile.getTracks()) {
            for (MidiEvent midiEvent : midiTrack.getEvents()) {
                if (midiEvent instanceof Tempo) {
                    Tempo tempo = (Tempo) midiEvent;
                    tempo.setBpm(tempo.getBpm() * newPercentOfTempo / diffFromOriginTempoPercent);
                }
            }
        }
        // The tick converter has to be rebuilt after tempo events change or every ms value would
        // still use the old tempos.
        tickInMs = new TickInMs(midiFile.getResolution(),
                midiFile.getLengthInTicks(), getAllTempos(midiFile));
        // Stored only after scaling, because the loop divides by the previous factor.
        diffFromOriginTempoPercent = newPercentOfTempo;
        return this;
    }

    /**
     * Lyric Text events from the words track, with "@"-prefixed entries left out and breath
     * markers removed. When no track is named words, the track at index 2 is used, and the call
     * throws if the file has fewer than three tracks.
     */
    public List<Text> textFromWordTrack() {
        MidiTrack wordsTrack = getTrackByNameOrNull("words");
        if (wordsTrack == null) {
            wordsTrack = midiFile.getTracks().get(2);
        }
        final TreeSet<MidiEvent> events = wordsTrack.getEvents();
        return Stream.ofNullable(events)
                .filter(e -> e instanceof Text)
                .filter(e -> !((Text) e).getText().startsWith("@"))
                .map(e -> (Text) e)
                .map(this::removeBreath)
                .toList();
    }

    /**
     * Builds a new Text event rather than editing the track's event; "[breath]" and "[~]" are
     * removed wherever they appear.
     */
    private Text removeBreath(Text text) {
        return new Text(text.getTick(), text.getDelta(), text.getText().replaceAll("\\[breath]", "")
                .replaceAll("\\[~]", ""));
    }

    /**
     * Returns the words track's Text events, "@"-prefixed entries excluded, with breath markers
     * kept, or an empty list when there is no words track.
     */
    public List<Text> textEventsFromTrackByName(String trackName) {
        MidiTrack wordsTrack = getTrackByNameOrNull("words");
        if (wordsTrack == null) {
            return Collections.emptyList();
        }
        final TreeSet<MidiEvent> events = wordsTrack.getEvents();
        return Stream.ofNullable(events)
                .filter(e -> e instanceof Text)
                .filter(e -> !((Text) e).getText().startsWith("@"))
                .map(e -> (Text) e)
                .toList();
    }

    /**
     * One display string per vocal note: the lyric whose time matches the note's start exactly, or
     * "-" when none does, with underscores turned into spaces and breath markers removed.
     */
    public String[] stringWordFormat() {
        List<Text> texts = textFromWordTrack();
        return Stream.ofNullable(vocalNoteList())
                .map(vbNote -> findText(texts, vbNote.startMs()))
                .map(it -> it.replaceAll("_", " "))
                .map(it -> it.replaceAll("\\[breath]", ""))
                .map(it -> it.replaceAll("\\[~]", ""))
                .toArray(String[]::new);
    }

    /**
     * A match needs equal milliseconds after conversion, so a lyric a tick away from the note
     * start is not found and "-" is returned.
     */
    private String findText(List<Text> texts, Long startMs) {
        for (int i = 0; i < texts.size(); i++) {
            Text text = texts.get(i);
            if (startMs.equals(tickInMs.msByTick(text.getTick()))) {
                text = texts.get(i);
                // The first replacement turns each run of whitespace into one space; the second
                // collapses any remaining space runs.
                String thisText = text.getText().replaceAll("[^\\S]+", " ").replaceAll("[ ]+", " ");
                String prevText = null;
                if (i > 0) {
                    prevText = texts.get(i - 1).getText();
                }
                String nextText = null;
                if (i < texts.size() - 1) {
                    nextText = texts.get(i + 1).getText();
                }
                return reformatText(thisText, prevText, nextText);
            }
        }
        return "-";
    }

    /**
     * Marks syllables split across notes with hyphens. With neighbours "hel" and "lo", "hel"
     * becomes "hel-" and "lo" becomes "-lo"; backslashes, slashes and existing hyphens are removed
     * from the text first.
     */
    private String reformatText(String thisText, String prevText, String nextText) {
        String result = thisText.replaceAll("\\\\", "").replaceAll("-", "").replaceAll("/", "");
        // The letter checks use the raw texts, so a syllable whose own text ends in punctuation
        // does not get a joining hyphen.
        if (lastSymbolIsLetter(thisText) && firstSymbolIsLetter(nextText)) {
            result = result + "-";
        }
        if (firstSymbolIsLetter(thisText) && lastSymbolIsLetter(prevText)) {
            result = "-" + result;
        }
        // A text that is empty after stripping is shown as "-".
        result = result == null || result.isEmpty() ? "-" : result;
        return result.trim();
    }

    /**
     * False for null or empty text, so the first and last lyrics never get a hyphen on their open
     * side.
     */
    private boolean firstSymbolIsLetter(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        } else {
            return Character.isLetter(text.charAt(0));
        }
    }

    /**
     * Same rule for the final character; used for both the current and the previous text.
     */
    private boolean lastSymbolIsLetter(String prevText) {
        if (prevText == null || prevText.isEmpty()) {
            return false;
        } else {
            return Character.isLetter(prevText.charAt(prevText.length() - 1));
        }
    }

    /**
     * All Tempo events from all tracks, in track order and then tick order within each track; used
     * to build tick converters and by getBpm.
     */
    public static List<Tempo> getAllTempos(MidiFile midiFile) {
        return Stream.ofNullable(midiFile.getTracks())
                .flatMap(track -> Stream.ofNullable(track.getEvents()))
                .filter(event -> event instanceof Tempo)
                .map(event -> (Tempo) event)
                .toList();
    }

    /**
     * Hands this file to SlideWarmUp, which builds the warm-up from the first two notes and the
     * given range.
     */
    public void generateSlideWarmUp(NoteRange vocalNoteRange) {
        new SlideWarmUp(this).generateByTwoFirstNotes(vocalNoteRange);
    }

    /**
     * Start and end events of the first vocal note; throws when the vocal track has no notes.
     */
    public Pair<ChannelEvent, ChannelEvent> firstNoteFromVocalList() {
        List<Pair<ChannelEvent, ChannelEvent>> midiEvents = getNotePairOfStartAndEndOfNote();
        return midiEvents.get(0);
    }

    /**
     * Pairs each note end with the earliest still-unmatched start from a first-in, first-out
     * queue, without comparing note numbers, so overlapping notes pair by order rather than by
     * pitch.
     */
    private List<Pair<ChannelEvent, ChannelEvent>> getNotePairOfStartAndEndOfNote() {
        MidiTrack vocalTrack = getTrackByNameElseZeroOrFirstChannelTrack("main");
        TreeSet<MidiEvent> events = vocalTrack.getEvents();
        List<Pair<ChannelEvent, ChannelEvent>> midiEvents = new ArrayList<>();
        Queue<NoteOn> noteOnQueue = new LinkedBlockingQueue<>();
        for (MidiEvent midiEvent : events) {
            if (midiEvent instanceof NoteOn || midiEvent instanceof NoteOff) {
                ChannelEvent noteEnd = (ChannelEvent) midiEvent;
                if (isEndMarkerNote(midiEvent)) {
                    Integer value = extractNoteValue(midiEvent);
                    // Ends whose note number maps to no NoteSign are skipped without using up a
                    // start.
                    if (NoteSign.fromMidiNumber(value) != NoteSign.UNDEFINED) {
                        // poll returns null when no start is waiting, and the pair then holds null
                        // as its start.
                        NoteOn poll = noteOnQueue.poll();
                        midiEvents.add(new Pair<>(poll, noteEnd));
                    }
                } else {
                    NoteOn noteOn = (NoteOn) midiEvent;
                    noteOnQueue.offer(noteOn);
                }
            }
        }
        return midiEvents;
    }

    /**
     * Start and end events of the second vocal note; throws when there are fewer than two.
     */
    public Pair<ChannelEvent, ChannelEvent> secondNoteFromVocalList() {
        List<Pair<ChannelEvent, ChannelEvent>> midiEvents = getNotePairOfStartAndEndOfNote();
        return midiEvents.get(1);
    }

    /**
     * Parses the stream only to compute its length in ms, with no temp-file copy, vocal snapshot
     * or wrapper object; any failure is rethrown unchecked.
     */
    public static Long fastDurationMs(InputStream midiInputStream) {
        try {
            MidiFile midiFile = new MidiFile(midiInputStream);
            TickInMs tickInMs = new TickInMs(midiFile.getResolution(),
                    midiFile.getLengthInTicks(),
                    getAllTempos(midiFile));
            return tickInMs.msByTick(midiFile.getLengthInTicks());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same data-URI stripping and base64 decoding as the string constructors.
     */
    public static Long fastDurationMs(String base64) {
        return fastDurationMs(new ByteArrayInputStream(Base64.decodeBase64(cutStartTrashData(base64).getBytes())));
    }

    /**
     * One summary per track in file order, with each track's index used as its number.
     */
    public List<VbTrack> tracksForSelect() {
        List<VbTrack> vbTracks = new ArrayList<>();
        for (int i = 0; i < midiFile.getTracks().size(); i++) {
            MidiTrack midiTrack = midiFile.getTracks().get(i);
            vbTracks.add(createVbTrack(i, midiTrack));
        }
        return vbTracks;
    }

    /**
     * Summary of one track: its index, its name or "", the number of notes built from it, how many
     * of those notes overlap another, and whether it is named main.
     */
    private VbTrack createVbTrack(int i, MidiTrack midiTrack) {
        List<VbNote> vbNotes = new EventToNotes(tickInMs, midiTrack.getEvents()).invoke();
        String trackName = extractNameOrEmpty(midiTrack);
        return new VbTrack(
                i,
                trackName,
                vbNotes.size(),
                sameNotesCount(vbNotes),
                trackName.equalsIgnoreCase("main")
        );
    }

    /**
     * Makes the track at selectedNumber the only one named main by renaming it and renaming any
     * other main track to "not main". mainEvents is not refreshed here; reset and other lookups by
     * name see the new choice.
     */
    public void selectVocalTrack(int selectedNumber) {
        for (int i = 0; i < midiFile.getTracks().size(); i++) {
            MidiTrack midiTrack = midiFile.getTracks().get(i);
            String trackName = extractNameOrEmpty(midiTrack);
            if (i == selectedNumber) {
                if (!trackName.equalsIgnoreCase("main")) {
                    changeName(midiTrack, "main");
                }
            } else {
                if (trackName.equalsIgnoreCase("main")) {
                    changeName(midiTrack, "not main");
                }
            }
        }
    }

    /**
     * Renames the track by changing its TrackName events.
     */
    private void changeName(MidiTrack midiTrack, String newName) {
        boolean anyMatch = Stream.ofNullable(midiTrack.getEvents())
                .anyMatch(midiEvent -> midiEvent instanceof TrackName);
        if (anyMatch) {
            // Every TrackName event in the track is renamed, so a track holding several stays
            // consistent.
            Stream.ofNullable(midiTrack.getEvents())
                    .filter(midiEvent -> midiEvent instanceof TrackName)
                    .map(midiEvent -> (TrackName) midiEvent)
                    .forEach(trackName -> trackName.setName(newName));
        } else {
            midiTrack.insertEvent(new TrackName(0L, 0L, "main"));
        }
    }

    /**
     * First TrackName text, or "" so callers can call equalsIgnoreCase without a null check.
     */
    private String extractNameOrEmpty(MidiTrack midiTrack) {
        return Stream.ofNullable(midiTrack.getEvents())
                .filter(midiEvent -> midiEvent instanceof TrackName)
                .map(midiEvent -> (TrackName) midiEvent)
                .map(TrackName::getTrackName)
                .findFirst()
                .orElse("");
    }

    /**
     * Counts notes that intersect at least one other note in the list, for example 2 for two
     * overlapping notes plus one separate note.
     */
    private int sameNotesCount(List<VbNote> vbNotes) {
        return (int) Stream.ofNullable(vbNotes)
                .filter(vbNote -> containsExceptSelf(vbNotes, vbNote))
                .count();
    }

    /**
     * Compares by identity, so a different but equal note object still counts as another note.
     */
    private boolean containsExceptSelf(List<VbNote> vbNotes, VbNote presentedNote) {
        return Stream.ofNullable(vbNotes)
                .filter(vbNote -> vbNote != presentedNote)
                .anyMatch(vbNote -> vbNote.intersect(presentedNote));
    }

    /**
     * Pairs the vocal notes with the words track's lyrics through EventToNotes.withText, breath
     * markers included.
     */
    public List<VbNoteWithText> vocalNotesWithText() {
        List<Text> wordsTrack = textEventsFromTrackByName("words");
        MidiTrack mainTrack = getTrackByNameElseZeroOrFirstChannelTrack("main");
        final TreeSet<MidiEvent> events = mainTrack.getEvents();
        return new EventToNotes(tickInMs, events).withText(wordsTrack);
    }

    /**
     * Builds a new words track from the given notes and swaps it in. A words track found at a
     * position above zero is replaced at that same index; otherwise the new track is appended at
     * the end.
     */
    public void replaceVocalNotesWithText(List<VbNoteWithText> vbNoteWithTexts) {
        int wordTrackPosition = trackPositionByName("words");
        if (wordTrackPosition > 0) {
            midiFile.removeTrack(wordTrackPosition);
            midiFile.addTrack(createWordTrack(vbNoteWithTexts), wordTrackPosition);
        } else {
            midiFile.addTrack(createWordTrack(vbNoteWithTexts));
        }
    }

    /**
     * Index of the first track with this name in any letter case, or -1 when none matches.
     */
    private int trackPositionByName(String name) {
        for (int i = 0; i < midiFile.getTracks().size(); i++) {
            if (name.equalsIgnoreCase(extractNameOrEmpty(midiFile.getTracks().get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * New track holding a TrackName "words" at tick 0 followed by the Text event produced by each
     * entry.
     */
    private MidiTrack createWordTrack(List<VbNoteWithText> vbNoteWithTexts) {
        MidiTrack midiTrack = new MidiTrack();
        midiTrack.insertEvent(new TrackName(0, 0, "words"));
        for (VbNoteWithText text : vbNoteWithTexts) {
            Text midiText = text.toMidiText();
            midiTrack.insertEvent(midiText);
        }
        return midiTrack;
    }

    /**
     * The last factor given to changeTempo, or 0 if it was never called.
     */
    public float getTemp() {
        return temp;
    }

    /**
     * bpm of the first Tempo event found in track order, or 0 when the file has no tempo events.
     */
    public float getBpm() {
        final List<Tempo> tempos = new ArrayList<>(getAllTempos(midiFile));
        if (!tempos.isEmpty())
            return tempos.get(0).getBpm();
        else return 0;
    }

    public VbMidiFile changeVocalTrackVolume(int velocity) {
        // Velocity 1-127. NoteOn with velocity = 0 is END NOTE EVENT.
        velocity = velocity <= 0 ? 1 : velocity;
        // Together with the line above, the value is clamped to 1..127: 200 becomes 127 and -5
        // becomes 1.
        velocity = velocity > 127 ? 127 : velocity;
        // Edits the vocal track's events in place; any error is logged and the file is returned
        // unchanged from that point.
        MidiTrack vocalTrack = getTrackByNameElseZeroOrFirstChannelTrack("main");
        try {
            for (MidiEvent midiEvent : vocalTrack.getEvents()) {
                if (midiEvent instanceof NoteOn) {
                    NoteOn noteOn = (NoteOn) midiEvent;
                    // Only note-ons that sound are changed, so existing velocity-0 note ends keep
                    // their meaning.
                    if (noteOn.getVelocity() > 0) {
                        noteOn.setVelocity(velocity);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("VbMidiFile", e.getMessage());
        }
        return this;
    }

    /**
     * Integer average of the vocal track's positive NoteOn velocities: 100, 90 and 95 give 95.
     * Returns 0 when there are none.
     */
    public int currentVocalTrackVolume() {
        int[] velocities = Stream.ofNullable(getTrackByNameElseZeroOrFirstChannelTrack("main").getEvents())
                .filter(midiEvent -> midiEvent instanceof NoteOn)
                .mapToInt(midiEvent -> ((NoteOn) midiEvent).getVelocity())
                .filter(velocity -> velocity > 0).toArray();
        int sum = IntStream.of(velocities).sum();
        if (sum > 0 && velocities.length > 0) {
            return sum / velocities.length;
        } else {
            return 0;
        }
    }

    /**
     * Start of the first vocal note in list order, or 0 when there are no vocal notes.
     */
    public long getFirstNoteStartTime() {
        List<VbNote> vocalNotes = vocalNoteList();
        if (vocalNotes == null || vocalNotes.isEmpty()) {
            return 0;
        }
        return vocalNotes.get(0).startMs();
    }

    /**
     * End of the last vocal note in list order, or the whole song's length when there are no vocal
     * notes.
     */
    public long getLastNoteEndTime() {
        List<VbNote> vocalNotes = vocalNoteList();
        if (vocalNotes == null || vocalNotes.isEmpty()) {
            return durationMs();
        }
        VbNote lastNote = vocalNotes.get(vocalNotes.size() - 1);
        return lastNote.startMs() + lastNote.durationMs();
    }

    /**
     * Tick of the first sounding NoteOn in the vocal track's tick order, or 0 when there is none.
     */
    public long getFirstNoteStartTick() {
        TreeSet<MidiEvent> events = getTrackByNameElseZeroOrFirstChannelTrack("main").getEvents();
        for (MidiEvent event : events) {
            if (event instanceof NoteOn && ((NoteOn) event).getVelocity() > 0) {
                return event.getTick();
            }
        }
        return 0;
    }

    /**
     * Largest tick of any note end in the vocal track, counting NoteOff and velocity-0 NoteOn
     * alike.
     */
    public long getLastNoteEndTick() {
        TreeSet<MidiEvent> events = getTrackByNameElseZeroOrFirstChannelTrack("main").getEvents();
        long lastEndTick = 0;
        for (MidiEvent event : events) {
            if (event instanceof NoteOff || (event instanceof NoteOn && ((NoteOn) event).getVelocity() == 0)) {
                lastEndTick = Math.max(lastEndTick, event.getTick());
            }
        }
        // 0 is treated as no note end found and replaced by the file's length in ticks, so a track
        // whose only ends fall at tick 0 also gets the full length.
        return lastEndTick == 0 ? midiFile.getLengthInTicks() : lastEndTick;
    }

    /**
     * First sounding start and last end of the vocal track, both in ticks.
     */
    public Pair<Long, Long> getVocalRangeTicks() {
        return new Pair<>(getFirstNoteStartTick(), getLastNoteEndTick());
    }

    /**
     * The same range in ms, taken from vocalNoteList rather than from raw events.
     */
    public Pair<Long, Long> getVocalRangeMs() {
        return new Pair<>(getFirstNoteStartTime(), getLastNoteEndTime());
    }

    /**
     * True when the vocal snapshot yields at least one note.
     */
    public boolean hasVocalNotes() {
        List<VbNote> notes = vocalNoteList();
        return notes != null && !notes.isEmpty();
    }
}
