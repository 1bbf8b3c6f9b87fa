/*
 * Runs a singing exercise: it plays a backing track built from a MIDI file, listens to the
 * microphone through a pitch dispatcher, and collects the sung pitches for scoring. The
 * constructor picks one tick source: a timer for full-cycle mode, an ExoPlayer when converting to
 * MP3, or a MediaPlayer otherwise. All positions in milliseconds are then read from that shared
 * currentTick. Writing temp.mid, or switching to the converted MP3, rebuilds the exercise progress
 * and voice files in cacheDir, so exerciseProgress stays null until a file has been set up that
 * way. play starts the pitch dispatcher, the representer and an auto-stop timer; pause, stop and
 * reset undo them, and each state change is reported to the state listener.
 */
package ru.sollenix.drabetia.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.drabetia.domain.userdata.VbNote;
import ru.sollenix.drabetia.utils.MidiConverterHelpers;
import ru.sollenix.drabetia.utils.SharedPreferenceManager;
import ru.sollenix.drabetia.utils.VbNoteSuccessManager;
import ru.sollenix.drabetia.view.AnalyticEvents;

public class DrabeTiaMidiEngine implements DrabeTiaEngine {

    /**
     * When true, the pitch dispatcher is built with the voice WAV file, the playing file and
     * currentTick, so the voice is recorded alongside playback.
     */
    private final boolean withRecordInFile;
    private final EngineStateChangeListener stateChangeListener;
    /**
     * Selects ExoPlayer over MediaPlayer outside full-cycle mode, and makes reset and
     * setVelocityVocal load mp3File instead of midiMusicFile.
     */
    private final Boolean isConvertToMp3;
    private AudioSettings audioSettings;
    private final VbEngineListener vbEngineListener;
    private final File cacheDir;
    /**
     * The single clock and player for the engine; every position and duration below is read from
     * it.
     */
    private final CurrentTick currentTick;
    private final DrabeTiaEngine.PlayerPrepareListener prepareListener;
    private final VisibleEntityRepresenter representer;

    /**
     * Also handed to the VbNoteSuccessManager singleton and to each new exercise progress;
     * changeCalcDifficulty mutates this same object in place.
     */
    private LessonCalcResultSettings settings;
    /**
     * setVoiceVolume replaces this with the file returned by changeVocalTrackVolume.
     */
    private VbMidiFile vbMidiFile;
    private PitchDispatcher pitchDispatcher;
    /**
     * Set by initVbExerciseProgress to temp_voice.wav and null before that; a recording dispatcher
     * created earlier receives that null.
     */
    private File voiceRecordWavFile;
    private ExerciseRecord exerciseRecord;
    private ExerciseMp3Record exerciseMp3Record;
    private VbExerciseProgress exerciseProgress;
    private GameAudioSettings gameAudioSettings;

    private VoiceProgress voiceProgress;
    /**
     * Non-null only after onFinishWith100Percent; getVbExerciseResult returns it then and
     * otherwise asks exerciseProgress for a fresh result.
     */
    private VbExerciseResult result;
    private File mp3File;
    private File mp3VoiceRecordFile;
    private File midiMusicFile;

    /**
     * Filled from the first note start and last note end by initVocalRangeTimes; both stay 0 when
     * the file has no vocal notes.
     */
    private long vocalRangeStartMs = 0;
    private long vocalRangeEndMs = 0;
    /**
     * When set, seeks and the seek bar maximum are capped at the end of the extended vocal range.
     */
    private boolean isVocalRangeMode = false;

    // Таймер для автоматической остановки после окончания основных нот
    private Handler autoStopHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so cancelAutoStopTimer can remove the pending task from autoStopHandler.
     */
    private Runnable autoStopRunnable = null;
    /**
     * Added after the last note end, both for the auto-stop delay and for the end of the extended
     * range.
     */
    private static final long SILENCE_AFTER_LAST_NOTE_MS = 5000; // 5 секунд
    /**
     * Lead-in subtracted from the first note start by rewindToFirstNote and getExtendedVocalRange,
     * never going below 0.
     */
    private static final long PREPARATION_TIME_MS = 5000; // 5 секунд перед первой нотой
    /**
     * Notes checked by isNeedReady; a time inside any of them makes the ready event true.
     */
    private List<VbNote> secondNoteList;


