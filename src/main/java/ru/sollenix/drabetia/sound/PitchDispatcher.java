/*
 * Captures microphone audio through a TarsosDSP dispatcher, detects pitch in it and passes each
 * voiced result to a PitchListener, and in record mode also feeds the same audio to a writer. The
 * constructors that take a file open it, switch the mode, stop the dispatcher built by the base
 * constructor and build another with the writer attached. start, pause, reset and stop act by
 * mode: pitch-only mode stops the dispatcher, while record mode toggles the writer and lets
 * capture run on. The dispatcherStarted flag stops a second run thread from being launched.
 */
package ru.sollenix.drabetia.sound;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import ru.sollenix.drabetia.sound.tarsos.BufferSizeNoLimitAudioDispatcherFactory;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class PitchDispatcher {

    /**
     * Rebuilt by initDispatcher, so every method reads whichever instance is current.
     */
    private AudioDispatcher dispatcher;
    private final AudioSettings audioSettings;
    private final PitchListener pitchListener;
    private final DbThreshold dbThreshold;
    private RandomAccessFile voiceRecordFile;
    private AudioProcessor voiceRecordWriter;
    /**
     * Changed only by setVoiceRecordFile; every constructor starts in pitch-only mode until a file
     * opens.
     */
    private Mode modeFlag = Mode.MODE_PITCH_ONLY;
    private boolean dispatcherStarted = false;
    /**
     * Set only by the five-argument constructor, before initDispatcher runs, so the MP3 writer
     * gets a path.
     */
    private String voiceRecordPath;
    //paramateres for convert
    private File currentFile;
    private CurrentTick currentTick;
    /**
     * These three are filled at the end of initDispatcher and describe the audio the current
     * dispatcher produces.
     */
    private int currentBitrate;
    private int currentChannels;
    private int currentSampleRate;

    public PitchDispatcher(final AudioSettings audioSettings,
                           final PitchListener pitchListener
    ) {
        this.audioSettings = audioSettings;
        this.pitchListener = pitchListener;
        this.dbThreshold = new DbThreshold();
        initDispatcher();
    }

    public PitchDispatcher(final AudioSettings audioSettings,
                           final PitchListener pitchListener,
                           final File voiceRecordFile
    ) {
        // The delegated constructor has already built a pitch-only dispatcher; once the file is
        // open it is stopped and replaced by one that also writes.
        this(audioSettings, pitchListener);
        setVoiceRecordFile(voiceRecordFile);
        stopDispatcher();
        initDispatcher();
    }

    public PitchDispatcher(final AudioSettings audioSettings,
                           final PitchListener pitchListener,
                           final File voiceRecordFile,
                           final File currentFile,
                           final CurrentTick currentTick
    ) {
        this(audioSettings, pitchListener);
        this.voiceRecordPath = voiceRecordFile.getPath();
        this.currentFile = currentFile;
        this.currentTick = currentTick;
        setVoiceRecordFile(voiceRecordFile);
        stopDispatcher();
        initDispatcher();
    }

    /**
     * Builds a new dispatcher from the settings and the current mode; it does not start it.
     */
    private void initDispatcher() {
        String audioRate = null;
        String channels = null;
        // File metadata is read only when a current file is set, which only the five-argument
        // constructor does, and MP3 conversion is enabled.
        if (currentFile != null && SharedPreferenceManager.getInstance().getConvertToMp3Status()) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(currentFile.getAbsolutePath());
            audioRate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
            // The channel count is taken from the file's track-count metadata.
            channels = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS);
        }
        // A metadata value such as "48000" gives 48000; with no value the configured sample rate
        // is used.
        long sampleRate = audioRate != null ? Long.parseLong(audioRate) : audioSettings.getAudioDispatcherSettings().sampleRate();
        dispatcher = BufferSizeNoLimitAudioDispatcherFactory.fromDefaultMicrophone(
                (int) (sampleRate),
                getBufferSize(audioSettings.getAudioDispatcherSettings().audioBufferSize()),
                audioSettings.getAudioDispatcherSettings().bufferOverlap());

        final PitchDetectionHandler pitchDetectionHandler = (res, e) -> {
            final float pitchInHz = res.getPitch();
            // Pitches of zero or below, and frames judged silent against the threshold dbThreshold
            // derives from the frame's level, are dropped.
            if ((pitchInHz > 0) && !e.isSilence(dbThreshold.dbLevel(e.getdBSPL()))) {
                // Each result carries the pitch in Hz, the wall-clock time in milliseconds and the
                // frame's dB SPL.
                final Pitch pitchResult = new Pitch(pitchInHz, System.currentTimeMillis(), (float) e.getdBSPL());
                pitchListener.change(pitchResult);
            }
        };

        // The writer is added before the pitch processor, so it receives each buffer first.
        if (modeFlag == Mode.MODE_WITH_RECORD_IN_FILE) {
            voiceRecordWriter = getVoiceRecordAudioProcessor(
                    dispatcher.getFormat(),
                    voiceRecordFile,
                    currentTick.getDuration(),
                    (int) sampleRate,
                    channels != null ?
                            (int) Long.parseLong(channels) : dispatcher.getFormat().getChannels(),
                    currentTick);
            dispatcher.addAudioProcessor(voiceRecordWriter);
        }
        final PitchProcessor pitchProcessor = new PitchProcessor(
                audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithm(),
                sampleRate,
                getBufferSize(audioSettings.getPitchProcessorSettings().audioBufferSize()),
                pitchDetectionHandler);
        dispatcher.addAudioProcessor(pitchProcessor);
        currentChannels = channels != null ?
                (int) Long.parseLong(channels) : dispatcher.getFormat().getChannels();
        currentSampleRate = (int) sampleRate;
        // Always 16, matching the 16-bit PCM encoding used in this class.
        currentBitrate = 16;
    }

    /**
     * Takes AudioTrack's minimum buffer for stereo 16-bit PCM at the configured sample rate, not a
     * rate read from a file, and caps it. If that call returns an error code, two bytes per sample
     * at that rate stand in: at 44100 Hz that is 88200, and with a cap of 2048 the result is 2048.
     */
    private int getBufferSize(int maxBufferSize) {
        final long sampleRate = audioSettings.getAudioDispatcherSettings().sampleRate();
        long bufferSize = AudioTrack.getMinBufferSize(
                (int) sampleRate,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize == AudioTrack.ERROR
                || bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            bufferSize = sampleRate * 2;
        }
        return (int) Math.min(bufferSize, maxBufferSize);
    }

    public int getCurrentBitrate() {
        return currentBitrate;
    }

    public int getCurrentChannels() {
        return currentChannels;
    }

    public int getCurrentSampleRate() {
        return currentSampleRate;
    }

    private AudioProcessor getVoiceRecordAudioProcessor(TarsosDSPAudioFormat format, RandomAccessFile file, int duration, int sampleRate, int channelCount, CurrentTick tick) {
        // With MP3 conversion on, a synchronous writer records to voiceRecordPath at 44100 Hz,
        // mono, 16-bit; otherwise the writer writes to the open RandomAccessFile in the
        // dispatcher's format.
        if (SharedPreferenceManager.getInstance().getConvertToMp3Status()) {
            return new VoiceRecordWriteProcessorSync(voiceRecordPath, 44100, 1,
                    AudioFormat.ENCODING_PCM_16BIT, tick);
        } else {
            return new VoiceRecordWriterProcessor(format, file, duration);
        }
    }

    /**
     * Forwarded only in record mode and only when the writer implements VoiceRecordWriter.
     */
    public void rewind(int fromMs, int toMs) {
        if (modeFlag == Mode.MODE_WITH_RECORD_IN_FILE &&
                voiceRecordWriter != null &&
                voiceRecordWriter instanceof VoiceRecordWriter) {
           ((VoiceRecordWriter) voiceRecordWriter).rewind(fromMs, toMs);
        }
    }

    public void start() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                if (!dispatcherStarted) {
                    // A dispatcher that has been stopped is replaced by a freshly built one before
                    // it is run again.
                    if (dispatcher.isStopped()) {
                        initDispatcher();
                    }
                    startDispatcher();
                }
                dispatcherStarted = true;
                break;
            case MODE_WITH_RECORD_IN_FILE:
                // In record mode, recording is resumed on every call, but the dispatcher is
                // started only the first time.
                if (voiceRecordWriter != null &&
                        voiceRecordWriter instanceof VoiceRecordWriter) {
                    ((VoiceRecordWriter) voiceRecordWriter).startRecording();
                }
                if (!dispatcherStarted) {
                    startDispatcher();
                }
                dispatcherStarted = true;
                break;
        }
    }

    public void stop() {
        if (dispatcherStarted) {
            stopDispatcher();
        }
        dispatcherStarted = false;
    }

    /**
     * In record mode only the writer is reset; capture and pitch detection keep running.
     */
    public void reset() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                stop();
                break;
            case MODE_WITH_RECORD_IN_FILE:
                if (voiceRecordWriter != null &&
                        voiceRecordWriter instanceof VoiceRecordWriter) {
                    ((VoiceRecordWriter) voiceRecordWriter).reset();
                }
                break;
        }
    }

    private void setVoiceRecordFile(File newVoiceRecordFile) {
        try {
            // Opened read-write; success is what switches the object into record mode.
            voiceRecordFile = new RandomAccessFile(newVoiceRecordFile.getAbsolutePath(), "rw");
            modeFlag = Mode.MODE_WITH_RECORD_IN_FILE;
        } catch (FileNotFoundException e) {
            // On failure the object falls back to pitch-only mode, and the error is reported to
            // analytics and the log.
            modeFlag = Mode.MODE_PITCH_ONLY;
            AnalyticEvents.getInstance().exception(new Exception("Cannot record voice", e));
            Log.e("DRABETIA", "Cannot record voice", e);
        }
    }

    public void pause() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                stop();
                break;
            // Only recording stops here; the dispatcher keeps delivering pitch results.
            case MODE_WITH_RECORD_IN_FILE:
                if (voiceRecordWriter != null &&
                        voiceRecordWriter instanceof VoiceRecordWriter) {
                    ((VoiceRecordWriter) voiceRecordWriter).stopRecording();
                }
                break;
        }
    }

    private void startDispatcher() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
            case MODE_WITH_RECORD_IN_FILE:
                runDispatcher();
                break;
        }
    }

    private void runDispatcher() {
        // dispatcher.run blocks while it processes audio, so it runs on its own thread.
        new Thread(() -> {
            try {
                dispatcher.run();
            } catch (Error e) {
                AnalyticEvents.getInstance().log(e.getMessage());
                if (!dispatcher.isStopped()) {
                    dispatcher.stop();
                }
                dispatcher.run();
            }
        }).start();
    }


    private void stopDispatcher() {
        // Any exception from stopping is logged as a warning, so callers such as the constructors
        // never see it.
        try {
            dispatcher.stop();
        } catch (Exception x) {
            Log.w("DISPATCHER", x.getMessage(), x);
        }
    }

    public void setMicrophoneSensitivity(double value) {
        // Only stores the level in the shared settings.
        audioSettings.setDbLevel(value);
    }

    enum Mode {
        MODE_PITCH_ONLY,
        MODE_WITH_RECORD_IN_FILE
    }
}
