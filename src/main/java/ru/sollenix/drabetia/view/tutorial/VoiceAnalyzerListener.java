/*
 * Two callbacks: currentProgress for each progress report while pitches are collected, and
 * finished with the resulting NoteSign.
 */
package ru.sollenix.drabetia.view.tutorial;

import ru.sollenix.drabetia.domain.music.NoteSign;

/**
 * Reports of a VoiceAnalyzer: progress while pitches are collected, then the found note.
 */
public interface VoiceAnalyzerListener {

    void finished(NoteSign note);

    void currentProgress(PercentAndAverageInHz percentAndAverageInHz);
}
