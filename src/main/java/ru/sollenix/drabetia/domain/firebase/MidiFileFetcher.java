/*
 * Implementations that touch views must move to the main thread themselves, since delivery may
 * come from a worker thread.
 */
package ru.sollenix.drabetia.domain.firebase;

import ru.sollenix.drabetia.sound.VbMidiFile;

/**
 * Receives an exercise's midi file once it is loaded: on the caller's thread for cached, base64
 * or local files, on a worker thread after a download.
 */
public interface MidiFileFetcher {
    void fetched(VbMidiFile midiFile);
}
