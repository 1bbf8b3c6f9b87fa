/*
 * Controls for a voice recorder: start, stop, reset and rewind between millisecond positions.
 */
package ru.sollenix.drabetia.sound;

public interface VoiceRecordWriter {
   void startRecording();
   void stopRecording();
   void reset();
   void rewind(int fromMs, int toMs);
}