    /**
     * Wall-clock time of the previous getMediaPlayerCurrentPosition call; 0 means there has been
     * no earlier call.
     */
    long prevTimeMS = 0; // переменная для вычесления дельты, что все время не повторить

    /**
     * Prefix of the MP3 cache file names; prepareMp3File deletes other cache files that start with
     * it.
     */
    private String songName = "";
    /**
     * Gaps in ms between consecutive pitch callbacks, kept only when 100 ms or less;
     * getSignDurationSec sums them.
     */
    private List<Long> vbVoices = new ArrayList<>();
    /**
     * Holds the currentTick position of the previous pitch callback, stored as a float.
     */
    private float intervalDuration = 0f;

    /**
     * Written with postValue from setCurrentMs, so updates may come from a non-main thread.
     */
    private MutableLiveData<Boolean> liveReadyEvent = new MutableLiveData<>();

    //Audio Setting
    private float musicVolume = -1;
    /**
     * These -1 starting values, like musicVolume's, make the first setSoundSettings call normally
     * see a change and apply each setting.
     */
    private float voiceVolume = -1;
    private double microphoneSensitivity = -1d;

    /**
     * midiFile must be non-null, since its note list and duration are read at once. No audio file
     * is loaded here; currentTick receives one only through updatePlayingMidiFile,
     * updatePlayingMp3File, setVelocityVocal or reset.
     */
    public DrabeTiaMidiEngine(
            Context context,
            Boolean isFullCycle,
            Boolean isConvertToMp3,
            VbMidiFile midiFile,
            AudioSettings audioSettings,
            LessonCalcResultSettings lessonCalcResultSettings,
            File cacheDir,
            VbEngineListener vbEngineListener,
            boolean withRecordInFile,
            GameAudioSettings gameAudioSettings,
            PlayerPrepareListener prepareListener,
            EngineStateChangeListener stateChangeListener
    ) {
        this.isConvertToMp3 = isConvertToMp3;
        this.audioSettings = audioSettings;
        this.withRecordInFile = withRecordInFile;
        this.stateChangeListener = stateChangeListener;
        this.settings = lessonCalcResultSettings;
        this.vbMidiFile = midiFile;
        this.vbEngineListener = vbEngineListener;
        this.cacheDir = cacheDir;
        this.gameAudioSettings = gameAudioSettings;
        this.secondNoteList = midiFile.secondNoteList();
        this.prepareListener = prepareListener;
        this.result = null;

        CurrentTickMediaPlayer.CurrentTickMediaPlayerListener listener = createListener();

        // Track length in ms, truncated to int, used for the player buffers and the full-cycle
        // timer.
        int duration = midiFile.durationMs().intValue();

        // Full-cycle mode uses a timer with no audio player, so the player listener created above
        // is not attached.
        if (isFullCycle) {
            currentTick = new CurrentTickTimer(duration);
        } else {
            if (isConvertToMp3) {
                // Minimum, maximum, playback and rebuffer durations all equal the track length,
                // and that much back buffer is kept, so the whole track can be buffered ahead and
                // retained for backward seeks.
                LoadControl loadControl =
                        new DefaultLoadControl.Builder()
                                .setBackBuffer(duration, true)
                                .setBufferDurationsMs(duration, duration, duration, duration)
                                .build();
                ExoPlayer player = new ExoPlayer.Builder(context)
                        .setLoadControl(loadControl)
                        .build();

                // The ExoPlayer tick gets a main-looper handler; the MediaPlayer tick below gets
                // only the player and listener.
                currentTick = new CurrentTickExoPlayer(context, player, new Handler(Looper.getMainLooper()), listener);
            } else {
                currentTick = new CurrentTickMediaPlayer(new MediaPlayer(), listener);
            }
        }

        voiceProgress = new VoiceProgress();
        // The singleton gets these settings so note success checks use the current lesson's rules.
        VbNoteSuccessManager.getInstance().setSettings(lessonCalcResultSettings);
        // The representer reads positions from currentTick and forwards visible entities to
        // vbEngineListener.onShow.
        representer = new VisibleEntityRepresenter(currentTick, vbEngineListener::onShow);

        // Must run after vbMidiFile is assigned, because it reads the note times from it.
        initVocalRangeTimes();

        sendStateChangedInListener(EngineState.INITIALIZED);
    }


