/*
 * Holds the file paths and audio format of an exercise's MP3 outputs so they can be passed between
 * Android components as a Parcelable. The paths cover the music track, the voice track and the
 * mixed result, plus the result name. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: four strings, then bitRate, sampleRate, channels and duration.
 */
package ru.sollenix.drabetia.sound;

import android.os.Parcel;
import android.os.Parcelable;

public class ExerciseMp3Record implements Parcelable {
  public static final Creator<ExerciseMp3Record> CREATOR = new Creator<ExerciseMp3Record>() {

    @Override
    public ExerciseMp3Record createFromParcel(Parcel in) {
      return new ExerciseMp3Record(in);
    }

    @Override
    public ExerciseMp3Record[] newArray(int size) {
      return new ExerciseMp3Record[size];
    }
  };
  private final String pathToMusicMp3Record;
  private final String pathToVoiceMp3Record;
  private final String pathToResultMp3Record;
  private final String mp3ResultRecordName;

  private int bitRate;
  private int sampleRate;
  private int channels;
  private int duration;

  /**
   * The argument order here (sampleRate, channels, bitRate, duration) differs from the parcel
   * order, so callers must follow this signature and not the parcel layout.
   */
  public ExerciseMp3Record(String pathToMusicMp3Record, String pathToVoiceMp3Record, String pathToResultMp3Record,
                           String mp3ResultRecordName, int sampleRate, int channels, int bitRate, int duration) {
    this.pathToMusicMp3Record = pathToMusicMp3Record;
    this.pathToVoiceMp3Record = pathToVoiceMp3Record;
    this.pathToResultMp3Record = pathToResultMp3Record;
    this.mp3ResultRecordName = mp3ResultRecordName;
    this.duration = duration;

    this.bitRate = bitRate;
    this.channels = channels;
    this.sampleRate = sampleRate;
  }

  /**
   * Parcel data carries no field names, so reordering a read here without changing writeToParcel
   * the same way mixes up the int fields.
   */
  private ExerciseMp3Record(Parcel in) {
    pathToMusicMp3Record = in.readString();
    pathToVoiceMp3Record = in.readString();
    pathToResultMp3Record = in.readString();
    mp3ResultRecordName = in.readString();

    bitRate = in.readInt();
    sampleRate = in.readInt();
    channels = in.readInt();
    duration = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * flags is ignored; every field is written unconditionally, including any format values changed
   * through the setters.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pathToMusicMp3Record);
    dest.writeString(pathToVoiceMp3Record);
    dest.writeString(pathToResultMp3Record);
    dest.writeString(mp3ResultRecordName);

    dest.writeInt(bitRate);
    dest.writeInt(sampleRate);
    dest.writeInt(channels);
    dest.writeInt(duration);
  }

  public String getPathToMusicMp3File() {
    return pathToMusicMp3Record;
  }

  public String getPathToVoiceMp3File() {
    return pathToVoiceMp3Record;
  }

  public String getPathToResultMp3File() {
    return pathToResultMp3Record;
  }

  public String getMp3ResultRecordName() {
    return mp3ResultRecordName;
  }

  public int getSampleRate() {
    return sampleRate;
  }

  public int getChannels() {
    return channels;
  }

  /**
   * The paths are final while the format fields are mutable, so only the format can change after
   * construction.
   */
  public void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  public void setChannels(int channels) {
    this.channels = channels;
  }

  public void setBitRate(int bitRate) {
    this.bitRate = bitRate;
  }

  public int getDuration() {
    return duration;
  }
}
