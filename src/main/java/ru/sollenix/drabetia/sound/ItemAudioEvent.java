package ru.sollenix.drabetia.sound;

/**
 * Pairs a chunk of audio bytes with its position; the array is kept as passed in.
 */
public class ItemAudioEvent {
  private final byte[] audioData;
  private final long position;

  public ItemAudioEvent(long position, byte[] audioData) {
    this.audioData = audioData;
    this.position = position;
  }

  public byte[] getAudioData() {
    return audioData;
  }

  public long getPosition() {
    return position;
  }
}
