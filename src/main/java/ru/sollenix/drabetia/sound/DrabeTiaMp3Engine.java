/*
 * Plays an audio track from a URI through a media-player-backed tick source while a pitch
 * dispatcher turns microphone input into timed voice samples. The constructor builds the
 * CurrentTickMediaPlayer with prepared, seek-complete and completion callbacks, then creates a
 * voice-record temp file, the representer and the dispatcher, and sets the data source last. play,
 * pause, stop and reset drive the tick source, dispatcher and representer together and report each
 * transition through the optional state listener. Pitch samples reach voiceProgress only while the
 * player is playing.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import ru.sollenix.drabetia.utils.MediaPlayerHelpers;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class DrabeTiaMp3Engine implements DrabeTiaEngine {

    /**
     * Playback position and duration source; the constructor and reset cast it to
     * CurrentTickMediaPlayer to attach the data source.
     */
    private final CurrentTick currentTick;
    private final File cacheDir;
    private final Context context;
    private final Uri uri;
    private final VbEngineListener vbEngineListener;
    private final VisibleEntityRepresenter representer;

    private final EngineStateChangeListener stateChangeListener;

    /**
     * Replaced as a whole by setAudioSettings, which stops the previous instance first.
     */
    private PitchDispatcher pitchDispatcher;

    /**
     * The pitch listeners read this field on every sample, so a progress set through
     * setVoiceProgress receives new samples straight away.
     */
    private VoiceProgress voiceProgress;

    private ExerciseRecord exerciseRecord;
    /**
     * Lives in cacheDir; stays null if initExerciseRecord cannot create it, and is then passed on
     * as null to the dispatcher.
     */
    private File voiceRecordFile;

    /**
     * May be null, in which case setSoundSettings applies nothing.
     */
    private GameAudioSettings gameAudioSettings;

    private final PlayerPrepareListener prepareListener;

    /**
     * Passes a null state listener, so an engine built this way reports no state changes.
     */
    public DrabeTiaMp3Engine(final Context context,
                       final Uri uri,
                       final AudioSettings audioSettings,
                       final LessonCalcResultSettings lessonCalcResultSettings,
                       final File cacheDir,
                       final VbEngineListener vbEngineListener,
                       boolean recordVoice,
                       final GameAudioSettings gameAudioSettings,
                       final PlayerPrepareListener prepareListener) {
        this(context, uri, audioSettings, lessonCalcResultSettings, cacheDir, vbEngineListener, recordVoice, gameAudioSettings, prepareListener, null);
    }

    public DrabeTiaMp3Engine(final Context context,
                       final Uri uri,
                       final AudioSettings audioSettings,
                       final LessonCalcResultSettings lessonCalcResultSettings,
                       final File cacheDir,
                       final VbEngineListener vbEngineListener,
                       boolean recordVoice,
                       final GameAudioSettings gameAudioSettings,
                       final PlayerPrepareListener prepareListener,
                       final EngineStateChangeListener stateChangeListener) {

        this.stateChangeListener = stateChangeListener;

        // Reports the track URI on the analytics error channel every time an engine is
        // constructed.
        AnalyticEvents.getInstance().sendingError("create mp3: " + uri);
        Log.d("VOICE_SECOND_PROBLEM", "DrabeTiaMidiEngine.ctor()");
        this.vbEngineListener = vbEngineListener;
        this.uri = uri;
        this.cacheDir = cacheDir;
        this.context = context;
        this.gameAudioSettings = gameAudioSettings;
        this.prepareListener = prepareListener;

        try {

            // The player comes from the MediaPlayerHelpers singleton; the callbacks below use
            // representer and pitchDispatcher, which are assigned later in this constructor,
            // before the data source is set.
            currentTick = new CurrentTickMediaPlayer(MediaPlayerHelpers.getInstance().getMediaPlayer(),
                    new CurrentTickMediaPlayer.CurrentTickMediaPlayerListener() {

                        @Override
                        public void setOnPreparedListener() {
                            // Once the player is prepared, its duration becomes known and is
                            // handed to the prepare listener.
                            if (prepareListener != null) {
                                prepareListener.updateDuration(currentTick.getDuration());
                            }

                            initPitcher();
                        }

                        @Override
                        public void setOnSeekCompleteListener() {
                            // Redraws the visible entities once at the position reached by the
                            // seek.
                            representer.runOnce();
                        }

                        @Override
                        public void setOnCompletionListener() {
                            // At track end the position goes back to 0 before the player is
                            // released, and then the dispatcher stops and FINISHED is reported.
                            currentTick.setInMs(0L);
                            currentTick.release();

                            pitchDispatcher.stop();

                            sendStateChangedInListener(EngineState.FINISHED);
                        }
                    });

            this.voiceProgress = new VoiceProgress();

            // Must run before the dispatcher is built, because the recording dispatcher needs
            // voiceRecordFile.
            initExerciseRecord();

            // Reads positions from currentTick and forwards what it shows to
            // vbEngineListener.onShow.
            representer = new VisibleEntityRepresenter(currentTick, vbEngineListener::onShow);
            final PitchListener pitchListener = pitch -> {
                // Samples arriving while paused or stopped are dropped, so microphone input
                // outside playback never reaches voiceProgress.
                if (isPlaying()) {
                    // Each sample is stamped with the position that msWithDelay returns for the
                    // configured buffer delay, rather than with the raw position.
                    VbVoice vbVoice = new VbVoice(pitch.hz(), currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                    voiceProgress.addVoice(vbVoice);
                }
            };

            // recordVoice selects the dispatcher that also receives the voice-record file;
            // otherwise only pitch detection runs.
            if (recordVoice) {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile);
            } else {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener);
            }

            sendStateChangedInListener(EngineState.INITIALIZED);
            ((CurrentTickMediaPlayer) currentTick).setDataSource(context, uri);
        } catch (Exception e) {
            // Any failure during construction, including a failure to set the data source,
            // surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Nothing is logged when there is no listener; the log line only follows a delivered
     * notification.
     */
    private void sendStateChangedInListener(EngineState engineState) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(engineState);
            Log.d("ENGINE_STATE_TAG", String.format("Engine state changed, current state is %s", engineState.name()));
        }
    }

    @Override
    public void updatePlayingMidiFile() {

    }

    @Override
    public void setVoiceProgress(VoiceProgress voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    @Override
    public int getMediaPlayerCurrentPosition() {
        // The millisecond position is truncated to int.
        return currentTick.ms().intValue();
    }

    @Override
    public void initPitcher() {
    }

    @Override
    public VoiceProgress voiceProgress() {
        return voiceProgress;
    }

    @Override
    public Pair<Long, Long> getVocalRange() {
        return null;
    }

    @Override
    public Pair<Long, Long> getExtendedVocalRange() {
        return null;
    }

    /**
     * Does nothing if already playing. Otherwise it reports PLAYING, starts the dispatcher before
     * the player, starts the representer, opens a new progress segment at the current position and
     * re-applies the stored sound settings, so settings changed through setGameAudioSettings take
     * effect on the next play.
     */
    @Override
    public void play() {
        try {
            if (!isPlaying()) {
                sendStateChangedInListener(EngineState.PLAYING);
                pitchDispatcher.start();
                currentTick.start();
                representer.start();
                voiceProgress.startNewProgress(currentTick.ms());
                setSoundSettings();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isPlaying() {
        return currentTick.isPlaying();
    }

    @Override
    public void pause() {
        // A pause while not playing sends no PAUSED notification and touches nothing.
        if (isPlaying()) {
            sendStateChangedInListener(EngineState.PAUSED);
            currentTick.pause();
            pitchDispatcher.pause();
            representer.pause();
        }
    }

    @Override
    public void reset() {
        // Resets dispatcher, player and representer, clears the collected voices, and re-attaches
        // the data source so the player can be prepared again. A failure is only logged, and in
        // that case STOPPED is not reported.
        try {
            pitchDispatcher.reset();
            currentTick.reset();
            representer.reset();
            voiceProgress.clear();
            if (currentTick instanceof CurrentTickMediaPlayer) {
                ((CurrentTickMediaPlayer) currentTick).setDataSource(this.context, uri);
            }
            sendStateChangedInListener(EngineState.STOPPED);
        } catch (Exception e) {
            Log.e("RESET_ERROR", e.getMessage(), e);
        }
    }

    private void initExerciseRecord() {
        try {
            // Uses a random UUID name with a .vrec suffix; on IOException the failure is reported
            // to analytics and both voiceRecordFile and exerciseRecord stay null.
            voiceRecordFile = File.createTempFile(UUID.randomUUID().toString(), ".vrec", cacheDir);
            exerciseRecord = new ExerciseRecord(null, voiceRecordFile.getAbsolutePath(), 0);
        } catch (IOException e) {
            AnalyticEvents.getInstance().exception(new Exception("Cannot record Exercise", e));
        }
    }

    @Override
    public void rewindProgressInTicks(int ticks) {
        Log.d("ScrollProblem", "currentTick.get().intValue() + progress = " + currentTick.ms().intValue() + ticks);
        // Adds ticks directly to the millisecond position: at 5000 ms with ticks = -2000 it seeks
        // to 3000 ms.
        setProgressInMs(currentTick.ms().intValue() + ticks);
    }

    @Override
    public int getProgressInMs() {
        return currentTick.ms().intValue();
    }

    @Override
    public long durationInMs() {
        return currentTick.getDuration();
    }

    @Override
    public void setProgressInMs(int progressTime) {
        // The old position is captured before the seek so the dispatcher gets both ends of the
        // jump; the new end is read back from currentTick instead of taken from progressTime.
        final int prev = currentTick.ms().intValue();
        currentTick.setInMs((long) progressTime);

        pitchDispatcher.rewind(prev, currentTick.ms().intValue());

        // Redraws immediately instead of waiting for the seek-complete callback, which also
        // redraws.
        representer.runOnce();
    }

    @Override
    public void rewindToFirstNote(boolean rewind) {
    }

    @Override
    public VbExerciseProgress exerciseProgress() {
        return null;
    }

    @Override
    public void changeCalcDifficulty(float scorePercentPerSignWithError) {
    }

    /**
     * STOPPED is reported first; the player is paused, not released, and its position is left
     * where it was.
     */
    @Override
    public void stop() {
        sendStateChangedInListener(EngineState.STOPPED);
        if (isPlaying()) {
            currentTick.pause();
        }
        pitchDispatcher.stop();
        representer.reset();

    }

    @Override
    public float getSignDurationSec() {
        return 0;
    }

    @Override
    public void setCurrentMs(long ms) {
    }

    @Override
    public VbExerciseResult getVbExerciseResult() {
        // exerciseProgress returns null in this class, so this returns null.
        final VbExerciseProgress progress = exerciseProgress();
        return progress != null ? progress.result() : null;
    }

    @Override
    public void setMusicVolume(float percent) {
        currentTick.setVolume(percent);
    }

    @Override
    public void setVoiceVolume(float percent) {
    }

    @Override
    public void setMicrophoneSensitivity(double sensitivity) {
        pitchDispatcher.setMicrophoneSensitivity(sensitivity);
    }

    @Override
    public long getMaxSeekBarPosition() {
        return 0;
    }

    @Override
    public void setVocalRangeMode(boolean isVocalRangeMode) {

    }

    @Override
    public void setNewMidiFile(VbMidiFile newMidiFile) {
    }

    @Override
    public LiveData<Boolean> getLiveReadyEvent() {
        return null;
    }

    @Override
    public void setGameAudioSettings(GameAudioSettings gameAudioSettings) {
        this.gameAudioSettings = gameAudioSettings;
    }

    /**
     * Maps the stored settings onto music volume, microphone sensitivity (from the dB level) and
     * voice volume.
     */
    @Override
    public void setSoundSettings() {
        if (gameAudioSettings == null) {
            return;
        }
        setMusicVolume(gameAudioSettings.getMusicVolume());
        setMicrophoneSensitivity(gameAudioSettings.getDbLevel());
        setVoiceVolume(gameAudioSettings.getVoiceVolume());
    }

    @Override
    public void onFinishWith100Percent() {
    }

    @Override
    public void onFinish() {

    }

    /**
     * Rebuilds the pitch listener around the new buffer delay and swaps in a new dispatcher,
     * always giving it voiceRecordFile. The old one is stopped first, and the new one is started
     * only if playback is running, so capture carries on without a gap in state.
     */
    @Override
    public void setAudioSettings(AudioSettings audioSettings) {
        final PitchListener pitchListener = pitch -> {
            if (isPlaying()) {
                VbVoice vbVoice = new VbVoice(pitch.hz(), currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                voiceProgress.addVoice(vbVoice);
            }
        };
        Log.d("VOICE_SECOND_PROBLEM", "pitchListener.this: " + pitchListener);
        final PitchDispatcher oldDispatcher = this.pitchDispatcher;
        if (oldDispatcher != null) {
            oldDispatcher.stop();
        }
        this.pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile);
        if (isPlaying()) {
            this.pitchDispatcher.start();
        }
    }

}
