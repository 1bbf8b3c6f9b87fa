/*
 * Finds the smallest buffer size that holds at least two periods of a given note and that
 * PropperSoundSettingsHardCheck accepts at the configured sample rate. Sizes are tried from that
 * two-period start upward in steps of 8, staying below maxBufferSize.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.music.NoteSign;

public class MinBufferSize {

  private static final int DETECTION_COUNT = 2;
  private final int maxBufferSize;
  private final int sampleRate;

  public MinBufferSize(int maxBufferSize, int sampleRate) {
    this.maxBufferSize = maxBufferSize;
    this.sampleRate = sampleRate;
  }

  /**
   * Throws IllegalStateException when no size in range passes, whereas minBufferSizeMaxValue
   * returns Integer.MAX_VALUE in that case.
   */
  public int minBufferSize(NoteSign noteSign) {
    int startBufferSize = minBufferSizeForPitchDetection(sampleRate, noteSign.getFrequencyHz());
    Integer bufferSize = minBufferSizeNoException(startBufferSize);
    if (bufferSize == null) {
      throw new IllegalStateException("There is no bufferSize for sampleRate: " + sampleRate + " in range " + startBufferSize + " - " + maxBufferSize);
    }

    return bufferSize;
  }

  public int minBufferSizeMaxValue(NoteSign noteSign) {
    int startBufferSize = minBufferSizeForPitchDetection(sampleRate, noteSign.getFrequencyHz());
    Integer bufferSize = minBufferSizeNoException(startBufferSize);
    return bufferSize != null ? bufferSize : Integer.MAX_VALUE;
  }


  private Integer minBufferSizeNoException(int startBufferSize) {
    // Returns null when no size passes, including when the start is already at or above
    // maxBufferSize.
    for (int bufferSize = startBufferSize; bufferSize < maxBufferSize; bufferSize += 8) {
      PropperSoundSettingsHardCheck propperSoundSettingsHardCheck = new PropperSoundSettingsHardCheck(sampleRate, bufferSize);
      if (propperSoundSettingsHardCheck.check()) {
        return bufferSize;
      }
    }

    return null;
  }

  private int minBufferSizeForPitchDetection(int sampleRate, Double midiFrequency) {
    // Samples per period, truncated, times DETECTION_COUNT; e.g. 44100 Hz and 440 Hz give 100 × 2
    // = 200.
    return ((int) (sampleRate / midiFrequency)) * DETECTION_COUNT;
  }
}