    @Override
    public void updatePlayingMidiFile() {
        // Resetting first gives setFile a fresh player. temp.mid is rewritten at the current vocal
        // volume, which also rebuilds the exercise progress; any failure is rethrown unchecked.
        try {
            currentTick.reset();
            recreateMidiMusicFile(vbMidiFile.currentVocalTrackVolume());
            currentTick.setFile(midiMusicFile);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setNewMidiFile(VbMidiFile midiFile) {
    }

    @Override
    public void onFinish() {
        // Clearing the stored result makes later getVbExerciseResult calls recompute it from
        // exerciseProgress.
        this.result = null;
        VbExerciseResult result = exerciseProgress.result();

        // Останавливаем PitchDispatcher перед завершением
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
        }

        // Reads the global preference rather than the isConvertToMp3 field; when it is on,
        // playback returns to 0 after finishing.
        if (SharedPreferenceManager.getInstance().getConvertToMp3Status()) {
            currentTick.setInMs(0L);
        }
        vbEngineListener.onFinish(result);
        sendStateChangedInListener(EngineState.FINISHED);
    }

    @Override
    public void onFinishWith100Percent() {
        // Stored so that getVbExerciseResult returns this same object, carrying the
        // need-100-percent flag.
        this.result = exerciseProgress.result();
        this.result.setNeed100Percent(true);

        // Останавливаем PitchDispatcher перед завершением
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
        }

        if (SharedPreferenceManager.getInstance().getConvertToMp3Status()) {
            currentTick.setInMs(0L);
        }
        vbEngineListener.onFinish(result);

        sendStateChangedInListener(EngineState.FINISHED);

    }

    @Override
    public void initPitcher() {

        // Keeps only one dispatcher; setAudioSettings is the path that replaces an existing one.
        if (pitchDispatcher != null) {
            return;
        }
        initPitchDispatcher();
    }

    @Override
    public int getMediaPlayerCurrentPosition() {
        // The tick position is extended by the wall time since the previous call, when that is 50
        // ms or less. Example: called at 0, then 16 ms later with the tick at 2000, it returns
        // 2016; called 80 ms later, it returns just the tick value. The first call returns the
        // tick value, and every call updates prevTimeMS.
        int duration = currentTick.ms().intValue();

        // Время, прошедшее с предыдущего вызова
        int tickDuration = 0;

        if(prevTimeMS > 0){
            long now = System.currentTimeMillis();
            tickDuration = (int) (now - prevTimeMS);
        }

        prevTimeMS = System.currentTimeMillis();

        // Прибавляем прошедшее время только если оно не больше 50 мс
        if(tickDuration <= 50){
            return duration + tickDuration;
        }

        return duration;
    }

    @Override
    public Pair<Long, Long> getVocalRange() {
        // Without vocal notes the whole track, from 0 to the player duration, is reported as the
        // range.
        if (vbMidiFile != null && vbMidiFile.hasVocalNotes()) {
            return new Pair<>(vocalRangeStartMs, vocalRangeEndMs);
        }
        // Fallback to full track
        return new Pair<>(0L, (long) currentTick.getDuration());
    }

    @Override
    public VoiceProgress voiceProgress() {
        return voiceProgress;
    }

    @Override
    public VbExerciseProgress exerciseProgress() {
        return exerciseProgress;
    }

