/*
 * Immutable value pairing a progress percentage with an average pitch, as passed to
 * VoiceAnalyzerListener.currentProgress; the constructor stores both without range checks.
 */
package ru.sollenix.drabetia.view.tutorial;

/**
 * Progress of a VoiceAnalyzer in percent (0..100) with the average of the pitches so far in Hz.
 */
public class PercentAndAverageInHz {

    private final int percent;
    private final float average;

    public PercentAndAverageInHz(int percent, float average) {
        this.percent = percent;
        this.average = average;
    }

    public int getPercent() {
        return percent;
    }

    public float getAverage() {
        return average;
    }
}
