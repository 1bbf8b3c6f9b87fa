/*
 * Immutable snapshot passed to TimerListener on each tick. The strings come already formatted, so
 * no time arithmetic happens here.
 */
package ru.sollenix.drabetia.view.voting.models;

/**
 * Time left until the end of the voting week: two-digit days, hours and minutes, and the part of
 * the week still left in percent.
 */
public class TimeModel {

    private final String days;
    private final String hours;
    private final String minutes;
    /**
     * A percentage, not a fraction: with 3.5 of 7 days left it holds 50.
     */
    private final float percent;

    public TimeModel(String days, String hours, String minutes, float percent) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.percent = percent;
    }

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public float getPercent() {
        return percent;
    }
}
