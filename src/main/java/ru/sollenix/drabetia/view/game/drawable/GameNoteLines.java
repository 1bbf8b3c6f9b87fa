/*
 * Declares what a set of GameNoteLine rows provides: lookup by note sign, frequency checks and
 * mapping to y within the current viewport, its middle note and drawables, recentering the
 * viewport, and a karaoke toggle.
 */
package ru.sollenix.drabetia.view.game.drawable;

import android.graphics.Canvas;

import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.NoteRange;

interface GameNoteLines {
    GameNoteLine find(NoteSign noteSign);

    @SuppressWarnings("unused")
    String toString(Canvas canvas);

    boolean containFrequencyHz(float previousFrequencyHz);

    NoteRange viewportFrequencyRangeHz();

    @SuppressWarnings("unused")
    double getHeightFreq();

    @SuppressWarnings("unused")
    double getLowFreq();

    Float getYByFrequency(float frequencyHz, int height);

    NoteSign getMiddleNote();

    List<VbDrawable> drawables();

    void changeViewPort(NoteSign viewPortMiddleSign);

    void setKaraokeMode(boolean mode);
}
