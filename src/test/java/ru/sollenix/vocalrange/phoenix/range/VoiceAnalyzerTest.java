/*
 * Feeds VoiceAnalyzer alternating pitches, a loud 220 Hz and a quiet 440 Hz an octave up, until
 * its listener's finished method reports a note. It expects that only A3 was reported. The third
 * Pitch argument, -10 against -40, is the only thing that tells the voice from the noise.
 */
package ru.sollenix.vocalrange.phoenix.range;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.music.NoteSign;
import ru.sollenix.drabetia.sound.Pitch;
import ru.sollenix.drabetia.view.tutorial.PercentAndAverageInHz;
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzer;
import ru.sollenix.drabetia.view.tutorial.VoiceAnalyzerListener;

/** The speaking note the tutorial finds from the pitches it hears. */
public class VoiceAnalyzerTest {

    @Test
    public void theSpeakingNoteIsTheLoudVoiceWithQuietPitchesDropped() {
        // Collects every note that finished reports. The loop stops as soon as one arrives, or
        // after 1000 pitches with the list still empty, and then the assertion fails.
        List<NoteSign> found = new ArrayList<>();
        VoiceAnalyzer analyzer = new VoiceAnalyzer(new VoiceAnalyzerListener() {
            @Override
            public void finished(NoteSign note) {
                found.add(note);
            }

            @Override
            public void currentProgress(PercentAndAverageInHz progress) {
            }
        });
        // The voice (A3, loud) alternates with a quiet noise an octave up; the noise must not count.
        for (int i = 0; found.isEmpty() && i < 1000; i++) {
            analyzer.putPitch(i % 2 == 0 ? new Pitch(220f, i, -10f) : new Pitch(440f, i, -40f));
        }
        assertEquals(List.of(NoteSign.A_3), found);
    }
}
