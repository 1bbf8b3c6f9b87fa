/*
 * Immutable triple set once in the constructor. Values are stored as given, with no range check or
 * clamping, and are read back unchanged through the getters.
 */
package ru.sollenix.drabetia.sound;

/**
 * Levels the user picked for an exercise: music volume, vocal guide volume and the microphone
 * silence level in dB. Engines apply them in setSoundSettings().
 */
public class GameAudioSettings {

    private final float musicVolume;
    private final float voiceVolume;
    private final double dbLevel;

    public GameAudioSettings(float musicVolume, float voiceVolume, double dbLevel) {
        this.musicVolume = musicVolume;
        this.voiceVolume = voiceVolume;
        this.dbLevel = dbLevel;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public float getVoiceVolume() {
        return voiceVolume;
    }

    public double getDbLevel() {
        return dbLevel;
    }
}
