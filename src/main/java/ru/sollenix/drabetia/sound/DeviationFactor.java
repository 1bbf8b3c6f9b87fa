/*
 * Returns the deviation of a measured frequency from a note's reference frequency as
 * Logarithm.log2Round1000 of their ratio, multiplied by 12.
 */
package ru.sollenix.drabetia.sound;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.view.game.Logarithm;

public class DeviationFactor {
    public static double calculate(float current, NoteSign note) {
        final float log = (float) (current / note.getFrequencyHz());
        return Logarithm.log2Round1000(log) * 12;
    }
}
