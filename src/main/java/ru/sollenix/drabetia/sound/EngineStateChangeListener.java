/*
 * Single callback with the new EngineState; it says nothing about the calling thread.
 */
package ru.sollenix.drabetia.sound;

/**
 * Told about every state an engine enters.
 */
public interface EngineStateChangeListener {
    void onStateChanged(EngineState state);
}
