/*
 * Declares the contract for a singing-exercise engine that plays a MIDI-based track with music and
 * voice volumes, seeks by milliseconds or ticks, and exposes the sung voice progress and the
 * resulting exercise score. Callers drive it through play, pause, stop and reset, and can swap the
 * MIDI file, audio settings and microphone sensitivity while it runs. Readiness is published as a
 * LiveData event.
 */
package ru.sollenix.drabetia.sound;

import android.util.Pair;

import androidx.lifecycle.LiveData;

public interface DrabeTiaEngine {

    void initPitcher();

    int getProgressInMs();

    void setProgressInMs(int progress);

    void setMusicVolume(float volume);

    void setVoiceVolume(float volume);

    void stop();

    void pause();

    void play();

    void reset();

    /**
     * Returned as a pair of longs; getExtendedVocalRange gives a second, wider variant of the same
     * pair type.
     */
    Pair<Long, Long> getVocalRange();

    void setVocalRangeMode(boolean isOn);

    boolean isPlaying();

    void onFinish();

    void onFinishWith100Percent();

    void setCurrentMs(long ms);

    void setVoiceProgress(VoiceProgress voiceProgress);

    VoiceProgress voiceProgress();

    VbExerciseResult getVbExerciseResult();

    VbExerciseProgress exerciseProgress();

    void setSoundSettings();

    void setAudioSettings(AudioSettings newAudioSettings);

    void setGameAudioSettings(GameAudioSettings gameAudioSettings);

    void setNewMidiFile(VbMidiFile newMidiFile);

    void updatePlayingMidiFile();

    void setMicrophoneSensitivity(double microphoneSensitivity);

    LiveData<Boolean> getLiveReadyEvent();

    int getMediaPlayerCurrentPosition();

    long durationInMs();

    long getMaxSeekBarPosition();

    Pair<Long, Long> getExtendedVocalRange();

    void changeCalcDifficulty(float coeff);

    void rewindToFirstNote(boolean left);

    void rewindProgressInTicks(int plusTick);

    float getSignDurationSec();

    /**
     * Nested callback that receives a duration value once a player knows it.
     */
    interface PlayerPrepareListener {

        void updateDuration(long duration);
    }
}
