/*
 * change runs on the dispatcher's thread, so a slow implementation holds up the dispatcher that
 * calls it.
 */
package ru.sollenix.drabetia.sound;

/**
 * Gets every voiced pitch from a PitchDispatcher, on the dispatcher's thread.
 */
public interface PitchListener {
    void change(Pitch pitch);
}
