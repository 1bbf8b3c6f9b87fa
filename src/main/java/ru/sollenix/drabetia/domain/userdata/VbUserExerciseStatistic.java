/*
 * Realm-stored record of one exercise attempt, keyed by exercise GUID. It holds note counts,
 * seconds sung, a date, a last-modified time, a headphone flag and an optional overall percent.
 * getAveragePercent prefers the stored percent and otherwise works one out from hit and total
 * notes, and toString reports that figure.
 */
package ru.sollenix.drabetia.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class VbUserExerciseStatistic extends RealmObject implements Serializable {

    /**
     * The GUID is the Realm primary key, so it identifies the stored record for the exercise.
     */
    @PrimaryKey
    private String exerciseGuid;
    private int allNoteCount;
    private int hitNoteCount;
    private int singDurationInSec;
    private Long percent;
    private long date;
    private long lastModified;
    private boolean isHasConnectHeadphone;

    public VbUserExerciseStatistic() {
    }

    public VbUserExerciseStatistic(String exerciseGuid, int allNoteCount, int hitNoteCount, long date, int singDurationInSec, long lastMofidied, boolean isHasConnectHeadphone) {
        this.exerciseGuid = exerciseGuid;
        this.allNoteCount = allNoteCount;
        this.hitNoteCount = hitNoteCount;
        this.date = date;
        // This constructor leaves percent unset, so the average falls back to the hit ratio.
        this.percent = null;
        this.singDurationInSec = singDurationInSec;
        this.lastModified = lastMofidied;
        this.isHasConnectHeadphone = isHasConnectHeadphone;
    }

    /**
     * Stores the given percent, so getAveragePercent returns it instead of the hit ratio.
     */
    public VbUserExerciseStatistic(String exerciseGuid, int allNoteCount, int hitNoteCount, long date, int singDurationInSec, long percent, long lastMofidied, boolean isHasConnectHeadphone) {
        this.exerciseGuid = exerciseGuid;
        this.allNoteCount = allNoteCount;
        this.hitNoteCount = hitNoteCount;
        this.date = date;
        this.percent = percent;
        this.singDurationInSec = singDurationInSec;
        this.lastModified = lastMofidied;
        this.isHasConnectHeadphone = isHasConnectHeadphone;
    }

    public String getExerciseGuid() {
        return exerciseGuid;
    }

    public int getHitNoteCount() {
        return hitNoteCount;
    }

    public long getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "VbUserExerciseStatistic{" +
                "exerciseGuid='" + exerciseGuid + '\'' +
                ", allNoteCount=" + allNoteCount +
                ", hitNoteCount=" + hitNoteCount +
                ", singDurationInSec=" + singDurationInSec +
                ", date=" + date +
                ", averagePercent=" + getAveragePercent() +
                '}';
    }

    public int getAveragePercent() {
        if (percent == null) {
            // Uses float division with truncation: 7 hits of 9 give 77.78, which becomes 77. With
            // allNoteCount 0, zero hits give NaN, which casts to 0, and any hits give Infinity,
            // which casts to Integer.MAX_VALUE.
            float result = (float) hitNoteCount / allNoteCount * 100.f;
            return (int) result;
        }
        // Goes through a string, so a percent outside the int range throws NumberFormatException.
        return Integer.parseInt(String.valueOf(percent));
    }

    public Long getLastModified() {
        return lastModified;
    }
}