    @Override
    public void setVoiceProgress(VoiceProgress voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    @Override
    public void play() {
        try {
            // Only acts when not already playing; an exception is logged and the remaining start
            // steps are skipped.
            if (!isPlaying()) {
                // Отменяем предыдущий таймер если есть
                cancelAutoStopTimer();

                // Запускаем таймер автоостановки если есть нотки, даже в режиме полного трека
                if (vbMidiFile != null && vbMidiFile.hasVocalNotes()) {
                    long lastNoteEndTime = vbMidiFile.getLastNoteEndTime();
                    long currentPosition = currentTick.ms().longValue();
                    // Example: last note ends at 60000, position 20000, so the delay is 60000 +
                    // 5000 - 20000 = 45000 ms; from position 70000 the delay is negative and the
                    // task is posted at once.
                    long delay = (lastNoteEndTime + SILENCE_AFTER_LAST_NOTE_MS) - currentPosition;
                    
                    if (delay > 0) {
                        autoStopRunnable = () -> {
                            // isPlaying is checked when the task runs, so it does nothing if
                            // playback is no longer running by then.
                            if (isPlaying()) {
                                onVocalRangeFinished();
                            }
                        };
                        autoStopHandler.postDelayed(autoStopRunnable, delay);
                    } else {
                        // Если уже прошли все ноты + тишина, завершаем сразу
                        autoStopRunnable = () -> {
                            if (isPlaying()) {
                                onVocalRangeFinished();
                            }
                        };
                        autoStopHandler.post(autoStopRunnable);
                    }
                }

                // Read before currentTick.start so the new voice progress segment begins at the
                // resume position.
                long startTime = currentTick.ms();
                if (pitchDispatcher != null) {
                    pitchDispatcher.start();
                } else {
                    initPitcher();
                    pitchDispatcher.start();
                }
                representer.start();
                voiceProgress.startNewProgress(startTime);

                // Volume and sensitivity are applied before the player starts, so playback begins
                // at the configured levels.
                setSoundSettings();
                currentTick.start();
                sendStateChangedInListener(EngineState.PLAYING);
            }
        } catch (Exception exeption) {
            Log.e("DrabeTiaMidiEngine", "error: " + exeption.getMessage());
        }
    }

    @Override
    public boolean isPlaying() {
        return currentTick.isPlaying();
    }

    @Override
    public void pause() {
        // Does nothing unless playing. The position is read after pausing so the partial result
        // matches where playback stopped; exerciseProgress must already exist.
        if (isPlaying()) {
            currentTick.pause();

            long time = currentTick.ms();

            if (pitchDispatcher != null) {
                pitchDispatcher.pause();
            }
            representer.pause();
            vbEngineListener.onPause(exerciseProgress.resultBeforeStop(time));
            sendStateChangedInListener(EngineState.PAUSED);
            
            // Отменяем таймер автоостановки при паузе
            cancelAutoStopTimer();
        }
    }

    @Override
    public void reset() {
        // Rewinds and clears collected voices, then reloads mp3File or midiMusicFile according to
        // isConvertToMp3; that file must have been created earlier.
        if (pitchDispatcher != null) {
            pitchDispatcher.reset();
        }
        currentTick.reset();
        representer.reset();
        voiceProgress.clear();
        currentTick.setFile(isConvertToMp3 ? mp3File : midiMusicFile);
        
        // Отменяем таймер автоостановки при сбросе
        cancelAutoStopTimer();
    }

    @Override
    public void rewindToFirstNote(boolean withPreparation) {
        if (vbMidiFile != null && vbMidiFile.hasVocalNotes()) {
            // Example: first note at 12000 gives 7000 with preparation; first note at 3000 gives
            // max(0, -2000) = 0.
            long targetMs = withPreparation ? 
                    Math.max(0, vocalRangeStartMs - PREPARATION_TIME_MS) : 
                    vocalRangeStartMs;
            
            // Going through setProgressInMs applies the vocal-range cap and rewinds the pitch
            // dispatcher as well.
            setProgressInMs((int) targetMs);
            
            // Логирование для отладки
            Log.d("RewindToFirstNote", String.format("Rewind to: %.1fs (first note at: %.1fs, with prep: %b)", 
                    targetMs / 1000.0, vocalRangeStartMs / 1000.0, withPreparation));
        } else {
            // Если нет информации о диапазоне, перематываем в начало
            currentTick.setInMs(0L);
        }
    }

    @Override
    public void setVocalRangeMode(boolean enabled) {
        this.isVocalRangeMode = enabled;
        
        if (enabled) {
            Log.d("VocalRangeMode", "Enabled - playing only vocal range");
        } else {
            Log.d("VocalRangeMode", "Disabled - playing full track");
        }
    }

    @Override
    public void setProgressInMs(int timeInMs) {
        // Валидация для диапазона нотайков
        if (isVocalRangeMode && vbMidiFile.hasVocalNotes()) {
            Pair<Long, Long> extendedRange = getExtendedVocalRange();
            long maxAllowed = extendedRange.second;
            
            // Если пытаемся перемотать за диапазон нотайков + время после, ограничиваем
            if (timeInMs > maxAllowed) {
                timeInMs = (int) maxAllowed;
            }
        }
        
        // Both times come from the tick, so the dispatcher is told the position actually reached,
        // which may differ from the one requested.
        int oldTime = currentTick.ms().intValue();
        currentTick.setInMs((long) timeInMs);
        int newTime = currentTick.ms().intValue();
        if (pitchDispatcher != null) {
            pitchDispatcher.rewind(oldTime, newTime);
        }
        
        Log.d("SetProgress", String.format("Set to: %.1fs", timeInMs / 1000.0));
    }

    @Override
    public void rewindProgressInTicks(int tick) {
        // tick is a millisecond offset and may be negative; the sum goes through the same
        // vocal-range cap as a direct seek.
        int currentTime = currentTick.ms().intValue() + tick;
        setProgressInMs(currentTime);
    }

    @Override
    public int getProgressInMs() {
        return currentTick.ms().intValue();
    }

    @Override
    public void stop() {
        // Unlike reset, this keeps the position and the collected voice progress.
        if (isPlaying()) {
            currentTick.pause();
        }
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
        }
        representer.reset();
        sendStateChangedInListener(EngineState.STOPPED);
        
        // Отменяем таймер автоостановки при остановке
        cancelAutoStopTimer();
    }

