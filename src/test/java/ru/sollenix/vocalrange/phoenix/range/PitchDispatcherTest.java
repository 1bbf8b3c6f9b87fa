/*
 * Runs the app's microphone pipeline against a generated tone and checks which pitches it reports.
 * listen reads the audio settings the screens use and installs a ToneMicrophone at the
 * dispatcher's sample rate. It then starts a tone and builds and starts a PitchDispatcher whose
 * callback appends each reported frequency to heard. Reports arrive on another thread, hence the
 * copy-on-write list. tearDown stops the dispatcher and clears the ShadowAudioRecord source so no
 * tone reaches the next test.
 */
package ru.sollenix.vocalrange.phoenix.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.sollenix.drabetia.sound.AudioSettings;
import ru.sollenix.drabetia.sound.PitchDispatcher;
import ru.sollenix.drabetia.sound.SoundSettingsStorage;

/** The microphone pipeline as the screens build it: settings from SoundSettingsStorage, a PitchDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class PitchDispatcherTest {

    /**
     * Written from the dispatcher's thread and read from the test thread.
     */
    private final List<Float> heard = new CopyOnWriteArrayList<>();
    private PitchDispatcher dispatcher;

    private ToneMicrophone listen(double hz) {
        AudioSettings settings = new SoundSettingsStorage(RuntimeEnvironment.getApplication()).getAudioSettings();
        // The tone uses the same sample rate as the dispatcher, so frequencies are read at their
        // true value.
        ToneMicrophone mic = ToneMicrophone.install(settings.getAudioDispatcherSettings().sampleRate());
        mic.play(hz, 0.5);
        dispatcher = new PitchDispatcher(settings, pitch -> heard.add(pitch.hz()));
        dispatcher.start();
        return mic;
    }

    @After
    public void tearDown() {
        if (dispatcher != null) dispatcher.stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aHeldToneIsHeardAtItsPitch() throws Exception {
        listen(220);
        // Polls up to 500 times every 10 ms, about 5 s, for ten reports.
        for (int i = 0; i < 500 && heard.size() < 10; i++) Thread.sleep(10);
        assertTrue("no pitch reported", heard.size() >= 10);
        // A tolerance of 2.2 Hz, 1% of 220.
        for (float hz : heard) assertEquals(220, hz, 2.2);
    }

    @Test
    public void aToneFarBelowTheLevelHeardSoFarCountsAsSilence() throws Exception {
        ToneMicrophone mic = listen(220);
        for (int i = 0; i < 500 && heard.isEmpty(); i++) Thread.sleep(10);
        assertTrue("no pitch reported", heard.size() > 0);
        // An amplitude of 0.005 against 0.5 is a ratio of 100, and 20·log10(100) = 40 dB.
        mic.play(330, 0.005); // 40 dB below the voice: background hum
        // Waits for 30 more microphone reads after the switch, so the quiet tone has been
        // processed, then stops so no late report lands after the check.
        int from = mic.reads.get();
        for (int i = 0; i < 500 && mic.reads.get() < from + 30; i++) Thread.sleep(10);
        dispatcher.stop();
        // Any report near 330 fails here; only reports of the first tone may appear.
        for (float hz : heard) assertEquals(220, hz, 2.2);
    }

    @Test
    public void pitchIsHeardAgainAfterPauseAndStart() throws Exception {
        listen(220);
        for (int i = 0; i < 1000 && heard.isEmpty(); i++) Thread.sleep(10);
        assertTrue("no pitch reported", heard.size() > 0);
        dispatcher.pause(); // as the range screen does when it pauses
        Thread.sleep(50);
        // Cleared after the pause, so only reports made after the restart count toward the ten.
        heard.clear();
        dispatcher.start(); // and when it resumes
        for (int i = 0; i < 1000 && heard.size() < 10; i++) Thread.sleep(10);
        assertTrue("no pitch after resume", heard.size() >= 10);
    }

    @Test
    public void silenceReportsNoPitch() throws Exception {
        ToneMicrophone mic = listen(0);
        // Counts reads rather than waiting for reports, since no report at all is the expected
        // outcome.
        for (int i = 0; i < 500 && mic.reads.get() < 30; i++) Thread.sleep(10);
        dispatcher.stop();
        assertTrue("the microphone was not read", mic.reads.get() >= 30);
        assertEquals(0, heard.size());
    }
}
