/*
 * Enumerates six dispatcher lifecycle states, from not initialised through started and paused to
 * error.
 */
package ru.sollenix.vocalrange.phoenix.view.model.dispatcher;

public enum DispatcherState {
    NOT_INIT,
    INITIALIZING,
    INITIALISED,
    STARTED,
    PAUSED,
    ERROR
}