    @Override
    public void setMusicVolume(float volume) {
        musicVolume = volume;
        currentTick.setVolume(volume);
    }

    @Override
    public void setMicrophoneSensitivity(double value) {
        microphoneSensitivity = value;
        if (pitchDispatcher != null) {
            pitchDispatcher.setMicrophoneSensitivity(value);
        }
    }

    @Override
    public void setVoiceVolume(float volume) {
        voiceVolume = volume;
        // The volume is truncated to int. Only vbMidiFile changes here; the loaded audio changes
        // once temp.mid is rewritten by updatePlayingMidiFile or setVelocityVocal.
        vbMidiFile = vbMidiFile.changeVocalTrackVolume((int) volume);
    }

    @Override
    public void setGameAudioSettings(GameAudioSettings settings) {
        gameAudioSettings = settings;
    }

    @Override
    public void setSoundSettings() {
        // Each cached value is compared with the game settings and only changed ones are applied;
        // a negative music volume is raised to 0 before use.
        if (gameAudioSettings == null) {
            return;
        }
        if (musicVolume != gameAudioSettings.getMusicVolume()) {
            musicVolume = gameAudioSettings.getMusicVolume();
            if (musicVolume < 0) {
                musicVolume = 0;
            }
            setMusicVolume(musicVolume);
        }

        if (microphoneSensitivity != gameAudioSettings.getDbLevel()) {
            this.microphoneSensitivity = gameAudioSettings.getDbLevel();
            setMicrophoneSensitivity(microphoneSensitivity);
        }

        if (voiceVolume != gameAudioSettings.getVoiceVolume()) {
            this.voiceVolume = gameAudioSettings.getVoiceVolume();
            setVoiceVolume(voiceVolume);
        }
    }

    @Override
    public long durationInMs() {
        return currentTick.getDuration();
    }

    @Override
    public void changeCalcDifficulty(float value) {
        settings.changeCalcDifficulty(value);
    }

