/*
 * Writes a MidiFile to disk by emitting the header chunk itself and then each track, after setting
 * every track's end-of-track delta to zero.
 */
package ru.sollenix.drabetia.sound;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.util.MidiUtil;

import java.io.File;
import java.io.FileOutputStream;

public class MidiToFile {

  private final MidiFile initMidiFile;

  public MidiToFile(MidiFile midiFile) {
    initMidiFile = midiFile;
  }

  public void writeToFile(File file) {
    try (FileOutputStream os = new FileOutputStream(file)) {
      os.write(MidiFile.IDENTIFIER);
      // Header layout: length 6 in four bytes, then format type, track count and resolution in two
      // bytes each.
      os.write(MidiUtil.intToBytes(6, 4));
      os.write(MidiUtil.intToBytes(initMidiFile.getType(), 2));
      os.write(MidiUtil.intToBytes(initMidiFile.getTrackCount(), 2));
      os.write(MidiUtil.intToBytes(initMidiFile.getResolution(), 2));
      for (MidiTrack track : initMidiFile.getTracks()) {
        // This changes the tracks of the MidiFile passed in, not a copy.
        track.setEndOfTrackDelta(0L);
        track.writeToFile(os);
      }
      os.flush();
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }
}
