/*
 * Carries the MIDI file path, the voice recording path and the duration of an exercise across
 * Android component boundaries as a Parcelable. Only the two paths and the duration are parceled.
 * The File fields are not written, so on an instance rebuilt from a Parcel they stay null until
 * getFiles fills them.
 */
package ru.sollenix.drabetia.sound;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;

import ru.sollenix.drabetia.view.AnalyticEvents;

public class ExerciseRecord implements Parcelable {

  public static final Parcelable.Creator<ExerciseRecord> CREATOR = new Parcelable.Creator<ExerciseRecord>() {

    @Override
    public ExerciseRecord createFromParcel(Parcel in) {
      return new ExerciseRecord(in);
    }

    @Override
    public ExerciseRecord[] newArray(int size) {
      return new ExerciseRecord[size];
    }
  };

  private String pathToMidiFile;
  private String pathToVoiceRecord;
  private int duration;

  private File midiRecordFile;
  private File voiceRecordFile;

  public ExerciseRecord(String midiFile, String voiceRecord, int duration) {
    pathToMidiFile = midiFile;
    pathToVoiceRecord = voiceRecord;
    this.duration = duration;
  }

  /**
   * Reads the two path strings and the duration in the order writeToParcel writes them.
   */
  private ExerciseRecord(Parcel parcel) {
    pathToMidiFile = parcel.readString();
    pathToVoiceRecord = parcel.readString();
    duration = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(pathToMidiFile);
    parcel.writeString(pathToVoiceRecord);
    parcel.writeInt(duration);
  }

  /**
   * Builds File objects from the stored paths. A failure is logged and reported through
   * AnalyticEvents instead of being thrown, and it leaves the fields as they were.
   */
  private void getFiles() {
    try {
      midiRecordFile = new File(pathToMidiFile);
      voiceRecordFile = new File(pathToVoiceRecord);
    } catch (Exception e) {
      Log.e("DRABETIA", e.getMessage(), e);
      AnalyticEvents.getInstance().exception(new Exception("Cannot get files that contains midi and voice record", e));
    }
  }

  public String getPathToVoiceRecord() {
    return pathToVoiceRecord;
  }

  public String getPathToMidiFile() {
    return pathToMidiFile;
  }

  public int getDuration() {
    return duration;
  }
}