    @Override
    public void setAudioSettings(AudioSettings audioSettings) {
        // The old dispatcher is stopped and always replaced, and the new one is started only if
        // playback is running.
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
        }
        this.audioSettings = audioSettings;
        initPitchDispatcher();
        if (isPlaying() && pitchDispatcher != null) {
            pitchDispatcher.start();
        }
    }

    @Override
    public VbExerciseResult getVbExerciseResult() {
        if (result == null) {
            return exerciseProgress.result();
        }

        return result;
    }

    @Override
    public void setCurrentMs(long l) {
        // Posts whether the given time falls inside a second-list note, for observers of
        // getLiveReadyEvent.
        liveReadyEvent.postValue(isNeedReady(l));
    }

    @Override
    public float getSignDurationSec() {
        // Sums the short gaps collected by the pitch listener and converts them to seconds; 30
        // gaps of 40 ms give 1.2.
        float signDuration = 0;

        for (Long time : vbVoices) {
            signDuration += time;
        }

        signDuration /= 1000;
        Log.d("DrabeTiaEngine", "signDurationSec: " + signDuration);

        return signDuration;
    }

    @Override
    public LiveData<Boolean> getLiveReadyEvent() {
        return liveReadyEvent;
    }

    @Override
    public Pair<Long, Long> getExtendedVocalRange() {
        if (vbMidiFile != null && vbMidiFile.hasVocalNotes()) {
            // Диапазон с дополнительным временем тишины: ±5 секунд
            long extendedBefore = Math.max(0, vocalRangeStartMs - PREPARATION_TIME_MS);
            long extendedAfter = Math.min(vocalRangeEndMs + SILENCE_AFTER_LAST_NOTE_MS, currentTick.getDuration());
            return new Pair<>(extendedBefore, extendedAfter);
        }
        // Fallback to full track
        return new Pair<>(0L, (long) currentTick.getDuration());
    }

    @Override
    public long getMaxSeekBarPosition() {
        // The seek bar ends at the extended range end in vocal-range mode and at the full duration
        // otherwise.
        if (isVocalRangeMode && vbMidiFile.hasVocalNotes()) {
            // В режиме нотайков seekbar соответствует диапазону нотайков + время после
            Pair<Long, Long> extendedRange = getExtendedVocalRange();
            return extendedRange.second;
        } else {
            // В режиме полного трека seekbar соответствует полной длительности
            return currentTick.getDuration();
        }
    }

    public void setVelocityVocal(int value) {
        // Skips work when the volume is unchanged. Otherwise it saves the position, rewrites
        // temp.mid at the new volume, reloads the file and seeks back; load failures are only
        // logged, and the seek back still runs.
        if (value == vbMidiFile.currentVocalTrackVolume()){
            return;
        }

        int currentMs = currentTick.ms().intValue();

        try {
            currentTick.reset();
            recreateMidiMusicFile(value);
            currentTick.setFile(isConvertToMp3 ? mp3File : midiMusicFile);
        } catch (Exception exception) {
            Log.e("DrabeTiaMidiEngine", exception.getMessage());
        }

        currentTick.setInMs((long) currentMs);
    }

    public void prepareMp3File(Integer tempo, Float speed, Float volume, int i, ConvertProgressCallback callback) {
        // Name from the song name and parameters, e.g. "Author-Song_120_1.0_0.8_100"; the .conv
        // file with "_start" marks a conversion in progress.
        String filename = String.format("%s_%s_%s_%s_%s", songName, tempo, speed, volume, i);

        String pathToMp3 = cacheDir.getAbsolutePath() + "/" + filename + ".mp3";

        String outputMp3 = filename + ".mp3";
        String fileNameConv = filename + "_start" + ".conv";

        File directory = cacheDir;
        File[] contents = directory.listFiles();

        // Removes every cache entry starting with the song name except the target MP3 and its
        // marker, so earlier conversions of this song are dropped.
        if (contents != null) {
            for (File f : contents) {
                if (f.getName().startsWith(songName) && !f.getName().equals(outputMp3) && !f.getName().equals(fileNameConv)) {
                    Log.i("midiconverter", f.getAbsolutePath());
                    f.delete();
                }
            }
        }

        mp3File = new File(pathToMp3);
        File conv = new File(cacheDir.getAbsolutePath() + "/" + fileNameConv);

        // A leftover marker means an earlier run never reached the final delete, so its MP3 is
        // treated as incomplete and removed.
        if (conv.exists()) {
            conv.delete();
            if (mp3File.exists()) {
                mp3File.delete();
            }
        }

        try {
            conv.createNewFile();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // An MP3 that exists without a marker is reused; otherwise temp.mid is rewritten at volume
        // i and passed to the converter with the callback.
        if (!mp3File.exists()) {
            recreateMidiMusicFile(i);
            MidiConverterHelpers.getInstance().getMidiConverter().convertToMp3(midiMusicFile, pathToMp3, callback);
        }

        conv.delete();
    }

    /**
     * Uses mp3File from prepareMp3File and rebuilds the exercise progress around that MP3;
     * failures are rethrown unchecked.
     */
    public void updatePlayingMp3File() {
        currentTick.reset();

        try {
            currentTick.setFile(mp3File);
            initVbExerciseProgress(mp3File.getAbsolutePath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void setSongName(String songName, String songAuthor) {
        // Stored as "author-name", which is the prefix used for cache files in prepareMp3File.
        this.songName = songAuthor + "-" + songName;
    }

    public boolean isNeedReady(long currentMs) {
        // Both note ends are inclusive: a note starting at 1000 with duration 500 matches any time
        // from 1000 to 1500.
        if (secondNoteList == null || secondNoteList.isEmpty()) {
            return false;
        }

        for (VbNote note : secondNoteList) {
            if (note.startMs() <= currentMs && currentMs <= note.startMs() + note.durationMs()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Callbacks for the player-based ticks. When the player is prepared, the listener gets the
     * duration and the dispatcher is created if missing.
     */
    private CurrentTickMediaPlayer.CurrentTickMediaPlayerListener createListener() {
        return new CurrentTickMediaPlayer.CurrentTickMediaPlayerListener() {
            @Override
            public void setOnPreparedListener() {
                if (prepareListener != null)
                    prepareListener.updateDuration(currentTick.getDuration());
                initPitcher();
            }

            @Override
            public void setOnSeekCompleteListener() {
                representer.runOnce();
            }

            @Override
            public void setOnCompletionListener() {
                // After finishing, the tick is rewound, released and cleared, so a file must be
                // set again (reset or an update method) before the next play.
                onFinish();
                currentTick.setInMs(0L);
                currentTick.release();
                currentTick.clearPlayer();
            }
        };
    }

    private void cancelAutoStopTimer() {
        if (autoStopRunnable != null) {
            autoStopHandler.removeCallbacks(autoStopRunnable);
            autoStopRunnable = null;
        }
    }

    private void recreateMidiMusicFile(int vocalVolume) {
        try {

            // Always the same cache path, so each call replaces the previous temp.mid.
            midiMusicFile = new File(cacheDir.getAbsolutePath() + "/temp.mid");
            if (midiMusicFile.exists()) {
                midiMusicFile.delete();
            }

            midiMusicFile.createNewFile();
            vbMidiFile.changeVocalTrackVolume(vocalVolume);
            // Writes the MIDI format of vbMidiFile, then rebuilds exercise progress for this path;
            // any failure is only logged.
            new MidiToFile(vbMidiFile.getMidiFormat()).writeToFile(midiMusicFile);
            initVbExerciseProgress(midiMusicFile.getAbsolutePath());
        } catch (Exception exception) {
            Log.e("DrabeTiaMidiEngine", exception.getMessage());
        }
    }

    private void initVocalRangeTimes() {
        if (vbMidiFile != null && vbMidiFile.hasVocalNotes()) {
            vocalRangeStartMs = vbMidiFile.getFirstNoteStartTime();
            vocalRangeEndMs = vbMidiFile.getLastNoteEndTime();
            
            // Логирование для отладки
            Log.i("VocalRange", String.format("Vocal range: %.1fs - %.1fs (duration: %.1fs)", 
                    vocalRangeStartMs / 1000.0, vocalRangeEndMs / 1000.0,
                    (vocalRangeEndMs - vocalRangeStartMs) / 1000.0));
        }
    }

    private void onVocalRangeFinished() {
        // Called only by the auto-stop task; it finishes like onFinish but leaves the playback
        // position unchanged.
        this.result = null;
        VbExerciseResult result = exerciseProgress.result();
        
        // Останавливаем PitchDispatcher
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
        }
        
        vbEngineListener.onFinish(result);
        sendStateChangedInListener(EngineState.FINISHED);
    }

    private void initPitchDispatcher() {
        // Pitches are ignored while not playing. Each one is stamped with the tick time minus the
        // buffer delay: tick 10000 with a 120 ms delay gives 9880.
        PitchListener pitchListener = pitch -> {
            if (!isPlaying()) {
                return;
            }

            long currentMs = currentTick.ms();
            long timeWithoutCorrection = currentMs - audioSettings.bufferSizeDelayMs();
            VbVoice vbVoice = new VbVoice(pitch.hz(), timeWithoutCorrection);


            voiceProgress.addVoice(vbVoice);

            // Запоминаем интервалы между соседними голосовыми отсчётами, не длиннее 100 мс
            if (currentMs >= intervalDuration) {
                long interval = (long) (currentMs - intervalDuration);
                if (interval <= 100) {
                    vbVoices.add(interval);
                }
            }

            intervalDuration = currentMs;


        };

        try {
            if (withRecordInFile) {
                // The recording variant also gets the WAV target, the current playing file and the
                // tick.
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordWavFile, currentTick.getFile(), currentTick);
            } else {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener);
            }

            // Передаём параметры записи в объект mp3 файла
            if (exerciseMp3Record != null) {
                exerciseMp3Record.setBitRate(pitchDispatcher.getCurrentBitrate());
                exerciseMp3Record.setSampleRate(pitchDispatcher.getCurrentSampleRate());
                exerciseMp3Record.setChannels(pitchDispatcher.getCurrentChannels());
            }

        } catch (Exception e) {
            Log.e("DrabeTiaMidiEngine", "error: " + e);
        }
    }

    /**
     * The state is logged only when a listener is present.
     */
    private void sendStateChangedInListener(EngineState state) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
            Log.d("ENGINE_STATE_TAG", String.format("Engine state changed, current state is %s", state.name()));
        }
    }

    /**
     * Recreates empty temp_voice.wav and temp_voice.mp3 files, deletes any old temp_result.mp3,
     * then builds both recorders and a new progress. On an IO error it logs and reports to
     * analytics, and exerciseProgress keeps its previous value.
     */
    private void initVbExerciseProgress(String pathToMyMusicWithoutVocal) {
        try {
            File myVoice = new File(cacheDir.getAbsolutePath() + "/temp_voice.wav");
            File myVoiceMp3 = new File(cacheDir.getAbsolutePath() + "/temp_voice.mp3");
            File result = new File(cacheDir.getAbsolutePath() + "/temp_result.mp3"); //выходной файл

            if (myVoice.exists()) {
                myVoice.delete();
            }

            myVoice.createNewFile();
            voiceRecordWavFile = myVoice;

            if (myVoiceMp3.exists()) {
                myVoiceMp3.delete();
            }

            myVoiceMp3.createNewFile();

            if (result.exists()) {
                result.delete();
            }

            exerciseRecord = new ExerciseRecord(
                    pathToMyMusicWithoutVocal,
                    myVoice.getAbsolutePath(),
                    vbMidiFile.durationMs().intValue());

            exerciseMp3Record = new ExerciseMp3Record(
                    pathToMyMusicWithoutVocal,
                    myVoiceMp3.getAbsolutePath(),
                    result.getAbsolutePath(),
                    songName,
                    22000,
                    1,
                    96000,
                    vbMidiFile.durationMs().intValue());



            // The progress ties together the MIDI notes, the scoring settings, the collected voice
            // and both recorders; pause and the finish methods read their results from it.
            exerciseProgress = new VbExerciseProgress(
                    vbMidiFile,
                    settings,
                    voiceProgress,
                    exerciseRecord,
                    exerciseMp3Record
            );


        } catch (IOException error) {
            Log.e("DrabeTiaMidiEngine", "error record: " + error.getMessage());
            AnalyticEvents.getInstance().exception(new Exception("Cannot record Exercise", error));
        }
    }

}
