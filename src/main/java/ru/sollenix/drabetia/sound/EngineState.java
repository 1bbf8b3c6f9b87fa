/*
 * The states passed to onStateChanged; the enum itself sets no order of transitions.
 */
package ru.sollenix.drabetia.sound;

/**
 * Life cycle of an exercise engine, reported through EngineStateChangeListener.
 */
public enum EngineState {
    INITIALIZED,
    PLAYING,
    PAUSED,
    STOPPED,
    FINISHED
}
